/*
 * Shows an update prompt whose two buttons report to the Interaction given to newInstance, one to
 * update and one to exit.
 */
package com.dalretix.android.Main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalretix.android.databinding.DialogUpdateBinding

class DialogUpdate : DialogFragment() {
    /**
     * Set only by newInstance.
     */
    private var delegate: Interaction? = null
    private lateinit var binding: DialogUpdateBinding

    companion object {
        fun newInstance(delegate: Interaction): DialogUpdate {
            val fragment = DialogUpdate()
            fragment.delegate = delegate
            // The update is required, so only the two buttons close the dialog.
            fragment.isCancelable = false
            return fragment
        }
    }

    interface Interaction {
        fun onUpdate()
        fun onExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdateBinding.inflate(inflater, container, false)

        // Neither handler dismisses the dialog itself, so whether it closes is up to the
        // delegate's onUpdate or onExit; with no delegate a tap does nothing.
        binding.btnUpdate.setOnClickListener {
            delegate?.onUpdate()
        }
        binding.btnBack.setOnClickListener {
            delegate?.onExit()
        }

        return binding.root
    }
}
