/*
 * Shows a small loading dialog that sits centered on a transparent background, carries a message
 * that can be changed while it is showing, and closes itself four seconds after its view is
 * created. Callers build it through newInstance, which stores the Interaction delegate directly on
 * the fragment, and then show it. setTextLoading writes through the view binding, so it only works
 * after onCreateView has run.
 */
package com.dalretix.android

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dalretix.android.databinding.DialogLoadingBinding

class DialogLoading : DialogFragment() {
    /**
     * Set only by newInstance and not saved in the arguments Bundle.
     */
    private var delegate: Interaction? = null
    private lateinit var binding: DialogLoadingBinding

    companion object {
        fun newInstance(delegate: Interaction): DialogLoading {
            val fragment = DialogLoading()
            val args = Bundle()
            fragment.delegate = delegate
            fragment.arguments = args
            return fragment
        }
    }


    interface Interaction {
        fun onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.dialog_loading, container, false)

        binding = DialogLoadingBinding.bind(rootView)
        // Close the loading dialog automatically after 4 seconds
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (this.isVisible) {
                dismiss()
            }
        }, 4000)


        return rootView
    }

    /**
     * An empty string falls back to the default loading text resource. Calling this before
     * onCreateView throws, because binding is still uninitialized.
     */
    fun setTextLoading(txt: String) {
        if (txt.isNotEmpty())
            binding.tvLoadingTxt.text = txt
        else
            binding.tvLoadingTxt.text =
                requireActivity().resources.getString(R.string.dialog_loading_txt)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Back press can close the dialog, but a touch outside it cannot (see the call below).
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog!!.setCanceledOnTouchOutside(false)


    }

}
