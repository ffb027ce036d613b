/*
 * Shows the stored user's phone, name and email and lets only the email be edited and sent to the
 * server. onCreate reads the user once from SharedPreferencesHelper. The Save handler changes that
 * same object's email and passes it to sendEditUserEmail, which writes it back and closes the
 * screen only when the server's reply parses. Log-out clears stored data first and then restarts
 * at LoginActivity.
 */
package com.dalretix.android.Profile

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Model.NewAddressParent
import com.dalretix.android.Model.User
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.databinding.ActivityProfileBinding

import retrofit2.Call

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val context = this@ProfileActivity
        binding.btnBack.setOnClickListener {
            context.finish()
        }
        binding.btnExitAccount.setOnClickListener {
            clearAllData()
            startLoginActivity()
        }
        // The Save listener captures this object, so its email changes in memory before the
        // request is sent. If the request does not succeed, the stored copy keeps the old email.
        val user = SharedPreferencesHelper(context).user
        binding.etPhone.setText(user.phone.toString())
        binding.etUserName.setText(user.name.toString())
        binding.etEmail.setText(user.email.toString())

        binding.btnSave.setOnClickListener {
            user.email = binding.etEmail.text.toString()
            sendEditUserEmail(user)
        }

    }

    private fun startLoginActivity() {
        val context = this
        Toast.makeText(context, "در حال خروج از حساب کاربری", Toast.LENGTH_LONG).show()
        val intent = Intent(context, LoginActivity::class.java)
        // finishAffinity closes this activity and the ones beneath it in the task that share its
        // affinity, so Back from the login screen cannot return to them.
        finishAffinity()
        startActivity(intent)
    }

    fun sendEditUserEmail(user: User) {
        // Only the edited email and the user's id are sent; phone and name are not.
        val call: Call<Any> = WebServiceFactory.create(this, true)
            .editUser(user.email.toString(), user.id)
        ApiBase(this).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onResult(code: Int) {
            }

            override fun onSuccess(response: Any) {
                try {
                    // The reply arrives as an untyped object, so it is turned into a JSON tree and
                    // back to text to be read as NewAddressParent. asJsonObject throws if the
                    // reply is not a JSON object.
                    val myApiResponse = Gson().toJsonTree(response).asJsonObject.toString()
                    // Parsing validates the response; a malformed body falls through to the error toast
                    val parent: NewAddressParent =
                        Gson().fromJson(myApiResponse, NewAddressParent::class.java)

                    // Preferences are updated only after parsing succeeds.
                    SharedPreferencesHelper(this@ProfileActivity).saveJustUser(user)
                    Toast.makeText(this@ProfileActivity, "مشخصات با موفقیت ثبت شد", Toast.LENGTH_LONG).show()
                    this@ProfileActivity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@ProfileActivity, "مشکلی در سیستم به وجود آمده", Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailed(error: String) {
            }

            override fun onLogOut() {
            }
        })
    }

    /**
     * Runs before startLoginActivity, so no cart, token or account data is left stored when the
     * login screen opens.
     */
    private fun clearAllData(){
        val pref = SharedPreferencesHelper(this@ProfileActivity)
        pref.clearProductsSharedPreferences()
        pref.clearUserAndToken()
        pref.clearAgency()
        pref.clearCart()
        pref.clearVarieties()
        pref.clearPaid()
    }

}
