/*
 * Shows the signed-in user's past orders in a list fetched from the order web service. onCreate
 * reads the user id from shared preferences, attaches an adapter to paidList, and then either
 * requests the history or opens the no-internet screen. showNoInternetScreen and the
 * noInternetLauncher callback share isNoInternetScreenVisible, so only one no-internet screen is
 * opened at a time. When that screen closes, the request is retried if the network is back;
 * otherwise the screen opens again. The bottom navigation switches screens and finishes this one,
 * and the back button must be pressed twice within two seconds to exit.
 */
package com.dalretix.android.History

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import com.dalretix.android.CartScreen.CartActivity
import com.dalretix.android.Main.DialogSupport
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Model.Paid
import com.dalretix.android.Model.PaidList
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.NoInternetActivity
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.databinding.ActivityHistoryBinding
import com.dalretix.android.isNetworkConnected

class HistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHistoryBinding
    private var userId: Int = 0
    private lateinit var spHelper: SharedPreferencesHelper
    /**
     * Time in milliseconds of the last back press. Starting at 0 makes the first press always show
     * the toast, because 0 + 2000 is far below the current time.
     */
    private var pressedTime: Long = 0


    /**
     * The adapter keeps a reference to this same list, so it is cleared and refilled rather than
     * reassigned, and notifyDataSetChanged then shows the new rows.
     */
    private val paidList = mutableListOf<Paid>()
    private var isNoInternetScreenVisible = false // متغیر پرچم

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. The result itself is ignored, and only the current network state
     * decides what happens next.
     */
    private val noInternetLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // این کد پس از بسته شدن NoInternetActivity اجرا می‌شود
            isNoInternetScreenVisible = false // پرچم را ریست می‌کنیم

            // forceReload clears the rows from an earlier load before the new request starts.
            if (isNetworkConnected(this)) {
                // اگر اینترنت وصل شده، داده‌ها را رفرش کن
                requestUserHistory(userId, true)
            } else {
                // اگر هنوز اینترنت وصل نشده، مجدداً نمایش بده
                showNoInternetScreen()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the default night mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // نمایش فوری پروگرس بار
        binding.pbLoading.visibility = View.VISIBLE

        addOnBackPressExit()
        spHelper = SharedPreferencesHelper(this)
        setupBottomNavigation()
        // Depends on spHelper being created on the line above.
        userId = spHelper.user.id

        // The adapter must exist before any request, because onSuccess dereferences it with !!.
        setupHistoryAdapter() // <-- Adapter را برای نمایش اولیه آماده کن

        // بررسی اتصال شبکه
        if (!isNetworkConnected(this)) {
            binding.pbLoading.visibility = View.GONE // حتما پروگرس بار را مخفی کن
            showNoInternetScreen()
        } else {
            // اگر شبکه متصل است، درخواست داده را ارسال کن (پروگرس بار در آنجا مخفی می شود)
            requestUserHistory(userId)
        }

        // Retries with forceReload when the network is up; otherwise it reopens the no-internet
        // screen, which the flag keeps to a single instance.
        binding.btnTryAgain.setOnClickListener {
            // منطق دکمه "تلاش مجدد"
            if (isNetworkConnected(this)) {
                requestUserHistory(userId, true)
            } else {
                showNoInternetScreen()
            }
        }
    }


    private fun setupHistoryAdapter() {
        binding.rvHistory.layoutManager = LinearLayoutManager(this)

        // 💡 اتصال Adapter به RecyclerView و ارسال paidList خالی
        // پروگرس بار در onCreate کنترل می شود و پس از موفقیت/شکست، مخفی می شود.
        binding.rvHistory.adapter = HistoryAdapter(this, paidList)
    }

    /**
     * Hides the retry and empty views, shows progress, and calls getUserOrders for the user; the
     * callback fills paidList. With no network it only hides progress and opens the no-internet
     * screen.
     */
    private fun requestUserHistory(userId: Int, forceReload: Boolean = false) {
        if (!isNetworkConnected(this)) {
            binding.pbLoading.visibility = View.GONE
            showNoInternetScreen()
            return
        }

        binding.layoutTryAgain.visibility = View.GONE
        binding.viewNoCart.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE

        if (forceReload) {
            paidList.clear()
            binding.rvHistory.adapter?.notifyDataSetChanged()
        }

        val call = WebServiceFactory.create(this, false)
            .getUserOrders(userId)

        ApiBase(this).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(response: Any) {
                    try {
                        // The response arrives untyped, so it goes through a Gson tree to a JSON
                        // string and is parsed again as PaidList. A mismatched shape, or a null
                        // result reaching addAll, lands in the catch below.
                        val jsonString = Gson().toJsonTree(response).asJsonObject.toString()
                        val list = Gson().fromJson(jsonString, PaidList::class.java)

                        paidList.clear()
                        paidList.addAll(list.result)

                        binding.pbLoading.visibility = View.GONE
                        // viewNoCart was hidden at the start of the request, so it shows only when
                        // this load returned no orders.
                        if (paidList.isEmpty()) binding.viewNoCart.visibility = View.VISIBLE

                        binding.rvHistory.adapter!!.notifyDataSetChanged()

                    } catch (e: Exception) {
                        binding.pbLoading.visibility = View.GONE
                        Toast.makeText(this@HistoryActivity, "خطا در پردازش اطلاعات ${e.message}", Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }
                }

                // Any error other than the no-internet string only hides the progress bar, with no
                // message or retry layout.
                override fun onFailed(error: String) {
                    binding.pbLoading.visibility = View.GONE
                    if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                        binding.layoutTryAgain.visibility = View.VISIBLE
                        showNoInternetScreen()
                    }
                }

                override fun onLogOut() {}
                override fun onResult(code: Int) {}
            }, false, true
        )
    }

    /**
     * Starts the target screen with the navigation bar as the shared element, so the bar appears
     * to stay in place. CLEAR_TOP with SINGLE_TOP reuses an existing instance that is already in
     * the task, and overridePendingTransition(0, 0) turns off the default window animation.
     */
    fun NavigationBarView.startActivityWithNavBarSharedTransition(activity: Activity, intent: Intent) {
        val options = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            this,  // the shared view
            activity.getString(R.string.nav_view_shared_element_transition_name)  // the transition name of the shared view
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent, options.toBundle())
        overridePendingTransition(0, 0)
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_home -> {
                    val intent = Intent(this, MainActivity::class.java)
                    binding.bottomNavigation.startActivityWithNavBarSharedTransition(this, intent)
                    // Finishing keeps this screen out of the back stack after switching tabs.
                    finish()
                    true
                }

                R.id.nav_cart -> {

                    val intent = Intent(this, CartActivity::class.java)
                    binding.bottomNavigation.startActivityWithNavBarSharedTransition(this, intent)
                    finish()
                    true
                }

                // Support opens a dialog instead of a screen. Its onCall opens the dialer with the
                // number already filled in; ACTION_DIAL does not place the call itself.
                R.id.nav_support -> {
                    DialogSupport.newInstance(object : DialogSupport.Interaction {
                        override fun onCall() {
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse("tel:02155550123")
                            }
                            startActivity(intent)
                        }

                    }).show(supportFragmentManager, "dialogSupport")

                    true
                }

                else -> false
            }
        }
    }

    private fun addOnBackPressExit() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: a press at 10000 ms stores 10000. A second press at 11500 ms passes the
                // check because 12000 > 11500, and the app exits. If the second press comes at
                // 12500 ms instead, the toast shows again.
                if (pressedTime + 2000 > System.currentTimeMillis()) {
                    finishAffinity()
                    try {
                        (this@HistoryActivity.applicationContext as MainActivity).finishAffinity()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        (this@HistoryActivity.applicationContext as CartActivity).finishAffinity()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        baseContext,
                        "برای خروج دوباره کلیک کنید",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Updated on every press, so a slow second press starts a new two-second window.
                pressedTime = System.currentTimeMillis()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the history item on return, since another item such as support may have been
        // left selected.
        binding.bottomNavigation.menu.findItem(R.id.nav_history).isChecked = true
        // onResume also runs right after onCreate. If onCreate has already opened the no-internet
        // screen, the flag stops a second launch.
        if (!isNetworkConnected(this)) {
            showNoInternetScreen()
        }
    }

    /**
     * The flag is set before launching and cleared only in the noInternetLauncher callback, so
     * repeated calls while that screen is open do nothing.
     */
    private fun showNoInternetScreen() {
        // 💡 اگر صفحه نمایش داده شده باشد، از باز شدن مجدد جلوگیری کن
        if (isNoInternetScreenVisible) return

        isNoInternetScreenVisible = true // <-- تنظیم پرچم
        val intent = Intent(this, NoInternetActivity::class.java)
        noInternetLauncher.launch(intent) // <-- اجرای رجیستر شده
    }

}
