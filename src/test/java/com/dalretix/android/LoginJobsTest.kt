/*
 * Drives the login and signup screens under Robolectric against TestBackend.server, reading the
 * SMS code it issued through lastCode instead of from a message. The helpers register a user
 * through the app's own WebServiceFactory endpoints, open LoginActivity with the notification
 * permission granted, and request a code by typing a phone and waiting for the loading view to
 * hide. Login tests check the OTP views, the two-minute resend countdown, which they advance with
 * the main looper's clock, and the user, token and login flag saved to shared preferences. Signup
 * tests reach SignupActivity through a login with an unknown phone. Two more tests cover the
 * StrictMode thread policy and opening signup offline.
 */
package com.dalretix.android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.dalretix.android.Agency.AgencyActivity
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.SignupScreen.SignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both login and signup show this toast for a code the server rejects.
     */
    private val wrongCode = "کد اعتبارسنجی اشتباه است"

    private fun LoginActivity.at(id: Int): View = findViewById(id)
    private fun SignupActivity.at(id: Int): View = findViewById(id)
    /**
     * The cast covers any TextView subclass; the OTP view is typed into the same way.
     */
    private fun type(view: View, text: String) = (view as TextView).setText(text)
    /**
     * The login flag checked by these tests lives in this preferences file, whose name comes from
     * the KEY_USER_PROFILE string resource.
     */
    private fun profile() = app.getSharedPreferences(app.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)

    /** A user the stand-in knows, registered through the app's own endpoints. */
    private fun registered(phone: String) {
        TestBackend.server
        val api = WebServiceFactory.create(app, false)
        // A code is requested first so that lastCode has a value to pass to the registration call.
        api.registerSmsTokenRequest(phone).execute()
        api.registerSmsToken(phone, "Reza", TestBackend.server.lastCode(phone)!!, "", "").execute()
    }

    private fun openLogin(): LoginActivity {
        TestBackend.server
        // The permission is granted before setup, so the activity starts with it already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun requestCode(login: LoginActivity, phone: String) {
        type(login.at(R.id.et_phone), phone)
        login.at(R.id.btn_request_otp).performClick()
        // Once the loading view is hidden, the code request has been answered.
        idleUntil { login.at(R.id.loading).visibility == View.GONE }
    }

    @Test
    fun loginWithTheSmsCodeSavesUserAndTokenAndOpensBranchChoice() {
        val phone = "09124000001"
        registered(phone)
        val login = openLogin()
        // The OTP entry stays hidden until a code has been requested.
        assertEquals(View.GONE, login.at(R.id.otp_view).visibility)
        requestCode(login, phone)
        assertEquals(View.VISIBLE, login.at(R.id.otp_view).visibility)
        assertEquals(View.VISIBLE, login.at(R.id.btn_login).visibility)
        assertEquals(View.VISIBLE, login.at(R.id.timer_container).visibility)

        type(login.at(R.id.otp_view), TestBackend.server.lastCode(phone)!!)
        login.at(R.id.btn_login).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still read
        // it on the next line.
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(AgencyActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // A successful login also finishes the login screen.
        assertTrue(login.isFinishing)
        assertTrue(profile().getBoolean(app.getString(R.string.HAS_USER_LOGGED_IN), false))
        assertEquals(phone, SharedPreferencesHelper(app).user.phone)
        assertNotEquals("", SharedPreferencesHelper(app).token)
    }

    @Test
    fun badPhoneIsToldAndSendsNothingAndWrongCodeIsTold() {
        val phone = "09124000002"
        registered(phone)
        val login = openLogin()
        // A ten-digit phone and an eleven-digit phone that does not start with 09 are both refused
        // before any request, so the server holds no code for either.
        for (bad in listOf("0912400000", "08124000002")) {
            type(login.at(R.id.et_phone), bad)
            login.at(R.id.btn_request_otp).performClick()
            assertEquals("لطفا یک شماره ی معتبر وارد کنید", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, login.at(R.id.loading).visibility)
            assertNull(TestBackend.server.lastCode(bad))
        }
        requestCode(login, phone)
        val code = TestBackend.server.lastCode(phone)!!
        // This picks a code that differs from the issued one, whatever that code is.
        type(login.at(R.id.otp_view), if (code == "0000") "1111" else "0000")
        login.at(R.id.btn_login).performClick()
        idleUntil { login.at(R.id.loading).visibility == View.GONE }
        assertEquals(wrongCode, ShadowToast.getTextOfLatestToast())
        // A wrong code starts no activity and leaves the login flag false.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(profile().getBoolean(app.getString(R.string.HAS_USER_LOGGED_IN), false))
    }

    @Test
    fun anotherCodeCanBeRequestedOnlyAfterTheTwoMinuteCountdown() {
        val phone = "09124000003"
        registered(phone)
        val login = openLogin()
        requestCode(login, phone)
        val minutes = login.at(R.id.tv_minutes) as TextView
        // One second after the request, less than two minutes remain, so the minutes field shows
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1", minutes.text.toString())
        val toasts = ShadowToast.shownToastCount()
        // A tap during the countdown shows no toast and starts no loading.
        login.at(R.id.btn_request_otp).performClick()
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(View.GONE, login.at(R.id.loading).visibility)

        // At 119 seconds the timer is still shown; at 121 it is gone and tick_allow_otp appears,
        // which bounds the window at two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(118))
        assertEquals(View.VISIBLE, login.at(R.id.timer_container).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, login.at(R.id.timer_container).visibility)
        assertEquals(View.VISIBLE, login.at(R.id.tick_allow_otp).visibility)
        login.at(R.id.btn_request_otp).performClick()
        // After the countdown the tap reaches the server, and the toast that follows is the prompt
        // to enter the texted code.
        idleUntil { ShadowToast.shownToastCount() > toasts }
        assertEquals("لطفا کد پیامک شده را وارد کنید", ShadowToast.getTextOfLatestToast())
    }

    /** Login with an unknown phone → Signup with it, which asks for a code at once and registers the user. */
    private fun openSignup(phone: String): SignupActivity {
        val login = openLogin()
        requestCode(login, phone)
        // Login sends a phone the server does not know to SignupActivity and passes the phone as
        // the "phone" extra.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(SignupActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("phone"))
        val signup = Robolectric.buildActivity(SignupActivity::class.java, next).setup().get()
        val spinner = signup.at(R.id.spinner_channel) as Spinner
        // Signup asks for its own code on start and loads the channel list; both must be done
        // before the form is used.
        idleUntil { TestBackend.server.lastCode(phone) != null && spinner.adapter != null }
        // Item 0 is left out because it is the prompt entry; the remaining items are the channel
        // names.
        assertEquals(listOf("Instagram", "Friends", "Google"), (1 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        return signup
    }

    @Test
    fun unknownPhoneSignsUpWithNameCodeAndChannelAndOpensBranchChoice() {
        val phone = "09124000004"
        val signup = openSignup(phone)
        assertEquals(View.VISIBLE, signup.at(R.id.timer_container).visibility)
        type(signup.at(R.id.et_name), "Reza")
        type(signup.at(R.id.et_invite), "09120000001")
        type(signup.at(R.id.otp_view), TestBackend.server.lastCode(phone)!!)
        (signup.at(R.id.spinner_channel) as Spinner).setSelection(2)
        signup.at(R.id.btn_signup).performClick()
        idleUntil { shadowOf(signup).peekNextStartedActivity() != null }
        assertEquals(AgencyActivity::class.java.name, shadowOf(signup).nextStartedActivity.component!!.className)
        assertTrue(profile().getBoolean(app.getString(R.string.HAS_USER_LOGGED_IN), false))
        assertEquals("Reza", SharedPreferencesHelper(app).user.name)
        assertNotEquals("", SharedPreferencesHelper(app).token)
    }

    @Test
    fun signupTellsMissingFieldsThePromptChannelAndAWrongCode() {
        val phone = "09124000005"
        val signup = openSignup(phone)
        val button = signup.at(R.id.btn_signup)
        val code = TestBackend.server.lastCode(phone)!!
        // With every field empty, the first check to fail is the one for missing fields.
        button.performClick()
        assertEquals("لطفا تمام فیلد ها را پر کنید", ShadowToast.getTextOfLatestToast())
        type(signup.at(R.id.et_name), "Reza")
        // A two-digit code fails the four-digit check before any request is made.
        type(signup.at(R.id.otp_view), "12")
        button.performClick()
        assertEquals("لطفا کد 4 رقمی صحیح را وارد کنید", ShadowToast.getTextOfLatestToast())
        type(signup.at(R.id.otp_view), code)
        // With the right code but the spinner still on its prompt, the channel toast shows and
        // loading stays hidden, so nothing was sent.
        button.performClick()
        assertEquals("لطفا نحوه آشنایی را انتخاب کنید", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, signup.at(R.id.loading).visibility)

        (signup.at(R.id.spinner_channel) as Spinner).setSelection(1)
        type(signup.at(R.id.otp_view), if (code == "0000") "1111" else "0000")
        button.performClick()
        idleUntil { signup.at(R.id.loading).visibility == View.GONE }
        assertEquals(wrongCode, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(signup).nextStartedActivity)
        // A rejected code does not clear the server's record of the issued code.
        assertNotNull(TestBackend.server.lastCode(phone))
        assertFalse(profile().getBoolean(app.getString(R.string.HAS_USER_LOGGED_IN), false))
    }

    @Test
    fun askingForACodeLeavesTheMainThreadPolicyAsItWas() {
        val phone = "09128000001"
        registered(phone)
        val login = openLogin()
        val before = StrictMode.getThreadPolicy()
        // The policy detects network use and only logs it.
        val strict = StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build()
        try {
            StrictMode.setThreadPolicy(strict)
            requestCode(login, phone)
            // Policies are compared by their text, and the request path must leave the same policy
            // in place.
            assertEquals(strict.toString(), StrictMode.getThreadPolicy().toString())
        } finally {
            // The earlier policy is restored even if an assertion fails, so later tests do not run
            // under the strict one.
            StrictMode.setThreadPolicy(before)
        }
        assertEquals(View.VISIBLE, login.at(R.id.otp_view).visibility)
    }

    @Test
    fun signupResendAfterTheCountdownLocksUntilTheNextOneEnds() {
        val signup = openSignup("09128000002")
        idleUntil { signup.at(R.id.loading).visibility == View.GONE }
        // 121 seconds passes the two-minute countdown that started when signup asked for its first
        // code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(View.VISIBLE, signup.at(R.id.tick_allow_otp).visibility)
        val resend = signup.at(R.id.btn_request_otp)
        resend.performClick()
        idleUntil { signup.at(R.id.loading).visibility == View.GONE }
        // The resend starts a new countdown.
        assertEquals(View.VISIBLE, signup.at(R.id.timer_container).visibility)
        val toasts = ShadowToast.shownToastCount()
        // A tap during the new countdown neither loads nor toasts.
        resend.performClick()
        assertEquals(View.GONE, signup.at(R.id.loading).visibility)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun signupOpenedOfflineAsksAgainAndRegistersWithoutTheChannelList() {
        val phone = "09128000003"
        TestBackend.server
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be restored once signup has started offline.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val intent = Intent(app, SignupActivity::class.java).putExtra("phone", phone)
        val signup = Robolectric.buildActivity(SignupActivity::class.java, intent).setup().get()
        idleUntil { signup.at(R.id.loading).visibility == View.GONE }
        // While offline, signup sends no code request.
        assertNull(TestBackend.server.lastCode(phone))

        connectivity.setActiveNetworkInfo(network)
        signup.at(R.id.btn_request_otp).performClick()
        idleUntil { signup.at(R.id.loading).visibility == View.GONE }
        // The channel list was never loaded, so the spinner has no selected item, and signup still
        // goes through without one.
        assertNull((signup.at(R.id.spinner_channel) as Spinner).selectedItem)
        type(signup.at(R.id.et_name), "Sara")
        type(signup.at(R.id.otp_view), TestBackend.server.lastCode(phone)!!)
        signup.at(R.id.btn_signup).performClick()
        idleUntil { shadowOf(signup).peekNextStartedActivity() != null }
        assertEquals(AgencyActivity::class.java.name, shadowOf(signup).nextStartedActivity.component!!.className)
        assertEquals("Sara", SharedPreferencesHelper(app).user.name)
        assertNotEquals("", SharedPreferencesHelper(app).token)
    }
}
