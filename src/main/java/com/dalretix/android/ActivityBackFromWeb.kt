package com.dalretix.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.wallet.WalletActivity

class ActivityBackFromWeb : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent.data becomes the string "null" in the template, so it falls to the else
        // branch.
        when {
            //returned from wallet
            "${intent.data}".contains("back_to_wallet") -> {

                // For example, ".../back_to_wallet/status=ok" splits into two parts, and the
                // second is "/status=ok"; ".../back_to_wallet" gives an empty second part.
                val responseData = intent.data.toString().split("back_to_wallet")
                val backToWallet = Intent(this, WalletActivity::class.java)

                //the part after the marker, empty when nothing follows it
                if (responseData.size > 1) {
                    // This is the text after the first "=". It is null when there is none, and
                    // then no "state" extra is set.
                    val responseResult = responseData[1].split("=").getOrNull(1)

                    // Values other than cancel, ok and error leave "state" unset, but the wallet
                    // screen still opens.
                    when(responseResult) {
                        "cancel" -> {
                            backToWallet.putExtra("state", "cancel")
                        }

                        "ok" -> {
                            backToWallet.putExtra("state", "ok")
                        }

                        "error" -> {
                            backToWallet.putExtra("state", "error")
                        }
                    }

                    // The marker was found above, so this is always reached.
                    startActivity(backToWallet)
                    finish()
                }
            } else -> {
                val callbackUrl = intent.getStringExtra(getString(R.string.RETURN_CALLBACK_URL))
                val refID = intent.getStringExtra(getString(R.string.RETURN_REF_ID))
                val finalAmount = intent.getStringExtra(getString(R.string.RETURN_FINAL_AMOUNT))
                val resCode = intent.getStringExtra(getString(R.string.RETURN_RES_CODE))
                val saleOrderId = intent.getStringExtra(getString(R.string.RETURN_SALE_ORDER_ID))
                val saleReferenceId = intent.getStringExtra(getString(R.string.RETURN_SALE_REFERENCE_ID))
                val holderName = intent.getStringExtra(getString(R.string.RETURN_CARD_HOLDER_INFO))
                val holderCardNumber = intent.getStringExtra(getString(R.string.RETURN_CARD_HOLDER_PAN))

                backToMain()
            }
        }
    }

    //opens the history screen as a fresh task
    private fun backToMain() {
        val intent = Intent(this, HistoryActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK works only together with NEW_TASK. Together they drop the
        // existing back stack, so Back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }


}
