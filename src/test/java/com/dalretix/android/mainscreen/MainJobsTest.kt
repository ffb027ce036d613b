/*
 * Runs the main screen's jobs against the backend and holds the view helpers that CartJobsTest
 * also uses. Most tests call openMain, which signs in at branch 1 and waits for its four products.
 * The helpers find rows by product name and counter rows by weight label, and press settles after
 * each click so cart writes and rebinds finish. The stored cart is read through
 * SharedPreferencesHelper. Network answers reach the main looper from other threads, so tests wait
 * through idleUntil rather than a single idle.
 */
package com.dalretix.android.mainscreen

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Address.AddressActivity
import com.dalretix.android.CartScreen.CartActivity
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Profile.ProfileActivity
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.signIn
import com.dalretix.android.TestBackend
import com.dalretix.android.idleUntil
import com.dalretix.android.wallet.WalletActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen's jobs, each from its start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainJobsTest {

    @Test
    fun browseShowsCachedVarietiesAtOnceThenRefreshedOnesByTab() {
        // Branch 2's products, Bread and Cake in the Bakery tab, are shown first so that they are
        // the stored varieties.
        signIn("09125000001", agencyId = 2)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { names(first.get()) == listOf("Bread", "Cake") }
        first.pause().stop().destroy()

        // Logged in again with the other branch: the stored varieties show before the server answers.
        signIn("09125000001", agencyId = 1)
        // The activity is built without setup so it can be held while setup runs inside the lock
        // below.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val main = controller.get()
        // The block holds the server object's monitor, so any server code that locks that object
        // waits until the block ends. What shows inside the block is therefore the stored Bakery
        // list.
        synchronized(TestBackend.server) {
            controller.setup()
            idleUntil { names(main) == listOf("Bread", "Cake") }
            assertEquals(listOf("Bakery"), tabNames(main))
            // The loader stays hidden while stored products are shown.
            assertEquals(View.GONE, main.findViewById<View>(R.id.loading_container).visibility)
        }
        // The server's lists replace the stored ones; after every step the list and what its adapter was told agree.
        val adapter = products(main).adapter!!
        // told follows the adapter's notifications: a full change resets it, inserts add to it and
        // removals subtract from it.
        var told = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        // The loop runs one main-looper task at a time and sleeps when idle so answers from
        // network threads can arrive. After every task it compares the item count with told, until
        // branch 1's four products show or 10 seconds pass.
        while (names(main) != listOf("Apple", "Orange", "Tomato", "Cucumber")) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            assertEquals(told, adapter.itemCount)
            assertTrue(System.currentTimeMillis() < end)
        }
        // Branch 1's answer replaces both the tabs and the branch name.
        assertEquals(listOf("Fruits", "Vegetables"), tabNames(main))
        assertEquals("North Branch", main.findViewById<TextView>(R.id.tv_agency).text.toString())
        idleUntil { main.findViewById<ImageCarousel>(R.id.slider).data.size == 2 }

        tab(main, "Vegetables").performClick()
        idleUntil { names(main) == listOf("Tomato", "Cucumber") }
        settle()
        // Vegetables opens no category detail dialog, while Fruits below does.
        assertNull(main.supportFragmentManager.findFragmentByTag("dialogCategoryDetail"))
        val tomato = row(main, "Tomato")
        assertEquals("40,000 ریال", tomato.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("فی هر کیلو", tomato.findViewById<TextView>(R.id.tv_price_unit).text.toString())
        assertEquals("درجه دو", tomato.findViewById<TextView>(R.id.tvProductQuality).text.toString())
        // Tomato's row shows its price, unit and grade texts and two weights; Orange below has one
        // weight.
        assertEquals(listOf("1 کیلو", "2 کیلو"), periods(tomato))

        tab(main, "Fruits").performClick()
        idleUntil { names(main) == listOf("Apple", "Orange") }
        val orange = row(main, "Orange")
        assertEquals("30,000 ریال", orange.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("فی هر عدد", orange.findViewById<TextView>(R.id.tv_price_unit).text.toString())
        assertEquals(listOf("1 عدد"), periods(orange))
        val detail = main.supportFragmentManager.findFragmentByTag("dialogCategoryDetail") as DialogFragment
        assertEquals("Fresh fruit every day", detail.dialog!!.findViewById<TextView>(R.id.tvDetail).text.toString())
    }

    @Test
    fun searchFiltersProductsByName() {
        val main = openMain("09125000002")
        // Upper-case TO matches only Tomato, so the filter ignores case.
        main.findViewById<EditText>(R.id.et_search).setText("TO")
        // The clock is moved 250 ms first, to cover any delay the search applies after typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        idleUntil { names(main) == listOf("Tomato") }
        // Clearing the text brings back all four products.
        main.findViewById<EditText>(R.id.et_search).setText("")
        idleUntil { names(main) == listOf("Apple", "Orange", "Tomato", "Cucumber") }
    }

    @Test
    fun aNewListStopsTheBatchesStillLoadingForTheOldOne() {
        val main = openMain("09125000021")
        // The first product of the first stored variety is copied 300 times, with ids 1000 to
        // 1299.
        val apple = main.initialOuterVarieties[0].productsList[0]
        main.updateDisplayedProducts(List(300) { apple.copy(id = 1000 + it) })
        // The adapter fills in batches; the wait ends once 50 rows are in, while later batches may
        // still be pending.
        idleUntil { products(main).adapter!!.itemCount >= 50 }
        tab(main, "Vegetables").performClick()
        idleUntil { products(main).adapter!!.itemCount == 2 }
        // The sleep and settle give any leftover batch time to run; the list must still hold only
        // the two vegetables.
        Thread.sleep(300)
        settle()
        assertEquals(listOf("Tomato", "Cucumber"), names(main))
        assertEquals(2, products(main).adapter!!.itemCount)
    }

    @Test
    fun failedProductsRequestOffersRetry() {
        signIn("09125000022", agencyId = 1)
        // The stored branch is changed to id 3, for which the products request is expected to
        // fail, so the retry view shows and the spinner is hidden.
        SharedPreferencesHelper(RuntimeEnvironment.getApplication()).run { saveAgency(currentAgency.copy(id = 3)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.findViewById<View>(R.id.view_try_again).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.pb_loading).visibility)
    }

    @Test
    fun plusAndMinusWriteTheCartAndCountsComeBack() {
        signIn("09125000003", agencyId = 1)
        // The controller is kept so the screen can be paused and brought back later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil { names(main).size == 4 }
        // Trace: the 1 kg count goes 1, 2 and back to 1, 500 g goes to 1, and Orange goes to 1. At
        // 120,000 per 1 kg, Apple's row total is 120,000 + 60,000 = 180,000, and Orange's is
        // 30,000.
        press(main, "Apple", "1 کیلو", R.id.btn_add, 2)
        press(main, "Apple", "500 گرم", R.id.btn_add)
        press(main, "Apple", "1 کیلو", R.id.btn_subtract)
        press(main, "Orange", "1 عدد", R.id.btn_add)
        assertEquals(
            listOf("101_1_11_1_120000.0_120000.0", "101_1_12_1_120000.0_060000.0", "102_2_none_1_30000.0_030000.0"),
            cart()
        )
        assertEquals("1", count(main, "Apple", "1 کیلو"))
        assertEquals("1", count(main, "Apple", "500 گرم"))
        assertEquals("180,000 ریال", total(main, "Apple"))
        assertEquals("30,000 ریال", total(main, "Orange"))

        // The cart screen changes the counts; back on the main screen they show.
        controller.pause().stop()
        val cartScreen = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        press(cartScreen, "Orange", "1 عدد", R.id.btn_add)
        cartScreen.finish()
        controller.restart().resume()
        settle()
        // Orange is 2 after the cart screen's plus, so its total is 2 × 30,000 = 60,000.
        assertEquals("2", count(main, "Orange", "1 عدد"))
        assertEquals("1", count(main, "Apple", "500 گرم"))
        assertEquals("60,000 ریال", total(main, "Orange"))

        // So does a new main screen.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { names(again).size == 4 }
        settle()
        assertEquals("2", count(again, "Orange", "1 عدد"))
        assertEquals("1", count(again, "Apple", "1 کیلو"))
    }

    @Test
    fun changingBranchSavesItClearsTheCartAndReloads() {
        val main = openMain("09125000004")
        press(main, "Orange", "1 عدد", R.id.btn_add)
        // The branch picker opens as a popup window listing both branches.
        main.findViewById<View>(R.id.spn_branches).performClick()
        settle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        val list = main.agencyRV
        val branches = children(list)
        assertEquals(listOf("North Branch", "South Bakery"), branches.map { it.findViewById<TextView>(R.id.tv_agency).text.toString() })

        // Picking the branch already in use leaves the one-entry cart alone.
        branches[0].performClick()
        settle()
        assertEquals(1, cart().size)

        // Picking South Bakery saves branch 2, empties the cart and stamps it with branch 2. It
        // then reloads Bread and Cake and closes the popup.
        branches[1].performClick()
        assertEquals("South Bakery", main.findViewById<TextView>(R.id.tv_agency).text.toString())
        assertEquals(2, SharedPreferencesHelper(main).currentAgency.id)
        assertEquals(emptyList<String>(), cart())
        assertEquals(2, SharedPreferencesHelper(main).getCart().agencyId)
        idleUntil { names(main) == listOf("Bread", "Cake") }
        assertEquals(listOf("Bakery"), tabNames(main))
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun avatarMenuShowsWalletOpensScreensAndExitClearsEverything() {
        val main = openMain("09125000005")
        press(main, "Orange", "1 عدد", R.id.btn_add)
        main.findViewById<View>(R.id.btn_avatar).performClick()
        // The avatar menu is the latest popup window; its wallet balance loads, and the spinner
        // hides when the balance arrives.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        idleUntil { menu.findViewById<View>(R.id.progressWallet).visibility == View.GONE }
        assertEquals("100,000 ریال", menu.findViewById<TextView>(R.id.tvWalletAmount).text.toString())

        val opened = mapOf(R.id.tv_profile to ProfileActivity::class.java, R.id.tv_address to AddressActivity::class.java,
            R.id.linWallet to WalletActivity::class.java)
        // The profile, address and wallet items each start their screen.
        for ((item, screen) in opened) {
            menu.findViewById<View>(item).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        menu.findViewById<View>(R.id.tv_exit).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button only closes the dialog, so the user stays stored and the screen
        // stays open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(ask.isShowing)
        val prefs = SharedPreferencesHelper(main)
        assertTrue(prefs.user.id > 0)
        assertFalse(main.isFinishing)

        menu.findViewById<View>(R.id.tv_exit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Confirming sends the user to login and finishes the screen. It also clears the stored
        // user, token, branch, cart and varieties.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals(-1, prefs.user.id)
        assertEquals("", prefs.token)
        assertEquals(-1, prefs.currentAgency.id)
        assertEquals(emptyList<String>(), cart())
        assertEquals(0, prefs.currentVarietiesList.size)
    }

    @Test
    fun supportDialogDialsTheSupportNumber() {
        callSupport(openMain("09125000006"))
    }
}

/** Signs [phone] in at the first branch and opens the main screen once its products are shown. */
fun openMain(phone: String): MainActivity {
    // Branch 1 has four products across its two tabs, so four rows means the first load is shown.
    signIn(phone, agencyId = 1)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil { names(main).size == 4 }
    return main
}

/**
 * Runs the main-looper tasks due within the next 50 ms, such as work posted by a click.
 */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/**
 * Each entry is an id_grade_weightId_count_unitCost_linePrice string written by ProductsAdapter.
 */
fun cart(): List<String> = SharedPreferencesHelper(RuntimeEnvironment.getApplication()).getCart().productsList

/**
 * Only views the RecyclerView has attached are returned, not rows outside its laid-out area.
 */
fun children(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

/**
 * Returns the main screen's list or, when that is absent, the cart screen's list, so the same
 * helpers work on both screens.
 */
fun products(screen: android.app.Activity): RecyclerView =
    screen.findViewById(R.id.rv_products) ?: screen.findViewById(R.id.rv_cart_products)

fun names(screen: android.app.Activity) = children(products(screen)).map { it.findViewById<TextView>(R.id.tv_product_name).text.toString() }

fun tabNames(main: MainActivity) =
    children(main.findViewById(R.id.rv_categories_list)).map { it.findViewById<TextView>(R.id.tv_variety_name).text.toString() }

fun tab(main: MainActivity, name: String) =
    children(main.findViewById(R.id.rv_categories_list)).first { it.findViewById<TextView>(R.id.tv_variety_name).text.toString() == name }

/**
 * When a period is given, the row must also offer that weight, because the cart screen shows one
 * row per weight of a product.
 */
fun row(screen: android.app.Activity, name: String, period: String? = null) = children(products(screen)).first {
    it.findViewById<TextView>(R.id.tv_product_name).text.toString() == name && (period == null || period in periods(it))
}

fun total(screen: android.app.Activity, name: String, period: String? = null) =
    row(screen, name, period).findViewById<TextView>(R.id.tvAllPrice).text.toString()

/** Picks support in [screen]'s bottom bar and checks that the dialog's call button dials the support number. */
fun callSupport(screen: androidx.fragment.app.FragmentActivity) {
    // Setting the selected item runs the bar's listener as a tap would.
    screen.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_support
    settle()
    val support = screen.supportFragmentManager.findFragmentByTag("dialogSupport") as DialogFragment
    support.dialog!!.findViewById<View>(R.id.btnCall).performClick()
    val dial = shadowOf(screen).nextStartedActivity
    assertEquals(Intent.ACTION_DIAL, dial.action)
    assertEquals(Uri.parse("tel:02100000000"), dial.data)
}

fun periods(row: View) = children(row.findViewById(R.id.rv_product_counter)).map { it.findViewById<TextView>(R.id.tv_weight_type).text.toString() }

/**
 * Finds the counter row for that weight label within the matching product row.
 */
fun counter(screen: android.app.Activity, name: String, period: String) =
    children(row(screen, name, period).findViewById(R.id.rv_product_counter)).first { it.findViewById<TextView>(R.id.tv_weight_type).text.toString() == period }

fun count(screen: android.app.Activity, name: String, period: String) =
    counter(screen, name, period).findViewById<TextView>(R.id.tv_product_count).text.toString()

/**
 * Settling after every click lets the cart write and rebind finish before the next lookup.
 */
fun press(screen: android.app.Activity, name: String, period: String, button: Int, times: Int = 1) = repeat(times) {
    counter(screen, name, period).findViewById<View>(button).performClick()
    settle()
}
