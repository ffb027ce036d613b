/*
 * Gives subclasses a bottom sheet with a web service client, a loading dialog and optional
 * full-screen display. onCreate builds the loading dialog and the service client. When
 * isFullScreen is set, onCreateDialog adds a translucent status flag and, once the dialog is
 * shown, stretches the sheet to the window height and expands it. showLoading and hideLoading
 * share the isShowLoading flag, so the loading dialog is shown only once until it is hidden.
 */
package com.dalretix.android

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalretix.android.Network.WebServiceFactory
import android.net.ConnectivityManager

open class BottomSheetDialogBase(var isFullScreen: Boolean = false
) : BottomSheetDialogFragment() {


    lateinit var retrofitService: WebServiceFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createDialogs()
        retrofitService = WebServiceFactory.create(requireActivity(), true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (isFullScreen) {
            // Resizing is deferred to the show listener, when the sheet's view can be looked up by
            // its id.
            dialog.setOnShowListener { dialog -> setupFullHeight(dialog as BottomSheetDialog) }

            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


        }

        return dialog
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }


    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            // For example, a window 2340 pixels tall gives a sheet 2340 pixels high; setting the
            // state to expanded then opens it fully instead of at its peek height.
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private var loadingDF: DialogLoading? = null
    private var isShowLoading = false
    private fun createDialogs() {
        // Creates the dialog only once; later calls reuse the same instance.
        if (null == loadingDF) {
            loadingDF = DialogLoading.newInstance(object : DialogLoading.Interaction {
                override fun onCancel() {
                    // Cancelling the loading dialog goes through hideLoading, so isShowLoading is
                    // reset as well.
                    hideLoading()
                }
            })
        }
    }

    fun showLoading() {
        createDialogs()
        // Both checks are needed: isAdded catches a dialog already attached, and the flag catches
        // a second call made before the first show transaction commits.
        if (!loadingDF!!.isAdded && !isShowLoading) {
            loadingDF!!.show(childFragmentManager, "loading")
            isShowLoading = true
        }
    }

    /**
     * Returns false when there is no active network or it is not connected.
     */
    fun isNetworkConnected(isShowErrorDialog: Boolean = false): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isShowErrorDialog && !isConnected) {
            createDialogs()
        }
        return isConnected
    }

    fun hideLoading() {
        try {
            // Exceptions from dismiss are only printed. The flag is reset either way, so the next
            // showLoading can show the dialog again.
            loadingDF?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShowLoading = false
    }

    fun changeLoadingText(message: String) {
        if (loadingDF != null) {
            // Text sent while the dialog is not visible is dropped.
            if (loadingDF!!.isVisible) {
                loadingDF!!.setTextLoading(message)
            }
        }
    }

    fun showFragment(frg: BottomSheetDialogFragment, tag: String) {
        // Uses the child fragment manager, so the shown sheet belongs to this fragment rather than
        // the activity.
        frg.show(childFragmentManager, tag)
    }

}
