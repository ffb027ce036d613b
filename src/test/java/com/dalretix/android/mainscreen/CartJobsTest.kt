/*
 * Exercises the cart screen against the backend using the helpers in MainJobsTest. Items are added
 * on the main screen, then the cart screen's rows, counts, totals and stored entries are checked
 * as they change. Its bottom bar, support dialog and double-press Back are also tried. Each test
 * signs in a new number, and the class runs on a tall screen because the helpers read only the
 * rows the lists have laid out.
 */
package com.dalretix.android.mainscreen

import com.dalretix.android.signIn
import android.app.Activity
import android.view.View
import com.dalretix.android.CartScreen.CartActivity
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Payment.PaymentActivity
import com.dalretix.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The cart screen's jobs and leaving by Back, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CartJobsTest {

    @Test
    fun cartListsWeightsChangesCountsEmptiesAndContinues() {
        // Apple gets 2 of its 1 kg weight and 1 of its 500 g weight, and Orange gets 1 of its only
        // weight.
        val main = openMain("09125000011")
        press(main, "Apple", "1 کیلو", R.id.btn_add, 2)
        press(main, "Apple", "500 گرم", R.id.btn_add)
        press(main, "Orange", "1 عدد", R.id.btn_add)

        val cartScreen = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        settle()
        // The cart screen shows one row per weight, so Apple appears twice.
        assertEquals(listOf("Apple", "Apple", "Orange"), names(cartScreen))
        assertEquals("2", count(cartScreen, "Apple", "1 کیلو"))
        assertEquals("1", count(cartScreen, "Apple", "500 گرم"))
        assertEquals("1", count(cartScreen, "Orange", "1 عدد"))
        // Apple costs 120,000 per 1 kg, so its 1 kg line is 2 × 120,000 = 240,000 and its 500 g
        // line is 60,000.
        assertEquals("240,000 ریال", total(cartScreen, "Apple", "1 کیلو"))
        assertEquals("60,000 ریال", total(cartScreen, "Apple", "500 گرم"))
        assertEquals(View.VISIBLE, cartScreen.findViewById<View>(R.id.btn_cart).visibility)
        assertEquals(View.GONE, cartScreen.findViewById<View>(R.id.view_no_cart).visibility)

        // A second 500 g doubles that line to 120,000 and leaves the 1 kg line alone.
        press(cartScreen, "Apple", "500 گرم", R.id.btn_add)
        assertEquals("120,000 ریال", total(cartScreen, "Apple", "500 گرم"))
        assertEquals("240,000 ریال", total(cartScreen, "Apple", "1 کیلو"))
        press(cartScreen, "Apple", "500 گرم", R.id.btn_subtract)
        press(cartScreen, "Orange", "1 عدد", R.id.btn_add)
        assertEquals("2", count(cartScreen, "Orange", "1 عدد"))
        // The Orange entry has no weight id and now holds count 2 and a line price of 60,000.
        assertEquals("102_2_none_2_30000.0_060000.0", cart()[2])
        // The 500 g count goes from 1 to 0, which removes both its row and its cart entry.
        press(cartScreen, "Apple", "500 گرم", R.id.btn_subtract)
        assertEquals(listOf("Apple", "Orange"), names(cartScreen))
        assertEquals(listOf("101_1_11_2_120000.0_0240000.0", "102_2_none_2_30000.0_060000.0"), cart())

        cartScreen.findViewById<View>(R.id.btn_cart).performClick()
        // The continue button starts the payment screen; the same cart screen is emptied below.
        assertEquals(PaymentActivity::class.java.name, shadowOf(cartScreen).nextStartedActivity.component!!.className)

        // Both remaining lines go from 2 to 0, after which the continue button hides and the empty
        // view shows.
        press(cartScreen, "Apple", "1 کیلو", R.id.btn_subtract, 2)
        press(cartScreen, "Orange", "1 عدد", R.id.btn_subtract, 2)
        assertEquals(emptyList<String>(), names(cartScreen))
        assertEquals(emptyList<String>(), cart())
        assertEquals(View.GONE, cartScreen.findViewById<View>(R.id.btn_cart).visibility)
        assertEquals(View.VISIBLE, cartScreen.findViewById<View>(R.id.view_no_cart).visibility)
    }

    @Test
    fun emptyCartShowsItsViewAndBottomBarGoesHomeHistoryOrSupport() {
        signIn("09125000012", agencyId = 1)
        // Home and history each start their screen and finish the cart screen, so a new cart
        // screen is built for each item.
        for ((item, screen) in listOf(R.id.nav_home to MainActivity::class.java, R.id.nav_history to HistoryActivity::class.java)) {
            val cartScreen = Robolectric.buildActivity(CartActivity::class.java).setup().get()
            cartScreen.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
            assertEquals(screen.name, shadowOf(cartScreen).nextStartedActivity.component!!.className)
            assertTrue(cartScreen.isFinishing)
        }
        val cartScreen = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, cartScreen.findViewById<View>(R.id.view_no_cart).visibility)
        callSupport(cartScreen)
    }

    @Test
    fun backTwiceWithinTheIntervalLeavesMainCartAndHistory() {
        signIn("09125000013", agencyId = 1)
        for (screen in listOf(MainActivity::class.java, CartActivity::class.java, HistoryActivity::class.java)) {
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            val back = (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher
            // The first press only shows the press-again toast.
            back.onBackPressed()
            assertEquals("برای خروج دوباره کلیک کنید", ShadowToast.getTextOfLatestToast())
            Thread.sleep(2100) // the screens time the presses by the wall clock
            // The 2.1 s wait outlasts the interval, so this press counts as a first press again
            // and the screen stays open.
            back.onBackPressed()
            assertFalse(screen.simpleName, activity.isFinishing)
            // This press comes at once, within the interval, so the screen finishes.
            back.onBackPressed()
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }
}
