/*
 * Shows the intro screen; when its start button is tapped, it records that the intro was seen and
 * moves on to login.
 */
package com.dalretix.android.IntroScreen

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper

class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        findViewById<MaterialButton>(R.id.btn_get_started)!!.setOnClickListener {
            // With the flag set, Splash goes on to login instead of showing the intro again.
            SharedPreferencesHelper(this).setIntroHasPlayed()
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing removes the intro from the back stack, so Back from login does not return
            // to it.
            finish()
        }
    }
}
