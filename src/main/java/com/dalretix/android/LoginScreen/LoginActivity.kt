/*
 * Runs a two-step sign-in screen: a phone number is sent to request an SMS code, then that code is
 * sent to obtain a token. The request button checks the number and calls requestOtpCode. A "sent"
 * report shows the code field and login button and starts a countdown that keeps the request
 * button disabled until it ends. The login button passes a four-digit code to sendOtpCode, which
 * on "success" opens AgencyActivity and stores the returned user and token. A 422 failure on the
 * code request sends the phone number to SignupActivity instead.
 */
package com.dalretix.android.LoginScreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.dalretix.android.Agency.AgencyActivity
import com.dalretix.android.Model.Result
import com.dalretix.android.Model.TokenResponse
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.SignupScreen.SignupActivity
import com.dalretix.android.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true when the code request reports "another_role".
     */
    private var isAnotherRole = false
    /**
     * Gates the request button's click handler; it is false from a successful "sent" report until
     * the countdown's onFinish re-enables the button.
     */
    private   var canRequestOTP = true
    /**
     * 2 * 60000 = 120000 ms, the length of the countdown before another code can be requested.
     */
    var delayMillis : Long  = 2*60000 //2 Min

    /**
     * Request code passed to requestPermissions so the permission result can be told apart from
     * others.
     */
    private val notificationPermissionRequestCode = 301
    private val notificationPermissions = arrayOf(
        "android.permission.POST_NOTIFICATIONS"
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The login button, code field and timer views stay hidden until the server reports that a
        // code was sent.
        binding.btnLogin.visibility = View.GONE
        binding.loading.visibility = View.GONE
        binding.otpView.visibility = View.GONE
        binding.timerTickContainer.visibility = View.GONE
        binding.tickAllowOtp.visibility = View.GONE


        requestNotificationPermissionIfNeeded()

        // Sets the process-wide default to light mode, so it applies to every activity, not just
        // this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding.btnRequestOtp.setOnClickListener {
            // While the countdown runs the flag is false, so a click does nothing and shows no
            // message.
            if (canRequestOTP){
                val phone = binding.etPhone.text.toString()
                // Only the prefix and the length are checked: "09123456789" (11 characters)
                // passes, while "9123456789" (10 characters) gets the invalid-number toast.
                if (phone.startsWith("09") && phone.length == 11) {
                    requestOtpCode()
                } else {
                    Toast.makeText(
                        this,
                        "لطفا یک شماره ی معتبر وارد کنید",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }



        binding.btnLogin.setOnClickListener {
            // Only the length is checked here, so any four characters are sent.
            if (binding.otpView.text.toString().length == 4) {
                sendOtpCode()
            } else {
                Toast.makeText(
                    this,
                    "لطفا کد 4 رقمی صحیح را وارد کنید",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    private fun requestNotificationPermissionIfNeeded() {
        // Below API 33 notification permission is not a runtime permission, so there is nothing to
        // ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val granted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        if (!granted) {
            ActivityCompat.requestPermissions(
                this,
                notificationPermissions,
                notificationPermissionRequestCode
            )
        }
    }

    /**
     * Sends the phone, the entered code and the stored FCM token; if no token was saved, the load
     * call falls back to an empty string.
     */
    private fun sendOtpCode() {
        binding.loading.visibility = View.VISIBLE
        WebServiceFactory.create(this, false)
            .loginWithSmsToken(
                binding.etPhone.text.toString(),
                binding.otpView.text.toString(),
                SharedPreferencesHelper(this)
                    .sharedPreferencesLoad(SharedPreferencesHelper.KEY_TOKEN_FCM, ""),
            ).also { call ->
                ApiBase(this)
                    .execute(call, object : ApiDelegates.OnWebServicesResponse {
                        override fun onSuccess(response: Any) {

                            try {
                                binding.loading.visibility = View.GONE
                                // The response arrives as Any, so it is turned into a JSON tree
                                // and parsed again as TokenResponse; asJsonObject throws if the
                                // body is not a JSON object, and the catch below handles that.
                                val json = Gson().toJsonTree(response).asJsonObject.toString()
                                val tokenResponse =
                                    Gson().fromJson(json, TokenResponse::class.java)
                                // The comparison ignores case, so "SUCCESS" also matches; any
                                // other report only hides the spinner and leaves the user on this
                                // screen.
                                if (tokenResponse.report.contentEquals("success", true)) {
                                    val token = tokenResponse.authorization.token
                                    val user = tokenResponse.user
                                    val intent = Intent(
                                        this@LoginActivity,
                                        AgencyActivity::class.java
                                    )
                                    // The login screen is closed and AgencyActivity opened, then
                                    // the user and token are saved from this same callback.
                                    finishAfterTransition()
                                    startActivity(intent)

                                    SharedPreferencesHelper(this@LoginActivity)
                                        .saveUserAndToken(
                                            user,
                                            token
                                        )
                                }
                            } catch (e: Exception) {
                                // Parsing or missing-field errors are only printed; the spinner
                                // was already hidden on the first line of the try.
                                e.printStackTrace()
                            }

                        }

                        // The no-connection case is recognised by exact equality with the string
                        // resource, not by an error code.
                        override fun onFailed(error: String) = if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                            binding.loading.visibility = View.GONE
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.MSG_CHECK_INTERNET_CONNECTIONS),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // The status code arrives as a string, so it is matched against "422"
                            // rather than a number.
                            if (error == "422"){ //Verify code is invalid
                                binding.loading.visibility = View.GONE

                                Toast.makeText(
                                    this@LoginActivity,
                                    "کد اعتبارسنجی اشتباه است",
                                    Toast.LENGTH_LONG
                                ).show()

                            }else{
                                binding.loading.visibility = View.GONE

                                Toast.makeText(
                                    this@LoginActivity,
                                    "کد اعتبارسنجی اشتباه است",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }


                        // Logout and result-code callbacks are ignored on this screen.
                        override fun onLogOut() = Unit
                        override fun onResult(code: Int) = Unit
                    }, false, true)
            }
    }

    /**
     * Dims the button and blocks clicks; setting canRequestOTP also stops the click handler in
     * case a click still arrives.
     */
    private fun btnRequestOTPDisableTemp() {
        binding.btnRequestOtp.alpha = 0.5f
        binding.btnRequestOtp.isClickable = false
        canRequestOTP = false

    }
    private fun btnRequestOTPEnable() {
        binding.btnRequestOtp.alpha = 1f
        binding.btnRequestOtp.isClickable = true
        canRequestOTP = true

    }

    /**
     * Asks the server to send a login code to the entered phone. The report in the response
     * decides the next step: show code entry, warn about a different role, or open signup.
     */
    private fun requestOtpCode() {
        binding.loading.visibility = View.VISIBLE
        WebServiceFactory.create(this, false)
            .requestLoginSmsToken(
                binding.etPhone.text.toString(),
            ).also { call ->
                ApiBase(this)
                    .execute(call, object : ApiDelegates.OnWebServicesResponse {
                        override fun onSuccess(response: Any) {
                            try {
                                binding.loading.visibility = View.GONE
                                val json = Gson().toJsonTree(response).asJsonObject.toString()
                                val result = Gson().fromJson(json, Result::class.java)
                                // "sent" is compared ignoring case, but "another_role" below must
                                // match exactly.
                                if (result.report.contentEquals("sent", true)) {
                                    // The button is disabled before the timer starts, so a second
                                    // request cannot be sent while the code field is appearing.
                                    btnRequestOTPDisableTemp()
                                    binding.btnLogin.visibility = View.VISIBLE
                                    setupCountDownTimer()
                                    binding.otpView.visibility = View.VISIBLE
                                    binding.otpView.requestFocus()

                                    Toast.makeText(
                                        this@LoginActivity,
                                        "لطفا کد پیامک شده را وارد کنید",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }else if (result.report == "another_role") {
                                    isAnotherRole = true
                                    Toast.makeText(
                                        this@LoginActivity,getString(R.string.ENTER_WITH_CUSTOMER_ROLE),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailed(error: String) = if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                            binding.loading.visibility = View.GONE
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.MSG_CHECK_INTERNET_CONNECTIONS),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // The number is passed to SignupActivity under the "phone" extra, and
                            // this screen is closed so Back does not return to it.
                            if (error == "422"){// phone not register
                                    binding.loading.visibility = View.GONE
                                    val intent = Intent(this@LoginActivity, SignupActivity::class.java)
                                    intent.putExtra("phone",binding.etPhone.text.toString())
                                    startActivity(intent)
                                    finishAfterTransition()

                            }else{
                                // Any other failure shows the raw error string from ApiBase.
                                binding.loading.visibility = View.GONE
                                Toast.makeText(
                                    this@LoginActivity,
                                    error,
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }

                        override fun onLogOut() = Unit
                        override fun onResult(code: Int) = Unit
                    }, false, true)
            }
    }

    /**
     * Shows the timer in place of the "allowed" tick and stores the timer so onDestroy can cancel
     * it.
     */
    private fun setupCountDownTimer() {
        binding.loading.visibility = View.GONE
        binding.tickAllowOtp.visibility = View.GONE
        binding.timerTickContainer.visibility = View.VISIBLE
        binding.timerContainer.visibility = View.VISIBLE
        // Ticks every 1000 ms across delayMillis, so the display counts down about once per second
        // for two minutes.
        countDownTimer = object : CountDownTimer(delayMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 75500 ms left, seconds = 75, minutes = 1 and the seconds field
                // shows 15; values are not zero-padded, so 65 seconds shows as "1" and "5".
                val seconds: Long = millisUntilFinished / 1000
                val minutes = seconds / 60
                binding.tvMinutes.text = minutes.toString()
                binding.tvSeconds.text = (seconds % 60).toString()
            }

            override fun onFinish() {
                // The finish state writes "00" explicitly, since the last tick may fire with about
                // a second still remaining.
                binding.tvMinutes.text = "00"
                binding.tvSeconds.text = "00"
                binding.timerContainer.visibility = View.GONE
                // Shows the tick and re-enables the request button, so a new code can be requested
                // only after the full delay.
                binding.tickAllowOtp.visibility = View.VISIBLE
                btnRequestOTPEnable()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
