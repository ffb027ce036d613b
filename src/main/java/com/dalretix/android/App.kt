/*
 * Sets up process-wide state when the application starts. It first stores the application context
 * in the companion object. Only when a network connection is active and Google Play services
 * report success does it initialize Firebase, tag analytics with the device's ANDROID_ID and turn
 * on messaging auto-init. It then requests a messaging token: on success the token is saved under
 * two preference keys and the stored error is cleared; on failure the error message is saved and
 * the request is retried once. onCreate must set the companion's context before the token callback
 * reads it.
 */
package com.dalretix.android

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Log
import androidx.multidex.MultiDex
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

class App: Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Called after super.attachBaseContext, because MultiDex needs the base context already
        // attached.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so that later code, including the asynchronous token
        // callback, can read context.
        context = applicationContext

        //firebase android analytics
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no network. In that case, and also when
        // connected but Play services fail, all Firebase setup is skipped for this process launch.
        val isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected

        //if network and google play services are available
        if(isNetworkAvailable && isGooglePlayServicesAvailable()) {
            try {
                FirebaseApp.initializeApp(applicationContext)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.setUserId(androidId) //set user id in firebase analytics

                //firebase cloud messaging
                FirebaseMessaging.getInstance().isAutoInitEnabled = true
                requestFcmToken()
            } catch (e: Exception) {
                // Any exception during Firebase setup is only printed, and startup continues
                // without messaging.
                e.printStackTrace()
            }
        }

    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
    }

    /**
     * Uses reflection to replace the static Typeface.MONOSPACE field with typeFaceRegular. That
     * property must already be assigned, or reading it throws.
     */
    private fun replaceFont() {
        val originalTypefaceClazz = Typeface::class.java
        val field = originalTypefaceClazz.getDeclaredField("MONOSPACE").apply {
            isAccessible = true
        }

        field.set(null, typeFaceRegular)
    }

    companion object {
        lateinit var context: Context
        const val SPLASH_TIME: Long = 3000
        const val CURRENT_VERSION = 132
        const val EXIT_INTERVAL = 1500L

        /**
         * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var typeFaceRegular: Typeface

    }


    //firebase messaging part: fetches the token, retrying once on failure
    private fun requestFcmToken(shouldRetry: Boolean = true) {

        // The listener runs asynchronously after the task completes, so the results are saved some
        // time after onCreate returns.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {

                val exception = task.exception
                val message = exception?.message ?: "ERR FCM"

                Log.e("test", message)
                SharedPreferencesHelper(context).sharedPreferencesSave(SharedPreferencesHelper.KEY_FCM_ERROR, message)

                // The retry passes false, so there are at most two requests. If the first and
                // second both fail, the second error message is the one left stored.
                if (shouldRetry) requestFcmToken(false)
                return@addOnCompleteListener
            }

            task.result.let { result ->
                if (result != null) {
                    SharedPreferencesHelper(context).sharedPreferencesSave(SharedPreferencesHelper.KEY_TOKEN_FCM, result)
                    SharedPreferencesHelper(context).sharedPreferencesSave(SharedPreferencesHelper.KEY_AUTH_FCM, result)
                    // An empty string marks that the latest request produced a token.
                    SharedPreferencesHelper(context).sharedPreferencesSave(SharedPreferencesHelper.KEY_FCM_ERROR, "")
                } else {
                    if (shouldRetry) requestFcmToken(false)
                }
            }
        }
    }

}
