/*
 * Shows the cart screen: it loads the product varieties from SharedPreferencesHelper, sets every
 * product and weight count to zero, then copies counts from the stored Cart entries, which are
 * split on underscores into id, grade, weight id or "none", and count. Products with a positive
 * count of their own or on a weight are cut down to their counted weights, expanded by Util's
 * splitByWeightInto and handed to ProductsAdapter. The adapter's OnCartGetChanged callback drops
 * rows that fell to zero and switches between the empty view and the payment button. The bottom
 * bar moves to the other screens, and onResume rebuilds the activity when Util.CART_WENT_ZERO is
 * set.
 */
package com.dalretix.android.CartScreen

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationBarView
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.Main.DialogSupport
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Main.ProductsAdapter
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.Product
import com.dalretix.android.Model.Variety
import com.dalretix.android.Payment.PaymentActivity
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.Util
import com.dalretix.android.databinding.ActivityCart2Binding

class CartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCart2Binding
    /**
     * Holds System.currentTimeMillis() from the previous back press; the starting 0 puts any first
     * press outside the 2000 ms window.
     */
    private var pressedTime: Long = 0 /*to exit when back button double click*/
    /**
     * Read once in onCreate; the count updates below write cartCount straight into these Product
     * and weight objects, and cartProducts holds the same objects.
     */
    private lateinit var outerVarieties: List<Variety>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCart2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The callback is created enabled, so it takes over back presses from the default
        // behaviour for this activity.
        addOnBackPressExit()

        val spHelper = SharedPreferencesHelper(this)
        outerVarieties = spHelper.currentVarietiesList

        setupNavigationBottom()

        binding.rvCartProducts.layoutManager = LinearLayoutManager(this)

        // Must run after outerVarieties is assigned, because it writes the stored cart counts into
        // those products and the filter below reads them.
        updateProductsCountByCart(spHelper.getCart())

        val products = ArrayList<Product>()

        val allProducts = ArrayList<Product>()
        for (v in outerVarieties) {
            allProducts.addAll(v.productsList)
        }

        // keep products that are in the cart themselves or through one of their weights
        val cartProducts = allProducts.filter {
            (it.cartCount > 0 && it.weighteningList.isEmpty()) || (it.weighteningList.isNotEmpty() && it.weighteningList.any { weight -> weight.cartCount > 0 })
        }.toMutableList()

        // Keeps only the weights that have a count on each weighted product, for example weight
        // counts [0, 2, 1] become [2, 1]; this edits the same Product objects that outerVarieties
        // holds.
        for (product in cartProducts) {
            if (product.weighteningList.isNotEmpty())
                product.weighteningList.removeAll { it.cartCount == 0 }
        }
        // Util's extension fills products from cartProducts; those rows are what the adapter shows
        // and what removeZeroCountProducts later prunes.
        with(Util) { cartProducts.splitByWeightInto(products) }


        binding.rvCartProducts.adapter =
            ProductsAdapter(true, this, products, object : OnCartGetChanged {
                // Called by the adapter after a count changes; rows that reached zero are removed
                // from the same list the adapter holds, then the whole list is redrawn and the
                // empty view updated.
                override fun cartCountChanged() {


                    removeZeroCountProducts(products)
                    binding.rvCartProducts.adapter!!.notifyDataSetChanged()

                    if (products.size == 0) {
                        showEmptyCart(true)
                    } else showEmptyCart(false)
                }
            })

        // Sets the first visibility state; after that, the callback above updates it.
        if (products.isEmpty()) showEmptyCart(true)
        else showEmptyCart(false)


        binding.btnCart.setOnClickListener {
            startActivity(Intent(this, PaymentActivity::class.java))
        }

    }


    /**
     * A row is removed when every one of its weights has count zero, or when it has no weights and
     * its own count is zero; && binds tighter than ||, which keeps the two cases apart. Example:
     * weight counts [0, 0] is removed, [0, 3] stays, and an unweighted product with count 1 stays.
     */
    private fun removeZeroCountProducts(products: MutableList<Product>) {
        products.removeAll {
            it.weighteningList.isNotEmpty() && it.weighteningList.all { weight -> weight.cartCount == 0 } || (it.weighteningList.isEmpty() && it.cartCount == 0)
        }
    }


    /**
     * An empty cart hides the payment button and shows the placeholder view; otherwise the
     * reverse.
     */
    private fun showEmptyCart(isEmpty: Boolean) {
        if (isEmpty) {
            binding.btnCart.visibility = View.GONE
            binding.viewNoCart.visibility = View.VISIBLE
        } else {
            binding.btnCart.visibility = View.VISIBLE
            binding.viewNoCart.visibility = View.GONE
        }
    }

    private fun addOnBackPressExit() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Example: a press at 10 000 ms stores 10 000; a second press at 11 500 passes 10
                // 000 + 2000 > 11 500 and exits, while one at 12 500 only shows the toast again.
                if (pressedTime + 2000 > System.currentTimeMillis()) {
                    // finishAffinity closes this activity and the ones below it in the same task;
                    // each cast below is wrapped so an exception is only logged and the handler
                    // carries on.
                    finishAffinity()
                    try {
                        (applicationContext as MainActivity).finishAffinity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        (applicationContext as HistoryActivity).finishAffinity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                } else Toast.makeText(
                    baseContext, "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT
                ).show()
                // Updated on every press, the exiting one included, so the 2000 ms window always
                // counts from the latest press.
                pressedTime = System.currentTimeMillis()
            }

        })
    }


    private fun setupNavigationBottom() {

        // Each handled branch returns true so the item shows as selected; unknown ids return
        // false.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            // Handle item selection
            when (item.itemId) {
                R.id.nav_home -> {

                    val intent = Intent(this, MainActivity::class.java)
                    binding.bottomNavigation.startActivityWithNavBarSharedTransition(
                        this, intent
                    )
                    // The cart closes after launching the target so it does not stay behind the
                    // new screen.
                    finish()

                    true

                }

                R.id.nav_history -> {

                    val intent = Intent(this, HistoryActivity::class.java)
                    binding.bottomNavigation.startActivityWithNavBarSharedTransition(
                        this, intent
                    )
                    finish()
                    true
                }

                R.id.nav_support -> {
                    // Support opens a dialog instead of another screen; its onCall uses
                    // ACTION_DIAL, which opens the dialer with the number filled in but does not
                    // place the call.
                    DialogSupport.newInstance(object : DialogSupport.Interaction {
                        override fun onCall() {
                            // create an intent with the specified phone number
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:02100000000")

                            // start the activity
                            startActivity(intent)
                        }
                    }).show(supportFragmentManager, "dialogSupport")
                    true
                }


                else -> false
            }
        }


    }


    /**
     * Every product and weight is reset so that counts missing from the stored cart do not carry
     * over from earlier state.
     */
    private fun makeAllProductsCountZero() {
        for (v in outerVarieties) {
            for (product in v.productsList) {
                product.cartCount = 0
                if (product.weighteningList.isNotEmpty()) {
                    for (w in product.weighteningList) w.cartCount = 0

                }
            }
        }
    }

    /**
     * Starts intent with a shared-element transition from this bottom bar to the view with the
     * same transition name in the target. CLEAR_TOP with SINGLE_TOP makes a running instance of
     * the target receive the intent, with the activities above it cleared, instead of creating a
     * new copy.
     */
    fun NavigationBarView.startActivityWithNavBarSharedTransition(
        activity: Activity,
        intent: Intent,
    ) {

        val options = ActivityOptions.makeSceneTransitionAnimation(
            activity,

            // The view which starts the transition
            this,

            // The transitionName of the view we’re transitioning to
            activity.getString(R.string.nav_view_shared_element_transition_name)
        ).toBundle()

        // Start the Intent
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent, options)
        // Resolves to this activity, and 0, 0 turns off the default enter and exit animations,
        // leaving only the shared-element transition.
        overridePendingTransition(0, 0)

    }

    /**
     * Each entry has the form id_grade_weightId_count, with "none" in place of the weight id for
     * unweighted products. Example: "12_A_none_3" sets count 3 on the product with id 12 and grade
     * "A" in every variety. A null cart, a short entry or a non-numeric part throws; the error is
     * caught, a long toast is shown, and counts already applied are kept.
     */
    private fun updateProductsCountByCart(cart: Cart?) {
        try {
            makeAllProductsCountZero()
            for (s in cart!!.productsList) {
                val list = s.split("_")

                if (list[2] == "none")
                    for (v in outerVarieties) {
                        val index = v.productsList.indexOfFirst {
                            it.id == list[0].toInt() && it.grade == list[1]
                        }
                        if (index != -1) {
                            v.productsList[index].cartCount = list[3].toInt()
                        }
                    }
                else {
                    for (v in outerVarieties) {
                        for (product in v.productsList) {

                            val index = product.weighteningList.indexOfFirst {
                                // Only the weight id and the product's grade are compared here;
                                // the product id in list[0] is not used, so "12_A_7_2" sets count
                                // 2 on weight 7 of any product with grade "A".
                                it.id == list[2].toInt() && product.grade == list[1]
                            }

                            if (index != -1) {
                                product.weighteningList[index].cartCount = list[3].toInt()
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "\u062f\u0631 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0645\u0634\u06a9\u0644\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f", Toast.LENGTH_LONG)
                .show()
        }


    }

    override fun onResume() {
        super.onResume()

        // Marks the cart tab again each time the screen comes back, so the bar matches this
        // screen.
        binding.bottomNavigation.menu.findItem(R.id.nav_cart).isChecked = true
        if (Util.CART_WENT_ZERO) {
            // Cleared before recreate so that the rebuilt activity's onResume does not recreate it
            // a second time; onCreate then reloads the cart.
            Util.CART_WENT_ZERO = false
            recreate()
        }
    }
}
