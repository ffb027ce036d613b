/*
 * Handles the wallet-balance response shown in a popup. onSuccess reads the credit into the
 * popup's amount text, and onResult hides the popup's wallet progress bar for any result code. Any
 * parsing or view-lookup error is caught, logged and reported with a long toast.
 */
package com.dalretix.android.Main

import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.dalretix.android.Model.OneWallet
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.R
import com.dalretix.android.Util

class AvatarWalletResponse(
    private val popup: PopupWindow,
    private val activity: MainActivity
) : ApiDelegates.OnWebServicesResponse {
    override fun onSuccess(response: Any) {
        try {
            // The untyped response is turned into a JSON tree and parsed back, so Gson can map
            // whatever structure arrives into OneWallet.
            val model = Gson().fromJson(
                Gson().toJsonTree(response).asJsonObject.toString(),
                OneWallet::class.java
            )
            popup.contentView.findViewById<TextView>(R.id.tvWalletAmount).text =
                (Util.getFormattedPrice(model.wallet.credit.toString())  + " ریال")
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            Toast.makeText(activity, "خطا در دریافت موجود کیف پول", Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailed(error: String) {
    }

    override fun onResult(code: Int) {
        popup.contentView.findViewById<ProgressBar>(R.id.progressWallet).visibility = View.GONE
    }

    override fun onLogOut() {
    }
}
