/*
 * Lets the user pick an agency and stores it before opening MainActivity. onCreate builds the grid
 * and adapter, then requests the agencies for the saved user. Their response is appended to
 * branchList, the list the adapter shares. The chosen agency comes back through OnSelectBranch
 * into branchChoice, which the select button reads.
 */
package com.dalretix.android.Agency

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Model.Agency
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.databinding.ActivityAgencyBinding

class AgencyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAgencyBinding
    /**
     * This instance is handed to AgenciesAdapter, so adding to it here changes what the adapter
     * shows.
     */
    private val branchList = mutableListOf<Agency>()
    private var branchChoice: Agency? = null
    private lateinit var adapter: AgenciesAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Until a response arrives, only the loading view shows, so the user cannot confirm before
        // any agency is listed.
        binding.btnSelectBranch.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The views must be set up first, because onSuccess uses the lateinit adapter, which would
        // throw if unset.
        initializeViews()
        getAgencies()
    }

    private fun getAgencies() {
        val call = WebServiceFactory.create(this, false).getAgencies(true,
            SharedPreferencesHelper(this).user.id
        )
        ApiBase(this).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                try {
                    binding.btnSelectBranch.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE
                    // The response arrives as Any, so it is turned into a JSON tree and parsed
                    // into typed Agency objects. asJsonArray throws if the response is not an
                    // array, and the catch below shows an error toast.
                    val responseJsonArray = Gson().toJsonTree(response).asJsonArray
                    val agencies =
                        Gson().fromJson<List<Agency>>(
                            responseJsonArray.toString(),
                            object : TypeToken<List<Agency?>?>() {}.type
                        )
                    // Each success appends, so a second request would duplicate entries; only
                    // onCreate starts one.
                    branchList.addAll(agencies)
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@AgencyActivity,
                        "مشکلی در سیستم به وجود آمده",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailed(error: String) {
                // Only the no-connection error gets a message; any other failure just hides the
                // button and the loading view.
                if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                    Toast.makeText(
                        this@AgencyActivity,
                        getString(R.string.MSG_CHECK_INTERNET_CONNECTIONS),
                        Toast.LENGTH_LONG
                    ).show()
                }
                binding.btnSelectBranch.visibility = View.GONE
                binding.loading.visibility = View.GONE
            }

            override fun onLogOut() {

            }

            override fun onResult(code: Int) {
            }

        })
    }


    private fun initializeViews() {
        binding.rvBranches.layoutManager = GridLayoutManager(this, 2)
        // The callback only records the choice; nothing is saved until the button is pressed.
        adapter = AgenciesAdapter(this, branchList, object : OnSelectBranch {
            override fun selectYourBranch(branch: Agency) {
                branchChoice = branch
            }
        })
        binding.rvBranches.adapter = adapter
        binding.btnSelectBranch.setOnClickListener {
            // With no card tapped, the button does nothing.
            if (branchChoice != null) {
                val intent = Intent(this, MainActivity::class.java)

                // The agency is saved before MainActivity starts, so it can be read there.
                SharedPreferencesHelper(this).saveAgency(branchChoice!!)
                finishAfterTransition()
                startActivity(intent)
            }
        }
    }

}
