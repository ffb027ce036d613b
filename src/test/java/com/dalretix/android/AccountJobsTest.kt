/*
 * Robolectric tests that drive the account screens against a test backend. They cover the profile
 * screen, the exit-account button, the wallet with its preset amounts and payment link, the return
 * from the payment web page, and the user lookup request. Most tests first sign a user in with
 * signIn, then build the activity, bind its root view and click views. They wait with idleUntil
 * until asynchronous work settles, then check toasts, started intents and stored preferences.
 * loginEmail logs in again through the same service factory to read back what the server itself
 * stored.
 */
package com.dalretix.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Model.Agency
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.TokenResponse
import com.dalretix.android.Model.Variety
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.Profile.ProfileActivity
import com.dalretix.android.databinding.ActivityProfileBinding
import com.dalretix.android.databinding.ActivityWalletBinding
import com.dalretix.android.wallet.WalletActivity
import com.google.gson.Gson
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class AccountJobsTest {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the current test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The first child of android.R.id.content is the root of the layout the activity set as its
     * content, which is the view the generated bind methods expect.
     */
    private fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Requests an SMS code, reads the code the test server recorded for that phone, and logs in
     * with it. The body is round-tripped through Gson so it can be read as a TokenResponse. The
     * call throws if the server recorded no code or the body is null.
     */
    private fun loginEmail(phone: String): String? {
        val api = WebServiceFactory.create(app, false)
        api.requestLoginSmsToken(phone).execute()
        val answer = api.loginWithSmsToken(phone, TestBackend.server.lastCode(phone)!!, "").execute().body()!!
        return Gson().fromJson(Gson().toJsonTree(answer).asJsonObject.toString(), TokenResponse::class.java).user.email
    }

    @Test
    fun profileShowsTheUserAndSavesTheEmailWithTheStoredToken() {
        signIn("09127000001", "Reza")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Binding to the activity's existing root makes the binding fields the same views the
        // activity itself uses.
        val binding = ActivityProfileBinding.bind(root(activity))
        assertEquals("09127000001", binding.etPhone.text.toString())
        assertEquals("Reza", binding.etUserName.text.toString())
        assertEquals("", binding.etEmail.text.toString())

        binding.etEmail.setText("reza@mail.example")
        binding.btnSave.performClick()
        // the backend answers 401 without the bearer token, and then the screen stays open
        idleUntil { activity.isFinishing }
        // Success is checked three ways: the toast, the user copy kept in local preferences, and a
        // fresh login that returns the email the server stored.
        assertEquals("مشخصات با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast())
        assertEquals("reza@mail.example", SharedPreferencesHelper(app).user.email)
        assertEquals("reza@mail.example", loginEmail("09127000001"))
    }

    @Test
    fun exitAccountClearsUserBranchCartAndListsAndOpensLogin() {
        val user = signIn("09127000002", "Mina")
        val pref = SharedPreferencesHelper(app)
        // Branch, cart and variety list are seeded with non-empty values, so the assertions below
        // prove the exit button clears each one rather than finding it never set.
        pref.saveAgency(Agency(3, false, "", "Branch", "", "", 1, "", "", "", "", "", "", ""))
        pref.saveCart(Cart(mutableListOf("12_A_none_3_5000.0_015000.0"), 3, user.id))
        pref.saveCurrentVarietiesList(listOf(Variety(1, false, "Fruit", "", null, mutableListOf())))

        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_exit_account).performClick()

        // The logged-in and branch flags are read with a default of true. A missing key would
        // therefore fail the check, so the exit must actually write them as false.
        assertEquals(-1, pref.user.id)
        assertEquals("", pref.token)
        val profile = app.getSharedPreferences(app.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
        assertFalse(profile.getBoolean(app.getString(R.string.HAS_USER_LOGGED_IN), true))
        assertEquals(-1, pref.currentAgency.id)
        val branch = app.getSharedPreferences(app.getString(R.string.KEY_USER_BRANCH), Context.MODE_PRIVATE)
        assertFalse(branch.getBoolean(app.getString(R.string.HAS_USER_SELECTED_BRANCH), true))
        assertTrue(pref.getCart().productsList.isEmpty())
        assertEquals(-1, pref.getCart().agencyId)
        assertTrue(pref.currentVarietiesList.isEmpty())
        // The exit both starts LoginActivity and finishes the profile screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun walletShowsTheBalanceFillsPresetsAndOpensThePaymentPage() {
        val user = signIn("09127000003", "Ali")
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val binding = ActivityWalletBinding.bind(root(activity))
        // Waits for the balance request: the progress bar is gone once the amount has been shown.
        idleUntil { activity.findViewById<ProgressBar>(R.id.progressWallet).visibility == View.GONE }
        // the stand-in's starting credit for a new user is 100000 (stubs/shop-data.json)
        assertEquals("100,000 ریال", binding.tvWalletAmount.text.toString())
        assertEquals(View.GONE, binding.tvStatus.visibility)

        // Presets write a comma-grouped amount into etValue, and each one replaces the previous
        // value. tv50 gives 500,000; tv1000 then gives 10,000,000, not 10,500,000.
        binding.tv50.performClick()
        assertEquals("500,000", binding.etValue.text.toString())
        binding.tv1000.performClick()
        assertEquals("10,000,000", binding.etValue.text.toString())
        // Charging opens the payment URL with ACTION_VIEW. The commas are stripped, so 10,000,000
        // is sent as amount=10000000 next to the user id.
        binding.tvCharge.performClick()
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertEquals("https://core.shop.example/api/panel/payment/transaction_wallet/?device=android&user_id=" +
            user.id + "&amount=10000000", pay.dataString)

        // With an empty amount the screen only toasts. nextStartedActivity is null because the
        // earlier payment intent was already taken off the queue.
        binding.etValue.setText("")
        binding.tvCharge.performClick()
        assertEquals("مبلغ را وارد کنید.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun returnFromPaymentOpensWalletWithItsStateOrHistoryAsAFreshTask() {
        // Reads TestBackend.server before any screen is built, so its initialization has run when
        // the wallet screens below request the balance.
        TestBackend.server
        // Maps each payment state to the status line the wallet must show for it.
        val lines = mapOf("ok" to "پرداخت با موفقیت انجام شد", "error" to "خطا در پرداخت",
            "cancel" to "پرداخت شما لغو شده است")
        for ((state, line) in lines) {
            val back = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://core.shop.example/api/panel/payment/back_to_wallet/status=$state"))
            // First confirms the manifest routes the back_to_wallet link to ActivityBackFromWeb.
            // Then it checks that this activity forwards the state as the extra "state" to
            // WalletActivity and finishes.
            assertEquals(ActivityBackFromWeb::class.java.name,
                app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
            val from = Robolectric.buildActivity(ActivityBackFromWeb::class.java, back).setup().get()
            val wallet = shadowOf(from).nextStartedActivity
            assertEquals(WalletActivity::class.java.name, wallet.component!!.className)
            assertEquals(state, wallet.getStringExtra("state"))
            assertTrue(from.isFinishing)

            val screen = Robolectric.buildActivity(WalletActivity::class.java, wallet).setup().get()
            val status = screen.findViewById<TextView>(R.id.tvStatus)
            assertEquals(View.VISIBLE, status.visibility)
            assertEquals(line, status.text.toString())
            // Advancing the main looper by 8 seconds must hide the status line, so the wallet
            // clears it after a delay no longer than that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
            assertEquals(View.GONE, status.visibility)
            // Each round waits for the balance load to finish before the next state is tried.
            idleUntil { screen.findViewById<ProgressBar>(R.id.progressWallet).visibility == View.GONE }
        }

        // Two returns that are not wallet links both go to HistoryActivity: a link with another
        // host and path, and an explicit intent carrying only the result-code and order-id extras.
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("https://core.store.example/api/panel/payment/order/?order_id=5"))
        val noLink = Intent(app, ActivityBackFromWeb::class.java)
            .putExtra(app.getString(R.string.RETURN_RES_CODE), "0")
            .putExtra(app.getString(R.string.RETURN_SALE_ORDER_ID), "5")
        for (returned in listOf(other, noLink)) {
            val from = Robolectric.buildActivity(ActivityBackFromWeb::class.java, returned).setup().get()
            val history = shadowOf(from).nextStartedActivity
            assertEquals(HistoryActivity::class.java.name, history.component!!.className)
            // The flags must equal exactly CLEAR_TASK plus NEW_TASK, so history opens as a fresh
            // task and no other flag may be set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, history.flags)
            assertTrue(from.isFinishing)
        }
    }

    @Test
    fun userLookupSendsTheId() {
        // request() builds the HTTP request without sending it, so only the form body is checked:
        // its first field must be id with the value 7.
        val body = WebServiceFactory.create(app, false).findUser(7).request().body as FormBody
        assertEquals("id=7", body.name(0) + "=" + body.value(0))
    }
}
