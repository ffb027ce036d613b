/*
 * Startup screen that plays its animations and asks the server whether this app version is still
 * accepted. If it is, the screen waits briefly and then routes by stored flags to the intro,
 * login, branch selection or main screen. If the user is offline or the request fails, a retry
 * container with a message appears. If the version is rejected, an update dialog opens instead.
 * The retry button is disabled while a check is running, so only one request is in flight at a
 * time.
 */
package com.dalretix.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.Gson
import com.dalretix.android.Agency.AgencyActivity
import com.dalretix.android.IntroScreen.IntroActivity
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Main.DialogUpdate
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Model.Update
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val tvAnim = AnimationUtils.loadAnimation(this, R.anim.splash_tv_anim)
        binding.tvSplash.startAnimation(tvAnim)

        val ivAnim = AnimationUtils.loadAnimation(this, R.anim.splash_iv_anim)
        binding.logo.startAnimation(ivAnim)

        binding.btnRetry.setOnClickListener {
            updateCheck()
        }

        // The first check runs right away. Later checks come only from the retry button.
        updateCheck()
    }

    /**
     * Waits splashInterval (3000 ms) on the current thread's looper, then routes once.
     */
    fun goNext() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                checkRoute()
            }

            private fun checkRoute() {
                val sharedPreferencesUP = getSharedPreferences(
                    getString(R.string.KEY_USER_PROFILE),
                    MODE_PRIVATE
                )

                // The branch flag is read from a separate preferences file from the user profile
                // flags.
                val sharedPreferencesBranch = getSharedPreferences(
                    getString(R.string.KEY_USER_BRANCH),
                    MODE_PRIVATE
                )

                // The checks run in order, and the first unmet flag wins. For example, intro
                // played true and logged in false goes to LoginActivity whatever the branch flag
                // says.
                if (!sharedPreferencesUP.getBoolean(getString(R.string.INTRO_HAS_PLAYED), false)) {
                    startActivity(Intent(this@SplashActivity, IntroActivity::class.java))
                    // The splash screen finishes after each route, so it does not stay in the back
                    // stack.
                    finishAfterTransition()
                } else if (!sharedPreferencesUP.getBoolean(
                        getString(R.string.HAS_USER_LOGGED_IN),
                        false
                    )
                ) {
                    startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    finishAfterTransition()
                } else if (!sharedPreferencesBranch.getBoolean(
                        getString(R.string.HAS_USER_SELECTED_BRANCH),
                        false
                    )
                ) {
                    startActivity(Intent(this@SplashActivity, AgencyActivity::class.java))
                    finishAfterTransition()
                } else {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finishAfterTransition()
                }
            }
        }, splashInterval.toLong())
    }

    private fun updateCheck() {
        // When offline, no request is made and the offline message shows directly.
        if (!isNetworkConnected(this)) {
            showNoInternetState(getString(R.string.no_internet_description))
            return
        }

        showCheckingState()

        // Sends a fixed version string along with the package name.
        val call = WebServiceFactory.create(this, false).checkVersion("8.5.4", packageName)

        ApiBase(this).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                try {
                    // Turns whatever object the call returned into a JSON tree and parses it as
                    // Update. Any shape mismatch throws and is caught below as a parse error.
                    val json = Gson().toJsonTree(response).asJsonObject.toString()
                    val data: Update = Gson().fromJson(json, Update::class.java)
                    // A true result means the version is accepted, so the flow moves on to
                    // routing.
                    if (data.result) {
                        hideNoInternetState()
                        goNext()
                    } else {
                        val dialogUpdate = DialogUpdate.newInstance(object : DialogUpdate.Interaction {
                            // Opens the store details page for this package, restricted to the
                            // store app named on the intent, then closes every activity in the
                            // task.
                            override fun onUpdate() {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("bazaar://details?id=$packageName")
                                intent.setPackage("com.farsitel.bazaar")
                                startActivity(intent)
                                finishAffinity()
                            }

                            override fun onExit() {
                                finishAffinity()
                            }
                        })
                        dialogUpdate.show(supportFragmentManager, "update")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showNoInternetState(getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE))
                }
            }

            // Logout and result-code callbacks leave the screen as it is.
            override fun onLogOut() {
            }

            override fun onResult(code: Int) {
            }

            override fun onFailed(error: String) {
                showNoInternetState(error)
            }
        })
    }

    /**
     * Disabling retry here blocks a second request while one is pending. Each end state turns the
     * button back on.
     */
    private fun showCheckingState() {
        binding.noInternetContainer.visibility = android.view.View.GONE
        binding.btnRetry.isEnabled = false
    }

    private fun hideNoInternetState() {
        binding.noInternetContainer.visibility = android.view.View.GONE
        binding.btnRetry.isEnabled = true
    }

    /**
     * The generic no-connection message and blank errors both map to the standard offline
     * description. Any other error text is shown as it is.
     */
    private fun showNoInternetState(message: String) {
        binding.noInternetContainer.visibility = android.view.View.VISIBLE
        val description = when {
            message == getString(R.string.NOT_INTERNET_CONNECTION) -> getString(R.string.no_internet_description)
            message.isBlank() -> getString(R.string.no_internet_description)
            else -> message
        }
        binding.tvConnectionState.text = description
        binding.btnRetry.isEnabled = true
    }

    companion object {
        private const val splashInterval = 3000
    }
}
