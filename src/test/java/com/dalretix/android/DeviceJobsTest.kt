/*
 * Robolectric tests for device-level behavior: the offline screen, the payment web page, the push
 * token service, and app startup without Play services. setOnline switches the shadowed
 * ConnectivityManager between having no active network and having a connected Wi-Fi one. The
 * offline tests toggle it around clicks or lifecycle steps. This shows that the screen finishes
 * with RESULT_OK only once a connection exists.
 */
package com.dalretix.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import com.dalretix.android.Purchase.PurchaseActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun setOnline(online: Boolean) {
        // Offline is modeled as no active network at all, not as a disconnected one. Online is a
        // Wi-Fi network with subtype 0, marked available and connected.
        val info = if (!online) null else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(info)
    }

    @Test
    fun offlineScreenRetriesUntilConnectedAndOpensWirelessSettings() {
        setOnline(false)
        val controller = Robolectric.buildActivity(NoInternetActivity::class.java).setup()
        val activity = controller.get()
        assertFalse(activity.isFinishing)

        // A retry while offline only shows the failure toast and leaves the screen open. The
        // settings button opens wireless settings either way.
        activity.findViewById<View>(R.id.btnRetry).performClick()
        assertEquals(app.getString(R.string.no_internet_retry_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.btnOpenSettings).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        setOnline(true)
        activity.findViewById<View>(R.id.btnRetry).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun offlineScreenClosesItselfOnReturnWithAConnection() {
        setOnline(false)
        val controller = Robolectric.buildActivity(NoInternetActivity::class.java).setup()
        // Stopping and then restarting the activity with the connection restored is enough to
        // close it with no click. The check therefore runs somewhere in the restart, start and
        // resume steps.
        controller.pause().stop()
        setOnline(true)
        controller.restart().start().resume()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun webPageLoadsTheUrlItIsGiven() {
        // The URL only has to be recorded by the shadowed WebView, not served. The test checks the
        // last loaded URL and that JavaScript is enabled.
        val url = "http://127.0.0.1:9/api/panel/payment/order/?order_id=7"
        val intent = Intent(app, PurchaseActivity::class.java).putExtra(app.getString(R.string.PURCHASE_URL), url)
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.wv_purchase)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun newPushTokenIsStoredWhereLoginReadsItAndClearsTheError() {
        val pref = SharedPreferencesHelper(app)
        // Seeding an error first shows that onNewToken clears it: the error reads back as empty
        // even with a default of "x".
        pref.sharedPreferencesSave("fcm_error", "SERVICE_NOT_AVAILABLE")
        val service = Robolectric.setupService(FCM::class.java)
        service.onNewToken("token-7a")
        // LoginActivity and SignupActivity send fcm_id from this key
        assertEquals("token-7a", pref.sharedPreferencesLoad("token", ""))
        assertEquals("", pref.sharedPreferencesLoad("fcm_error", "x"))
    }

    @Test
    fun appStartSkipsFirebaseWithoutPlayServicesOrNetworkAndGoesOn() {
        // The application already exists when the test starts, and Play services report
        // unavailable, so no Firebase app has been created. Calling onCreate again while offline
        // must still leave Firebase uninitialized and keep App.context on the same instance.
        val started = RuntimeEnvironment.getApplication()
        assertTrue(started is App)
        assertSame(started, App.context)
        assertNotEquals(ConnectionResult.SUCCESS, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(started))
        assertTrue(FirebaseApp.getApps(started).isEmpty())

        setOnline(false)
        started.onCreate()
        assertTrue(FirebaseApp.getApps(started).isEmpty())
        assertSame(started, App.context)
    }
}
