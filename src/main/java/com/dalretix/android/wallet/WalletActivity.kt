/*
 * Shows the stored user's wallet balance and starts a wallet top-up. When the activity opens with
 * a "state" extra, it shows a payment status banner and hides it eight seconds later. It then
 * requests the wallet charge for the user through ApiBase and writes the formatted credit into
 * tvWalletAmount. Preset buttons fill the amount field, and the charge button hands that amount to
 * an external payment page.
 */
package com.dalretix.android.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.dalretix.android.Model.OneWallet
import com.dalretix.android.Model.User
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.Util
import com.dalretix.android.databinding.ActivityWalletBinding

class WalletActivity : AppCompatActivity() {


    private lateinit var binding: ActivityWalletBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The address loader is hidden at start, and nothing in this activity shows it again.
        binding.loadingAddress.visibility = View.GONE

        // Runs only when the launching intent has extras; a missing "state" key matches no branch,
        // so the banner appears with whatever text it already holds.
        intent.extras?.let {
            val state = it.getString("state", "")
            binding.tvStatus.visibility = View.VISIBLE

            when (state) {
                "ok" -> binding.tvStatus.text = "پرداخت با موفقیت انجام شد"
                "error" -> binding.tvStatus.text = "خطا در پرداخت"
                "cancel" -> binding.tvStatus.text = "پرداخت شما لغو شده است"
            }

            // The hide is posted on the main looper whichever state matched, so the banner always
            // disappears after 8000 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.tvStatus.visibility = View.GONE
            }, 8000)
        }

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.tvBack.setOnClickListener { onBackPressed() }


        // The spinner is shown before the request, and onResult hides it again.
        findViewById<ProgressBar>(R.id.progressWallet).visibility = View.VISIBLE
        val user: User = SharedPreferencesHelper(this).user

        // The request is keyed by the id of the user read from SharedPreferencesHelper.
        val walletCharge = WebServiceFactory.create(this, false).getWalletCharge(user.id.toString())
        // ApiBase runs the call and reports back through this delegate: onSuccess fills the
        // balance and onResult clears the spinner.
        ApiBase(this).execute(walletCharge, object : ApiDelegates.OnWebServicesResponse {

            override fun onSuccess(response: Any) {
                try {
                    // The response arrives as Any, so it is serialized back to JSON and parsed as
                    // OneWallet; a shape mismatch or a missing wallet throws and lands in the
                    // toast.
                    val json = Gson().toJsonTree(response).asJsonObject.toString()
                    val oneWallet = Gson().fromJson(json, OneWallet::class.java)
                    // The credit is passed through Util.getFormattedPrice and given a currency
                    // suffix.
                    findViewById<TextView>(R.id.tvWalletAmount).text =
                        Util.getFormattedPrice(oneWallet.wallet.credit.toString()) + " ریال"
                }catch (ex:Exception){
                    ex.printStackTrace()
                    Toast.makeText(this@WalletActivity, "خطا در دریافت موجود کیف پول", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailed(error: String) {
            }

            override fun onLogOut() {
            }

            override fun onResult(code: Int) {

                findViewById<ProgressBar>(R.id.progressWallet).visibility = View.GONE
            }


        })

// Each preset button overwrites the amount field with a fixed value; for example, tv50 writes
// 500000 and tv1000 writes 10000000.
binding.tv50.setOnClickListener {
    binding.etValue.setText("500000")

}

binding.tv100.setOnClickListener {
    binding.etValue.setText("1000000")

}


        binding.tv200.setOnClickListener {
    binding.etValue.setText("2000000")

}


        binding.tv400 .setOnClickListener {
    binding.etValue.setText("4000000")

}



        binding.tv500.setOnClickListener {
    binding.etValue.setText("5000000")

}


        binding.tv1000.setOnClickListener {
    binding.etValue.setText("10000000")

}



        binding.tvCharge.setOnClickListener {
            val amount: String = binding.etValue.textWithoutCommas

            val userId = user.id.toString()

            // Only emptiness is checked, so any non-empty text is sent as the amount.
            if(amount.isNotEmpty()) {
                // The device, user id and amount are concatenated as query parameters, and
                // ACTION_VIEW hands the page to an external handler such as a browser.
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://core.shop.example/api/panel/payment/transaction_wallet/" +
                                "?device=android&user_id=" + userId + "&amount=" + amount
                    )
                )
                startActivity(intent)

            }else
            {
// An empty amount only shows this toast, and nothing is opened.
Toast.makeText(this,"مبلغ را وارد کنید.",Toast.LENGTH_LONG).show()
            }

        }
    }
}
