/*
 * Blocking offline screen that finishes with RESULT_OK as soon as the network is back. The check
 * runs when the user taps retry and again whenever the screen resumes, for example after coming
 * back from the wireless settings opened by the second button.
 */
package com.dalretix.android

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dalretix.android.databinding.ActivityNoInternetBinding

class NoInternetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNoInternetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.btnRetry.setOnClickListener {
            if (isNetworkConnected(this)) {
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, R.string.no_internet_retry_failed, Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnOpenSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    /**
     * This covers a return from system settings, so the user does not have to tap retry again.
     */
    override fun onResume() {
        super.onResume()

        if (isNetworkConnected(this)) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
