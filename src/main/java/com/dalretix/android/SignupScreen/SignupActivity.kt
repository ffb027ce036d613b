/*
 * Finishes signup for the phone number passed in the launching intent. On open it asks the server
 * to SMS a one-time code, loads the channel list into a spinner, and on submit registers the name,
 * code, invite and FCM token. A successful code request starts a countdown; the resend button
 * stays disabled through the canRequestOTP flag until the countdown's onFinish or a failed request
 * enables it. After registration succeeds, the user and token are stored and AgencyActivity
 * replaces this screen, after a channel save when a channel is selected. Every server result comes
 * back through ApiBase callbacks.
 */
package com.dalretix.android.SignupScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.Gson
import com.dalretix.android.Agency.AgencyActivity
import com.dalretix.android.Model.Result
import com.dalretix.android.Model.TokenResponse
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.databinding.ActivitySignupBinding

import retrofit2.Call

class SignupActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignupBinding
    /**
     * Kept in a field so onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Mirrors the resend button's clickable state, and the click listener checks it as a second
     * guard.
     */
    private var canRequestOTP = true
    /**
     * Countdown length in milliseconds: 120000 is two minutes.
     */
    var delayMillis = 120000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loading.visibility = View.GONE
        binding.timerTickContainer.visibility = View.GONE
        binding.tickAllowOtp.visibility = View.GONE
        // Resending starts disabled, as it is again on each tap. The countdown's onFinish or a
        // failed request enables it again.
        btnRequestOTPDisableTemp()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The !! throws if the "phone" extra is missing, so whatever starts this activity must
        // supply it.
        val phoneNumber = intent.getStringExtra("phone")!!

        // The catch covers only exceptions thrown while this call sets up and starts the request;
        // failures reported later go to the callback's onFailed.
        try {
            requestOTPSms(phoneNumber)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "مشکلی در سیستم به وجود آمده", Toast.LENGTH_LONG).show()
        }

        fetchChannels() // درخواست کانال‌ها از سرور

        // Checks run in order: the name must be non-empty, the code exactly 4 characters, and the
        // spinner must not show the prompt item. A null selection (no adapter loaded) passes the
        // last check, and the invite may be empty.
        binding.btnSignup.setOnClickListener {
            val name = binding.etName.text.toString()
            val code = binding.otpView.text.toString()
            val invite = binding.etInvite.text.toString()
            val selectedChannel = binding.spinnerChannel.selectedItem?.toString()

            if (name.isEmpty()) {
                Toast.makeText(this, "لطفا تمام فیلد ها را پر کنید", Toast.LENGTH_LONG).show()
            } else if (code.length != 4) {
                Toast.makeText(this, "لطفا کد 4 رقمی صحیح را وارد کنید", Toast.LENGTH_LONG).show()
            } else if (selectedChannel == "نحوه آشنایی را انتخاب کنید") {
                Toast.makeText(this, "لطفا نحوه آشنایی را انتخاب کنید", Toast.LENGTH_SHORT).show()
            } else {
                sendSMSToken(name, phoneNumber, code, invite)
            }
        }

        // Tapping does nothing until the flag is true again. When it is true, the button is
        // disabled before the request so repeated taps send only one.
        binding.btnRequestOtp.setOnClickListener {
            if (canRequestOTP) {
                btnRequestOTPDisableTemp()
                requestOTPSms(phoneNumber)
            }
        }
    }

    /**
     * Turns the result into a Gson tree, reads its "list" array as strings and puts the prompt
     * item at index 0. The spinner therefore opens on the prompt, which the submit check rejects.
     * If parsing throws, no adapter is set and selectedItem stays null.
     */
    private fun fetchChannels() {
        val call = WebServiceFactory.create(this, false).getChannel()

        ApiBase(this).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(result: Any) {
                try {
                    val gson = Gson()
                    val json = gson.toJsonTree(result).asJsonObject
                    val array = json.getAsJsonArray("list")

                    val channelList = mutableListOf<String>()
                    channelList.add("نحوه آشنایی را انتخاب کنید") // Prompt item

                    channelList.addAll(
                        array.map { it.asString } // Add values from API
                    )

                    val adapter = ArrayAdapter(
                        this@SignupActivity,
                        android.R.layout.simple_spinner_item,
                        channelList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerChannel.adapter = adapter

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(error: String) {
                Toast.makeText(this@SignupActivity, "خطا در دریافت کانال\u200cها", Toast.LENGTH_SHORT).show()
            }

            override fun onLogOut() {}
            override fun onResult(resultCode: Int) {}
        })
    }


    /**
     * Dims the button to half opacity and blocks taps. Each resend and the first request in
     * onCreate pass through here.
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
     * Sends the registration with the FCM token from preferences, or an empty string if none is
     * stored. The loading view stays visible until a callback hides it.
     */
    private fun sendSMSToken(fullName: String, cellPhone: String, code: String, invite: String) {
        binding.loading.visibility = View.VISIBLE

        val context = this
        val call = WebServiceFactory.create(context, false).registerSmsToken(
            cellPhone,
            fullName,
            code,
            invite,
            SharedPreferencesHelper(context).sharedPreferencesLoad(
                SharedPreferencesHelper.KEY_TOKEN_FCM,
                ""
            )
        )

        ApiBase(context).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(result: Any) {
                try {
                    binding.loading.visibility = View.GONE
                    val gson = Gson()
                    // The result's runtime type is not fixed here, so it is written to a JSON
                    // string and read back as TokenResponse.
                    val json = gson.toJsonTree(result).asJsonObject.toString()
                    val response = gson.fromJson(json, TokenResponse::class.java)

                    // "report" is compared with "success" ignoring case. Any other value shows a
                    // generic error toast, and the user stays on this screen.
                    if (response.report.equals("success", true)) {
                        val prefs = SharedPreferencesHelper(context)
                        val apiToken = response.authorization.token
                        val user = response.user
                        val selectedChannel = binding.spinnerChannel.selectedItem?.toString()
                        // Without a selected item (the channel list did not load) the user and
                        // token are stored and AgencyActivity opens at once; otherwise after the
                        // channel save below.
                        if (selectedChannel == null) {
                            prefs.saveUserAndToken(user, apiToken)
                            finishAfterTransition()
                            startActivity(Intent(context, AgencyActivity::class.java))
                        }
                        // Runs only for a non-null selection, so exactly one of the two branches
                        // saves the user and leaves the screen.
                        selectedChannel?.let {
                            val saveCall = WebServiceFactory.create(context, false)
                                .saveChannel(user.id.toString(), it)

                            ApiBase(context).execute(saveCall, object : ApiDelegates.OnWebServicesResponse {
                                override fun onSuccess(result: Any) {}
                                override fun onFailed(error: String) {}
                                override fun onLogOut() {}
                                // With a channel, the user and token are saved and the screen
                                // changes only here. The channel call's onSuccess and onFailed do
                                // nothing.
                                override fun onResult(resultCode: Int) {
                                    prefs.saveUserAndToken(user, apiToken)
                                    val intent = Intent(context, AgencyActivity::class.java)
                                    finishAfterTransition()
                                    startActivity(intent)
                                }
                            })
                        }
                    } else {
                        Toast.makeText(context, "سیستم با خطایی مواجه شد", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The error string picks the message. If it matches the no-internet resource, a
            // check-connection hint is shown. "422" means a wrong code. Any other string is shown
            // as it is.
            override fun onFailed(error: String) {
                binding.loading.visibility = View.GONE
                if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                    Toast.makeText(this@SignupActivity, getString(R.string.MSG_CHECK_INTERNET_CONNECTIONS), Toast.LENGTH_LONG).show()
                } else if (error == "422") {
                    Toast.makeText(this@SignupActivity, "کد اعتبارسنجی اشتباه است", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this@SignupActivity, error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onLogOut() {}
            override fun onResult(resultCode: Int) {}
        })
    }

    /**
     * Asks the server to send a code to the phone. Both the first automatic request and each
     * resend come here.
     */
    private fun requestOTPSms(phone: String) {
        binding.loading.visibility = View.VISIBLE
        val context = this
        val call = WebServiceFactory.create(context, false).registerSmsTokenRequest(phone)

        ApiBase(context).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(result: Any) {
                try {
                    binding.loading.visibility = View.GONE
                    val gson = Gson()
                    val json = gson.toJsonTree(result).asJsonObject.toString()
                    // Parsed the same way as in sendSMSToken, but into Result.
                    val response = gson.fromJson(json, Result::class.java)

                    // The countdown starts on every successful response, even when the report is
                    // "hasAnAccount". The report only chooses which toast appears.
                    setupCountDownTimer()

                    if (response.report.equals("hasAnAccount", true)) {
                        Toast.makeText(context, "کاربر گرامی شما قبلا ثبت نام کرده اید", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, "لطفا کد چهاررقمی را وارد کنید", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(error: String) {
                // No countdown starts, so a new code may be asked for at once.
                binding.loading.visibility = View.GONE
                btnRequestOTPEnable()
                if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                    Toast.makeText(context, getString(R.string.MSG_CHECK_INTERNET_CONNECTIONS), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onLogOut() {}
            override fun onResult(resultCode: Int) {}
        })
    }

    /**
     * Hides loading and the ready tick, then shows the timer views before starting a fresh
     * countdown.
     */
    private fun setupCountDownTimer() {
        binding.loading.visibility = View.GONE
        binding.tickAllowOtp.visibility = View.GONE
        binding.timerTickContainer.visibility = View.VISIBLE

        binding.timerContainer.visibility = View.VISIBLE

        // Ticks every 1000 ms. With 95000 ms left, the minutes show 95000/1000/60 = 1 and the
        // seconds 95 % 60 = 35. Values are not zero-padded (65000 ms shows "1" and "5"), while
        // onFinish writes "00".
        countDownTimer = object : CountDownTimer(delayMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvMinutes.text = (millisUntilFinished / 1000 / 60).toString()
                binding.tvSeconds.text = (millisUntilFinished / 1000 % 60).toString()
            }

            // At the end the timer is hidden, the tick is shown and resending is enabled again.
            override fun onFinish() {
                binding.tvMinutes.text = "00"
                binding.tvSeconds.text = "00"
                binding.timerContainer.visibility = View.GONE

                binding.tickAllowOtp.visibility = View.VISIBLE
                btnRequestOTPEnable()
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops further ticks or an onFinish from touching the views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
