/*
 * MainActivity is the shop's home screen: an agency picker, a horizontal strip of varieties, a
 * searchable product list and bottom navigation. On start it shows any varieties cached in shared
 * preferences, then requests sliders, agencies and a fresh varieties list from the server. A
 * varieties response replaces the in-memory lists, applies the saved cart's counts to the
 * products, and passes all products to updateDisplayedProducts. That method builds a lowercase
 * name index off the main thread and hands the list to loadProductsProgressively, which fills the
 * adapter's list in batches. Search filters that index after a 200 ms pause, and three jobs
 * (indexing, loading, search) cancel their own earlier runs so only the newest result reaches the
 * list.
 */
package com.dalretix.android.Main

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.dalretix.android.Address.AddressActivity
import com.dalretix.android.CartScreen.CartActivity
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Model.Agency
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.Paid
import com.dalretix.android.Model.Product
import com.dalretix.android.Model.Variety
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.NoInternetActivity
import com.dalretix.android.Profile.ProfileActivity
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.databinding.ActivityMainBinding
import com.dalretix.android.isNetworkConnected
import com.dalretix.android.wallet.WalletActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import java.util.Locale

/**
 * Lists handed to adapters are shared by reference, so they are cleared and refilled in place
 * rather than reassigned, and each change is followed by a notify call on the matching adapter.
 */
class MainActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    //Views
    lateinit var binding: ActivityMainBinding
    /**
     * Created in setupProductsAdapter, which onCreate runs before clearCategoriesAndProducts,
     * because that method notifies this adapter.
     */
    private lateinit var productsAdapter: ProductsAdapter
    /**
     * Built in initializeAgencySpinner as the agency popup's content; getAgencies refreshes its
     * adapter once the list arrives.
     */
    lateinit var agencyRV: RecyclerView
    /**
     * Supplies the agency id for the varieties request; when it is null that request is sent with
     * agency id 0.
     */
    private var currentAgency: Agency? = null

    // Data
    lateinit var spHelper: SharedPreferencesHelper
    /**
     * Only its emptiness is read here, to decide whether requestInitialData must fetch sliders
     * again.
     */
    var carouselList: MutableList<CarouselItem> = mutableListOf()
    /**
     * The same instance is given to VarietyAdapter, and its products carry the cartCount values
     * that updateProductsCountByCart writes.
     */
    val initialOuterVarieties = mutableListOf<Variety>()
    /**
     * Exactly the rows the products adapter shows; only loadProductsProgressively,
     * publishFilteredProducts and the clearing code write to it.
     */
    private var currentProductsInVariety = mutableListOf<Product>()
    /**
     * The unfiltered list for the current selection; when the query becomes empty, applySearch
     * restores the rows from it.
     */
    private val currentFullProducts = mutableListOf<Product>()
    /**
     * Each product paired with its lowercased name, in the same order as currentFullProducts; both
     * are rebuilt together in updateDisplayedProducts.
     */
    private val productSearchIndex = mutableListOf<Pair<Product, String>>()
    var agencies: MutableList<Agency> = mutableListOf()
    var isLoadingProducts = false
    /**
     * The first onResume follows onCreate, which already applies cart counts while loading, so the
     * cart refresh is skipped that one time.
     */
    private var isThisFirstOnResume = true

    // RecyclerView Optimization
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Rows appended per background step, also used as the item view cache size.
     */
    private val productBatchSize = 30
    /**
     * Rows inserted at once before batching starts; for example 120 products load as 50, then 30,
     * 30 and 10.
     */
    private val firstBatchSize = 50

    // Debounce for search
    private var searchJob: Job? = null
    /**
     * Lets a newer updateDisplayedProducts call discard an index still being built, so only the
     * latest list is published.
     */
    private var indexingJob: Job? = null
    /**
     * Cancelled before any other code rewrites currentProductsInVariety, so an old batch cannot be
     * appended to a new list.
     */
    private var loadingJob: Job? = null
    /**
     * Prevents a second NoInternetActivity from opening while one is already showing; the launcher
     * callback resets it.
     */
    private var isNoInternetScreenVisible = false

    /**
     * Whatever the result code, the flag is cleared first; a restored connection triggers a forced
     * reload, otherwise the screen opens again.
     */
    private val noInternetLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        isNoInternetScreenVisible = false
        if (isNetworkConnected(this)) {
            binding.loadingContainer.visibility = View.VISIBLE
            requestInitialData(forceRefresh = true)
        } else {
            showNoInternetScreen()
        }
    }

    /**
     * The order of setup matters: the products adapter must exist before
     * clearCategoriesAndProducts, and cached varieties are shown before the network request so the
     * screen is not empty while it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        spHelper = SharedPreferencesHelper(this)
        spHelper.setPostEnterMainActivity()

        // Pre-request notification permission for Android 13+
        requestNotificationPermissionIfNeeded()

        // Show loading until agencies and varieties are loaded
        binding.loadingContainer.visibility = View.VISIBLE
        binding.viewTryAgain.visibility = View.GONE

        addOnBackPressExit()

        binding.btnAvatar.setOnClickListener {
            showAvatarPopup()
        }

        // Retry hides the retry view and forces a full reload when online; offline it opens the
        // no-internet screen.
        binding.btnTryAgain.setOnClickListener {
            if (isNetworkConnected(this)) {
                binding.pbLoading.visibility = View.VISIBLE
                binding.viewTryAgain.visibility = View.GONE
                requestInitialData(forceRefresh = true)
            } else {
                showNoInternetScreen()
            }
        }

        currentAgency = spHelper.currentAgency

        setupProductsAdapter()

        // afterTextChanged fires on every edit; applySearch does the debouncing, so the watcher
        // needs no delay of its own.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                applySearch(s?.toString().orEmpty())
            }
        })

        // Both the agency popup and the variety strip are set up before the lists are cleared, so
        // their adapters can be notified.
        initializeAgencySpinner()
        initializeVarietiesAdapter()

        clearCategoriesAndProducts()

        // Load cached data for immediate display
        loadCachedVarieties()

        // When offline the spinner is hidden; any cached varieties loaded just above stay visible
        // behind the no-internet screen.
        if (isNetworkConnected(this)) {
            // Request fresh data
            requestInitialData(forceRefresh = true)
        } else {
            binding.loadingContainer.visibility = View.GONE
            showNoInternetScreen()
        }

        setupBottomNavigation()
    }

    /**
     * Time of the last back press, in milliseconds; 0 means the first press always shows the
     * toast.
     */
    private var pressedTime: Long = 0

    private fun addOnBackPressExit() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A second press within 2000 ms closes the task. For example, with pressedTime at
                // 10000, a press at 11500 exits, while a press at 12500 only shows the toast.
                if (pressedTime + 2000 > System.currentTimeMillis()) {
                    finishAffinity()

                    try {
                        val cartActivity = applicationContext as CartActivity
                        cartActivity.finishAffinity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val historyActivity = applicationContext as HistoryActivity
                        historyActivity.finishAffinity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(baseContext, "برای خروج دوباره کلیک کنید", Toast.LENGTH_SHORT).show()
                }
                // Updated on every press, so each toast starts a new two-second window.
                pressedTime = System.currentTimeMillis()
            }
        })
    }

    /**
     * The strip scrolls horizontally. Choosing a variety shows its own product list, and opens a
     * detail dialog only when the variety has a non-null description.
     */
    private fun initializeVarietiesAdapter() {
        val varietyLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategoriesList.layoutManager = varietyLayoutManager
        binding.rvCategoriesList.adapter = VarietyAdapter(this, initialOuterVarieties, object :
            OnVarietySelected {
            override fun selectVariety(productList: List<Product>, variety: Variety) {
                // This also replaces the full list and the search index, so a later search matches
                // only inside the chosen variety.
                updateDisplayedProducts(productList)
                variety.description?.let {
                    DialogCategoryDetail.newInstance(variety.name, it)
                        .show(supportFragmentManager, "dialogCategoryDetail")
                }
            }
        })
    }

    /**
     * The adapter receives currentProductsInVariety itself, so the batch and search code change
     * the rows by mutating that list and calling notify.
     */
    private fun setupProductsAdapter() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvProducts.layoutManager = layoutManager
        productsAdapter = ProductsAdapter(isCartActivity = false, this, currentProductsInVariety)
        binding.rvProducts.adapter = productsAdapter
        binding.rvProducts.setHasFixedSize(true)
        binding.rvProducts.setRecycledViewPool(recycledViewPool)
        binding.rvProducts.setItemViewCacheSize(productBatchSize)

        // The listener receives the layout manager and this activity.
        binding.rvProducts.addOnScrollListener(ProductsScrollListener(layoutManager, this))
    }

    /**
     * Returning true marks the tapped item as selected. Any other id, including home, returns
     * false, so the bar's selection stays unchanged.
     */
    private fun setupBottomNavigation() {
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_history -> {
                    val intentHist = Intent(this, HistoryActivity::class.java)
                    binding.bottomNavigation.startActivityWithNavBarSharedTransition(this, intentHist)
                    return@setOnItemSelectedListener true
                }

                R.id.nav_cart -> {
                    val intentCart = Intent(this, CartActivity::class.java)
                    binding.bottomNavigation.startActivityWithNavBarSharedTransition(this, intentCart)
                    return@setOnItemSelectedListener true
                }

                R.id.nav_support -> {
                    DialogSupport.newInstance(DialogSupportInteraction(this))
                        .show(supportFragmentManager, "dialogSupport")
                    return@setOnItemSelectedListener true
                }
            }
            return@setOnItemSelectedListener false
        }
    }

    /**
     * The popup's RecyclerView shares the agencies list with AgencyAdapter; getAgencies fills that
     * list later, so the popup is empty until the response arrives.
     */
    private fun initializeAgencySpinner() {
        currentAgency = spHelper.currentAgency
        binding.tvAgency.text = currentAgency?.name

        val popup = PopupWindow(
            binding.spnBranches,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        agencyRV = RecyclerView(this)
        popup.contentView = agencyRV
        agencyRV.layoutManager = LinearLayoutManager(this)

        val agencySelection = object : OnAgencySelection {
            override fun agencySelected(agency: Agency) {
                // Selecting the agency already shown does nothing; the check compares its name
                // with the label text.
                if (agency.name == binding.tvAgency.text) return

                binding.tvAgency.text = agency.name

                // Update selection states
                agencies.forEach { it.isSelected = false }
                agency.isSelected = true

                agencyRV.adapter!!.notifyDataSetChanged()

                // The order matters: the new agency is stored, product preferences and the cart
                // for this user and agency are cleared, and the in-memory lists are emptied.
                // currentAgency is set before requestVarietiesList because that request reads its
                // id.
                SharedPreferencesHelper(this@MainActivity).saveAgency(agency)
                spHelper.clearProductsSharedPreferences()

                spHelper.clearCartAfterChangeAgency(spHelper.user.id, agency.id)

                clearCategoriesAndProducts()
                currentAgency = agency
                requestVarietiesList()

                popup.dismiss()
            }
        }

        agencyRV.adapter = AgencyAdapter(this, agencies, agencySelection)

        popup.setOnDismissListener { }

        binding.spnBranches.setOnClickListener {
            popup.showAsDropDown(binding.spnBranches, 0, 0)
        }
    }

    /**
     * A new popup is built on each tap. Its items open the profile, address and wallet screens,
     * and the exit item asks for confirmation before logging out.
     */
    private fun showAvatarPopup() {
        val popup =
            PopupWindow(binding.btnAvatar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val popupView =
            layoutInflater.inflate(
                R.layout.popup_profile_drop_down,
                null,
                true
            )
        popup.contentView = popupView
        popup.showAsDropDown(binding.btnAvatar, 0, 0)

        popup.contentView.findViewById<MaterialTextView>(R.id.tv_profile).setOnClickListener {
            val profileIntent = Intent(this, ProfileActivity::class.java)
            startActivity(profileIntent)
        }

        popup.contentView.findViewById<MaterialTextView>(R.id.tv_address).setOnClickListener {
            startActivity(Intent(this, AddressActivity::class.java))
        }

        popup.contentView.findViewById<LinearLayout>(R.id.linWallet).setOnClickListener {
            val intent = Intent(this, WalletActivity::class.java)
            startActivity(intent)
        }

        // خروج
        popup.contentView.findViewById<MaterialTextView>(R.id.tv_exit).setOnClickListener {
            val dialogBuilder = MaterialAlertDialogBuilder(this)
            dialogBuilder.setTitle(getString(R.string.global_exit_from_account))
            dialogBuilder.setMessage(getString(R.string.global_exit_question))
            dialogBuilder.setPositiveButton(
                getString(R.string.global_yes),
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                    // Stored data is cleared before the login screen starts, so the next session
                    // begins without the old user, agency, cart or varieties.
                    clearAllData()
                    startLoginActivity()
                })
            dialogBuilder.setNegativeButton(
                getString(R.string.global_no),
                { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                })
            dialogBuilder.setCancelable(true)
            dialogBuilder.show()
        }

        // دریافت مبلغ کیف پول
        val progressBar = popup.contentView.findViewById<ProgressBar>(R.id.progressWallet)
        // The progress bar is shown while the wallet charge is requested. The response goes to
        // AvatarWalletResponse together with this popup.
        progressBar.visibility = View.VISIBLE

        // The balance is requested for the stored user on every opening of the popup.
        val webServices = WebServiceFactory.create(this, false)
        val user = spHelper.user
        val call = webServices.getWalletCharge(user.id.toString())
        val apiBase = ApiBase(this)
        apiBase.execute(call, AvatarWalletResponse(popup, this))


    }
    /**
     * finishAffinity closes this activity and the ones below it in the task, and the login screen
     * is then started on its own.
     */
    private fun startLoginActivity() {
        Toast.makeText(this, "در حال خروج از حساب کاربری", Toast.LENGTH_LONG).show()
        val loginIntent = Intent(this, LoginActivity::class.java)
        finishAffinity()
        startActivity(loginIntent)
    }

    /**
     * Each stored group is cleared in turn: products, user and token, agency, cart, varieties and
     * paid data.
     */
    private fun clearAllData() {
        val sharedPreferencesHelper = SharedPreferencesHelper(this)
        sharedPreferencesHelper.clearProductsSharedPreferences()
        sharedPreferencesHelper.clearUserAndToken()
        sharedPreferencesHelper.clearAgency()
        sharedPreferencesHelper.clearCart()
        sharedPreferencesHelper.clearVarieties()
        sharedPreferencesHelper.clearPaid()
    }

    private fun clearProductsCart() {
        SharedPreferencesHelper(this).clearProductsSharedPreferences()
    }

    /**
     * Each cart entry is split on underscores. Part 0 is the product id, part 1 the grade, part 2
     * either "none" or a weighting id, and part 3 the count. For example, "12_g_none_3" sets
     * cartCount 3 on product 12 with grade g in every variety. "12_g_7_2" sets 2 on weighting 7 of
     * any product whose grade is g. A malformed entry throws, and the catch shows a toast; entries
     * handled before it keep their counts.
     */
    fun updateProductsCountByCart(cart: Cart) {
        try {
            // Counts are reset first, so products no longer in the cart show zero.
            makeAllProductsCountZero()
            for (cartProduct in cart.productsList) {
                val cartArray = cartProduct.split("_")
                if (cartArray[2] == "none") {
                    // Every variety is searched because one product can appear in several;
                    // indexOfFirst updates only the first match in each variety.
                    for (outerVariety in initialOuterVarieties) {
                        val innerIndex =
                            outerVariety.productsList.indexOfFirst { it.id == cartArray[0].toInt() && it.grade == cartArray[1] }
                        if (innerIndex != -1) {
                            outerVariety.productsList[innerIndex].cartCount = cartArray[3].toInt()
                        }
                    }
                } else {
                    for (outerVariety in initialOuterVarieties) {
                        for (product in outerVariety.productsList) {
                            // In this branch a match needs the weighting id and the product's
                            // grade; the product id in part 0 is not compared.
                            val innerIndex = product.weighteningList.indexOfFirst { it.id == cartArray[2].toInt() && product.grade == cartArray[1] }
                            if (innerIndex != -1) {
                                product.weighteningList[innerIndex].cartCount = cartArray[3].toInt()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "در بروز رسانی سبد خرید مشکلی به وجود آمد", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Gson turns the untyped response into a JSON tree and then into an Agency array. Failures
     * only log and show a toast, and the other callbacks do nothing.
     */
    private fun getAgencies() {
        val webServices = WebServiceFactory.create(this, false)
        val user = spHelper.user
        val call = webServices.getAgencies(true, user.id)
        val apiBase = ApiBase(this)
        apiBase.execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                lifecycleScope.launch {
                    try {
                        val loadedAgencies =
                            Gson().fromJson(Gson().toJsonTree(response), Array<Agency>::class.java)
                        agencies.clear()
                        agencies.addAll(loadedAgencies)

                        // Mark the stored agency as selected
                        agencies.forEach { it.isSelected = it.id == currentAgency?.id }
                        agencyRV.adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        Log.e(
                            "MainActivity",
                            "Exception while handling agencies.",
                            e
                        )
                        Toast.makeText(
                            this@MainActivity,
                            "مشکلی در بارگذاری محصولات به وجود آمد",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailed(error: String) {
            }

            override fun onLogOut() {

            }

            override fun onResult(code: Int) {

            }
        })
    }

    /**
     * A successful response is handled inside lifecycleScope by handleSlidersResponse; failures
     * are ignored.
     */
    private fun getSliders() {
        val webServices = WebServiceFactory.create(this, false)
        val user = spHelper.user
        val call = webServices.getSlider(user.id)
        val apiBase = ApiBase(this)
        apiBase.execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                lifecycleScope.launch { handleSlidersResponse(response) }
            }

            override fun onFailed(error: String) {
            }

            override fun onLogOut() {
            }

            override fun onResult(code: Int) {
            }
        })
    }

    /**
     * The navigation bar is the shared element, under a transition name from resources. SINGLE_TOP
     * together with CLEAR_TOP reuses an existing instance of the target and removes the activities
     * above it. Because this extension is a member of the activity, overridePendingTransition
     * applies to MainActivity.
     */
    fun NavigationBarView.startActivityWithNavBarSharedTransition(
        activity: Activity,
        intent: Intent
    ) {
        val options = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            this,
            activity.getString(R.string.nav_view_shared_element_transition_name)
        ).toBundle()

        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_NO_ANIMATION)

        activity.startActivity(intent, options)

        // Disable default transitions
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * On each return the home item is checked again, the saved cart is applied to the products,
     * the notification permission is requested if still missing, and the connection is checked.
     */
    override fun onResume() {
        super.onResume()
        binding.bottomNavigation.menu.findItem(R.id.nav_home).isChecked = true
        // Only refresh cart if not first resume and products already loaded
       if (!isThisFirstOnResume) {
           updateProductsCountByCart(spHelper.getCart())
           // A full redraw is used because updateProductsCountByCart may change any row's count.
           productsAdapter.notifyDataSetChanged()
       }
        isThisFirstOnResume = false
        requestNotificationPermissionIfNeeded()

        // Check network after returning from Activity Result
        if (!isNetworkConnected(this)) {
            showNoInternetScreen()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Request code sent with the notification permission request.
     */
    private val NOTIFICATION_REQUEST_PERMISSIONS = 4
    private val NOTIFICATION_PERMISSION = arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS)

    private fun requestNotificationPermissionIfNeeded() {
        // The runtime notification permission exists only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, NOTIFICATION_PERMISSION, NOTIFICATION_REQUEST_PERMISSIONS)
            }
        }
    }

    override fun onDestroy() {
        searchJob?.cancel()
        indexingJob?.cancel()
        super.onDestroy()
    }

    /**
     * Products and all of their weighting entries drop to zero; weighting lists that are null or
     * empty are skipped.
     */
    private fun makeAllProductsCountZero() {
        for (outerVariety in initialOuterVarieties) {
            for (product in outerVariety.productsList) {
                product.cartCount = 0
                if (product.weighteningList != null && product.weighteningList.isNotEmpty()) {
                    for (weight in product.weighteningList) {
                        weight.cartCount = 0
                    }
                }
            }
        }
    }

    /**
     * Empties the variety strip, the shown rows and the full list, so the screen stays blank until
     * the next load fills them.
     */
    private fun clearCategoriesAndProducts() {
        initialOuterVarieties.clear()
        currentProductsInVariety.clear()
        currentFullProducts.clear()
        productsAdapter.notifyDataSetChanged()
        binding.rvCategoriesList.adapter?.notifyDataSetChanged()
    }

    /**
     * The cache is applied only when it is non-empty; otherwise the loading view stays until the
     * network response arrives.
     */
    private fun loadCachedVarieties() {
        val cachedVarieties = spHelper.currentVarietiesList
        if (cachedVarieties.isNotEmpty()) {
            initialOuterVarieties.clear()
            initialOuterVarieties.addAll(cachedVarieties)
            // Cart counts are applied before display so the first rows drawn already show them.
            updateProductsCountByCart(spHelper.getCart())
            binding.rvCategoriesList.adapter?.notifyDataSetChanged()

            // Products are flattened in variety order, so a product that appears in two varieties
            // is listed twice.
            val allProducts = mutableListOf<Product>()
            cachedVarieties.forEach { allProducts.addAll(it.productsList) }
            updateDisplayedProducts(allProducts)

            binding.loadingContainer.visibility = View.GONE
            binding.viewTryAgain.visibility = View.GONE
        }
    }

    /**
     * Copying and indexing run on Dispatchers.Default. The fields are replaced back on the main
     * thread, and only then do the rows start loading, so the index always matches the list being
     * shown.
     */
    fun updateDisplayedProducts(products: List<Product>) {
        indexingJob?.cancel()
        indexingJob = lifecycleScope.launch {
            val (fullProducts, searchEntries) = withContext(Dispatchers.Default) {
                // The name is lowercased with the default locale to match applySearch. A null name
                // becomes an empty string, which never contains a non-empty query.
                val fullProductsCopy = products.toList()
                fullProductsCopy to fullProductsCopy.map { product ->
                    product to product.name.orEmpty().lowercase(Locale.getDefault())
                }
            }

            currentFullProducts.clear()
            currentFullProducts.addAll(fullProducts)
            productSearchIndex.clear()
            productSearchIndex.addAll(searchEntries)

            loadProductsProgressively(fullProducts)
        }
    }

    /**
     * Load products progressively for better performance
     * Loads first batch immediately, rest in background
     */
    private fun loadProductsProgressively(allProducts: List<Product>) {
        // A newer list replaces the one still loading, so the old batches stop here.
        loadingJob?.cancel()
        // The clear and the first batch run without suspending, so the first 50 rows appear in the
        // same main-thread pass.
        loadingJob = lifecycleScope.launch {
            // Clear and load first batch immediately
            currentProductsInVariety.clear()
            productsAdapter.notifyDataSetChanged()

            val firstBatch = allProducts.take(firstBatchSize.coerceAtMost(allProducts.size))
            currentProductsInVariety.addAll(firstBatch)
            productsAdapter.notifyItemRangeInserted(0, firstBatch.size)

            // Load remaining in background
            if (allProducts.size > firstBatchSize) {
                // With 120 products the loop copies ranges 50 to 80, 80 to 110, then 110 to 120,
                // each inserted at the current end of the list.
                var currentIndex = firstBatchSize
                while (currentIndex < allProducts.size) {
                    // The 50 ms pause is the point where cancelling loadingJob stops further
                    // batches, and it lets the main thread draw between batches.
                    withContext(Dispatchers.Default) {
                        delay(50) // Small delay to prevent UI blocking
                    }

                    val endIndex = (currentIndex + productBatchSize).coerceAtMost(allProducts.size)
                    val batch = allProducts.subList(currentIndex, endIndex)
                    val insertPosition = currentProductsInVariety.size
                    currentProductsInVariety.addAll(batch)
                    productsAdapter.notifyItemRangeInserted(insertPosition, batch.size)

                    currentIndex = endIndex
                }
            }
        }
    }

    /**
     * An empty query cancels any pending search and restores the full list at once, without the
     * debounce. The index is copied on the main thread so the background filter never reads the
     * live list.
     */
    private fun applySearch(query: String) {
        val normalizedQuery = query.trim()
        searchJob?.cancel()

        if (normalizedQuery.isEmpty()) {
            loadProductsProgressively(currentFullProducts.toList())
            return
        }

        val loweredQuery = normalizedQuery.lowercase(Locale.getDefault())
        val searchIndex = productSearchIndex.toList()

        // Each keystroke cancels the previous job during its 200 ms wait. For example, typing "b"
        // 100 ms after "a" drops the search for "a" and filters only for "ab".
        searchJob = lifecycleScope.launch {
            // Debounce - wait 200ms before searching
            delay(200)

            val filteredProducts = withContext(Dispatchers.Default) {
                // Filtering is a case-insensitive substring match made by lowercasing both sides,
                // and it keeps the full list's order.
                searchIndex.mapNotNull { (product, searchableName) ->
                    if (searchableName.contains(loweredQuery)) {
                        product
                    } else {
                        null
                    }
                }
            }

            // Matches are published in one step rather than in batches.
            publishFilteredProducts(filteredProducts)
        }
    }

    fun loadMoreProducts() {}


    /**
     * Download and show the latest varieties list
     */
    private fun requestVarietiesList() {
        // When offline the request is not sent; the retry view and the no-internet screen are
        // shown instead.
        if (!isNetworkConnected(this)) {
            hideLoadingShowNoInternet()
            return
        }
        var agencyId = 0
        // If currentAgency is null the !! throws; the exception is caught and the request is sent
        // with agency id 0.
        try {
            agencyId = currentAgency!!.id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val webServices = WebServiceFactory.create(this, false)
        val call = webServices.getSaleVarietiesList(agencyId, spHelper.user.id)
        val apiBase = ApiBase(this)
        apiBase.execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                lifecycleScope.launch {
                    binding.pbLoading.visibility = View.GONE

                    try {
                        // VarietiesHandler parses and saves the response before any shown data is
                        // touched, so a parse exception leaves the old lists on screen.
                        val handle = VarietiesHandler(spHelper)
                        handle.saveAndHandleResponse(response)

                        initialOuterVarieties.clear()
                        // The loading job is cancelled before the list is cleared, so an old batch
                        // cannot be added after the reset.
                        loadingJob?.cancel()
                        currentProductsInVariety.clear()
                        productsAdapter.notifyDataSetChanged()
                        currentFullProducts.clear()
                        productSearchIndex.clear()
                        spHelper.clearVarieties()

                        // Save to SharedPreferences
                        spHelper.saveCurrentVarietiesList(
                            handle.initialOuterVarieties ?: mutableListOf()
                        )

                        initialOuterVarieties.addAll(
                            handle.initialOuterVarieties ?: mutableListOf()
                        )

                        // Counts are applied to the new varieties before updateDisplayedProducts,
                        // so the rows show cart counts as soon as they appear.
                        updateProductsCountByCart(spHelper.getCart())
                        updateDisplayedProducts(handle.getAllProducts())

                        binding.rvCategoriesList.adapter?.notifyDataSetChanged()

                        // Hide loading after everything is loaded
                        binding.loadingContainer.visibility = View.GONE
                        binding.viewTryAgain.visibility = View.GONE

                    } catch (e: Exception) {
                        Log.e(
                            "MainActivity",
                            "Exception while handling varieties.",
                            e
                        )
                        Toast.makeText(
                            this@MainActivity,
                            "مشکلی در بارگذاری محصولات به وجود آمد",
                            Toast.LENGTH_LONG
                        ).show()
                        binding.loadingContainer.visibility = View.GONE
                    }
                }
            }

            // A failure whose message equals the no-connection string also opens the no-internet
            // screen; any other failure shows the retry button.
            override fun onFailed(error: String) {
                // The error is compared with the no-connection string resource, so this branch
                // depends on ApiBase reporting exactly that text.
                if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                    hideLoadingShowNoInternet()
                } else {
                    binding.pbLoading.visibility = View.GONE
                    binding.viewTryAgain.visibility = View.VISIBLE
                }
            }

            override fun onLogOut() {}
            override fun onResult(code: Int) {}
        }, false, true)
    }

    /**
     * The retry view is left visible behind the no-internet screen.
     */
    private fun hideLoadingShowNoInternet() {
        binding.pbLoading.visibility = View.GONE
        binding.viewTryAgain.visibility = View.VISIBLE
        showNoInternetScreen()
    }

    /**
     * Progressive loading is cancelled first, so no late batch is appended to the search result.
     */
    private fun publishFilteredProducts(newProducts: List<Product>) {
        loadingJob?.cancel()
        val oldSnapshot = currentProductsInVariety.toList()

        currentProductsInVariety.clear()
        currentProductsInVariety.addAll(newProducts)

        // Optimize notifications
        when {
            // The notify call depends on the change: empty to non-empty inserts rows, for example
            // 0 to 5 inserts positions 0 to 4; non-empty to empty removes the old count; any other
            // change redraws the whole list.
            oldSnapshot.isEmpty() && newProducts.isNotEmpty() -> {
                productsAdapter.notifyItemRangeInserted(0, newProducts.size)
            }
            oldSnapshot.isNotEmpty() && newProducts.isEmpty() -> {
                productsAdapter.notifyItemRangeRemoved(0, oldSnapshot.size)
            }
            else -> {
                productsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requests sliders and agencies when forced or not loaded yet,
     * then the varieties list.
     */
    private fun requestInitialData(forceRefresh: Boolean = false) {
        // Offline this does nothing, so callers check the connection and show the no-internet
        // screen themselves.
        if (!isNetworkConnected(this)) {
            return
        }
        // The three requests run independently. The varieties request does not wait for agencies
        // and uses the currentAgency read from preferences.
        if (forceRefresh || carouselList.isEmpty()) {
            getSliders()
        }
        if (forceRefresh || agencies.isEmpty()) {
            getAgencies()
        }
        requestVarietiesList()
    }

    /**
     * Opened through the launcher so that returning from it triggers the reload check in the
     * result callback.
     */
    private fun showNoInternetScreen() {
        if (isNoInternetScreenVisible) {
            return
        }
        isNoInternetScreenVisible = true
        val intent = Intent(this, NoInternetActivity::class.java)
        noInternetLauncher.launch(intent)
    }

    /**
     * Fetches the details of the first order in the waiting list
     */
    private fun checkAwaitingOrders() {
        val orderIds = spHelper.getWaitingListIds()
        if (orderIds.isEmpty()) {
            return
        }

        // First order in the waiting list
        val orderId = orderIds.first()

        val webServices = WebServiceFactory.create(this, false)
        val call = webServices.getOneOrder(orderId)
        val apiBase = ApiBase(this)
        apiBase.execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                try {
                    val strJson = Gson().toJsonTree(response).asJsonObject.toString()
                    val paid = Gson().fromJson(strJson, Paid::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity, "مشکل در دریافت جزییات سفارش اخبر", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailed(error: String) {
                Toast.makeText(this@MainActivity, "مشکل در دریافت جزییات سفارش اخیر", Toast.LENGTH_LONG).show()
            }

            override fun onLogOut() {}
            override fun onResult(code: Int) {}
        })
    }

}
