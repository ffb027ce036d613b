package com.dalretix.android

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCM : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        var sp = SharedPreferencesHelper(applicationContext)
        sp.sharedPreferencesSave("token", token)
        // Clear any earlier error so it no longer sits beside a valid token.
        sp.sharedPreferencesSave("fcm_error", "")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }
}
