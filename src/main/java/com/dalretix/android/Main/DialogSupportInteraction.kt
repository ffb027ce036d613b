/*
 * Handles the support dialog's call action by opening the phone dialer prefilled with a fixed
 * number; ACTION_DIAL places no call itself.
 */
package com.dalretix.android.Main

import android.content.Intent
import android.net.Uri

class DialogSupportInteraction(private val activity: MainActivity) : DialogSupport.Interaction {
    override fun onCall() {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + "02100000000")
        activity.startActivity(callIntent)
    }

}
