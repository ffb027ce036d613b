/*
 * Shows a support dialog whose call button forwards to the Interaction given to newInstance and
 * whose back button dismisses it.
 */
package com.dalretix.android.Main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalretix.android.databinding.DialogSupportBinding

class DialogSupport : DialogFragment() {
    private var delegate: Interaction? = null
    private lateinit var binding: DialogSupportBinding

    companion object {
        fun newInstance(delegate: Interaction): DialogSupport {
            val fragment = DialogSupport()
            // The delegate is kept in a plain field, so only an instance made through newInstance
            // has one.
            fragment.delegate = delegate
            return fragment
        }
    }

    interface Interaction {
        fun onCall()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSupportBinding.inflate(inflater, container, false)

        binding.btnCall.setOnClickListener {
            // The call button leaves the dialog open; with no delegate the tap does nothing.
            delegate?.onCall()
        }
        binding.btnBack.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
