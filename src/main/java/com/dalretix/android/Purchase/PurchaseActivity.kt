/*
 * Loads a purchase page, given by URL in the intent, into a WebView with JavaScript and on-screen
 * zoom enabled.
 */
package com.dalretix.android.Purchase

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.dalretix.android.R
import com.dalretix.android.databinding.ActivityPurchaseBinding

class PurchaseActivity : AppCompatActivity() {

    private lateinit var binding:ActivityPurchaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The extra's key is the text of the PURCHASE_URL string resource, so senders must put the
        // URL under that same string.
        val url = intent.getStringExtra(getString(R.string.PURCHASE_URL))

        binding.wvPurchase.settings.javaScriptEnabled = true
        binding.wvPurchase.settings.setSupportZoom(true)
        binding.wvPurchase.settings.builtInZoomControls = true
        binding.wvPurchase.settings.displayZoomControls = true
        // With no extra, the WebView stays blank.
        if (url != null) {
            binding.wvPurchase.loadUrl(url)
        }

    }

    private class PurchaseWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

}
