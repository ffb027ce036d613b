/*
 * Shows a dialog with a title and a detail text passed in through newInstance, and a back button
 * that dismisses it.
 */
package com.dalretix.android.Main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalretix.android.databinding.DialogCategoryDetailBinding

class DialogCategoryDetail : DialogFragment() {
    private lateinit var binding: DialogCategoryDetailBinding

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DETAIL = "detail"

        /**
         * Title and detail go into the arguments bundle rather than fields, so the fragment
         * manager restores them when it recreates the dialog.
         */
        fun newInstance(title: String, detail: String): DialogCategoryDetail {
            val fragment = DialogCategoryDetail()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_DETAIL, detail)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCategoryDetailBinding.inflate(inflater, container, false)

        // With no arguments set, both texts are set to null and show as empty.
        binding.tvTitle.text = arguments?.getString(ARG_TITLE)
        binding.tvDetail.text = arguments?.getString(ARG_DETAIL)
        binding.btnBack.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
