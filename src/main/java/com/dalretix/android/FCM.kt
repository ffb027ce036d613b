/*
 * Handles Firebase Cloud Messaging callbacks. Each new token is stored in shared preferences and
 * the stored error value is cleared, while incoming messages are ignored.
 */
package com.dalretix.android

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCM : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        val prefs = SharedPreferencesHelper(applicationContext)
        prefs.sharedPreferencesSave(SharedPreferencesHelper.KEY_TOKEN_FCM, token)
        prefs.sharedPreferencesSave(SharedPreferencesHelper.KEY_FCM_ERROR, "")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }
}
