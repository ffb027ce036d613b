/*
 * Shows a dialog whose content is inflated from the register-address layout, keeping a view
 * binding to it. No views are wired or read here, and callers create it through newInstance.
 */
package com.dalretix.android.Address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalretix.android.R
import com.dalretix.android.databinding.DialogLayoutRegisterAddressBinding

class AddressDialogFragment : DialogFragment() {
    private var binding: DialogLayoutRegisterAddressBinding? = null

    companion object {
        fun newInstance(): AddressDialogFragment {
            return AddressDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout =
            inflater.inflate(R.layout.dialog_layout_register_address, container, false)
        // The binding stays null until onCreateView runs, so it is usable only while the view
        // exists.
        binding = DialogLayoutRegisterAddressBinding.bind(layout)
        return layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
