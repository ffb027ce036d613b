/*
 * Checks the order history screen and the order details screen against orders created on the
 * backend during each test. A test makes a shopper and, where needed, places a cash order through
 * PaymentFixtures, then builds HistoryActivity with Robolectric and waits for its RecyclerView
 * rows before reading their TextViews. The details check follows the intent started by a row's
 * details button into DetailedPaymentActivity, so it relies on the row's order code matching that
 * intent's order_id extra. Other tests rebind a row from a reduced JSON copy of its Paid item, and
 * check the empty view and the toast for an order id the backend never issued.
 */
package com.dalretix.android

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.History.HistoryAdapter
import com.dalretix.android.Model.Paid
import com.dalretix.android.Payment.DetailedPaymentActivity
import com.dalretix.android.PaymentFixtures.addAddress
import com.dalretix.android.PaymentFixtures.placeCashOrder
import com.dalretix.android.PaymentFixtures.row
import com.dalretix.android.PaymentFixtures.shopper
import com.dalretix.android.PaymentFixtures.text
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    /**
     * Amounts on these screens end with this suffix, which has two leading spaces; PaymentJobsTest
     * expects one space on the payment screen.
     */
    private val rial = "  ریال"

    /** Places one cash order for [phone] and opens history once its row is shown. */
    private fun historyWithOneOrder(phone: String): Pair<HistoryActivity, RecyclerView> {
        val user = shopper(phone)
        // The id of the newly added address ties the order to a delivery place, and placeCashOrder
        // takes the first open period offered for it.
        placeCashOrder(user, addAddress(user).id)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val orders = history.findViewById<RecyclerView>(R.id.rv_history)
        // The row reads that follow need a bound child at index 0, so the helper returns only once
        // exactly one row exists.
        idleUntil { orders.childCount == 1 }
        return history to orders
    }

    @Test
    fun historyListsTheOrdersAndDetailsShowOne() {
        val (history, orders) = historyWithOneOrder("09126000201")
        // Both the order date and the delivery date are expected to be today, in LocalDate's ISO
        // text form.
        val today = LocalDate.now().toString()
        // 380,000 is the fixture cart, 2 × 120,000 + 3 × 30,000 = 330,000, plus 50,000 delivery,
        // which is how the details check below splits it.
        assertEquals(listOf("ثبت شده", today, today, "10:00 تا 12:00", "North Branch", "380,000$rial"),
            listOf(R.id.tv_order_status, R.id.tv_order_date, R.id.tv_delivery_date, R.id.tv_delivery_time, R.id.tv_agency,
                R.id.tv_receive_cost).map { orders.row(0).text(it) })
        assertEquals(View.GONE, history.findViewById<View>(R.id.view_no_cart).visibility)

        orders.row(0).findViewById<View>(R.id.details).performClick()
        val intent = shadowOf(history).nextStartedActivity
        // The default of -1 makes a missing order_id extra fail the comparison with the row's
        // code.
        assertEquals(orders.row(0).text(R.id.tv_order_code).toInt(), intent.getIntExtra("order_id", -1))
        val details = Robolectric.buildActivity(DetailedPaymentActivity::class.java, intent).setup().get()
        val products = details.findViewById<RecyclerView>(R.id.rv_products)
        idleUntil { products.childCount == 2 }
        // Product lines show unformatted doubles such as 240000.0, while the totals below are
        // grouped by thousands, so each is matched in its own form.
        assertEquals(listOf("Apple 1 ", "240000.0$rial", "Orange 2 ", "90000.0$rial"),
            (0..1).flatMap { i -> listOf(R.id.tv_name, R.id.tv_price).map { products.row(i).text(it) } })
        assertEquals(listOf("330,000$rial", "50,000$rial", "380,000$rial", "Azadi St. 12 District 2 Near the park"),
            listOf(R.id.tv_order_price, R.id.tv_delivery_price, R.id.tv_receive_price, R.id.tv_address).map { details.text(it) })
        assertEquals(View.GONE, details.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun aRowReusedForAnOrderWithoutBillOrTimeRangeShowsNeither() {
        val orders = historyWithOneOrder("09129000201").second
        // The order as a server sends it without its financial part and time range, bound into the row shown.
        @Suppress("UNCHECKED_CAST")
        val list = (orders.adapter as HistoryAdapter).paidList as MutableList<Paid>
        // The item goes through Gson's JSON tree so the two keys can be removed; when it is read
        // back, Gson leaves the fields for the missing keys unset.
        list[0] = Gson().fromJson(Gson().toJsonTree(list[0]).asJsonObject.apply { remove("finantial"); remove("time_range") },
            Paid::class.java)
        // This rebinds the row view that already showed the full order, so the check below fails
        // if the adapter leaves the earlier texts in place.
        orders.adapter!!.notifyDataSetChanged()
        idleUntil { true }
        assertEquals(listOf("", ""), listOf(R.id.tv_receive_cost, R.id.tv_delivery_time).map { orders.row(0).text(it) })
    }

    @Test
    fun noOrdersShowTheEmptyViewAndAnUnknownOrderIsTold() {
        shopper("09126000202")
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // No row will ever appear, so the test waits on the progress bar instead.
        idleUntil { history.findViewById<View>(R.id.pb_loading).visibility == View.GONE }
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.view_no_cart).visibility)
        assertEquals(0, history.findViewById<RecyclerView>(R.id.rv_history).adapter!!.itemCount)

        // 999999 is not the id of any order created in this test, so the details screen has to
        // report failure with a toast.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailedPaymentActivity::class.java).putExtra("order_id", 999999)
        val details = Robolectric.buildActivity(DetailedPaymentActivity::class.java, intent).setup().get()
        idleUntil { details.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals(details.getString(R.string.PRODUC_DIDNOT_RECEIVE_SUCCESSFULLY), ShadowToast.getTextOfLatestToast())
    }
}
