/*
 * Walks the payment screen from a prepared cart to a placed order, creating the shopper, cart and
 * addresses on the backend through PaymentFixtures. openPayment waits until the wallet text, the
 * formatted total, both payment-method rows and the expected number of address rows are bound, so
 * each test starts from a settled screen. Choosing an address loads nine period rows, and the
 * period, payment method, wallet and discount each change the bill. The resume button checks
 * address, period and method in that order and toasts for the first one missing.
 * Util.CART_WENT_ZERO is static and is set by the cash-order path, so it is cleared after every
 * test.
 */
package com.dalretix.android

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.PaymentFixtures.addAddress
import com.dalretix.android.PaymentFixtures.camera
import com.dalretix.android.PaymentFixtures.markers
import com.dalretix.android.PaymentFixtures.row
import com.dalretix.android.PaymentFixtures.rowWith
import com.dalretix.android.PaymentFixtures.shopper
import com.dalretix.android.PaymentFixtures.tap
import com.dalretix.android.PaymentFixtures.text
import com.dalretix.android.PaymentFixtures.userAddressLocations
import com.dalretix.android.Payment.PaymentActivity
import com.google.android.material.card.MaterialCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.neshan.mapsdk.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * On the payment screen the currency suffix has a single leading space.
     */
    private val rial = " ریال"

    @After
    fun resetCartFlag() {
        // The flag is static and outlives the test instance, so it is reset after each test.
        Util.CART_WENT_ZERO = false
    }

    /** Payment as CartActivity's Continue opens it, once the screen's first requests are answered. */
    private fun openPayment(addresses: Int = 0): PaymentActivity {
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        idleUntil {
            // The total ends with the suffix only once the first bill has been computed and
            // formatted.
            activity.text(R.id.tvWallet).isNotEmpty() && activity.text(R.id.tv_total_price).endsWith(rial) &&
                rv(activity, R.id.recyclerPayMethod).childCount == 2 && rv(activity, R.id.rv_addresses).childCount == addresses
        }
        return activity
    }

    private fun rv(activity: PaymentActivity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun chooseAddressAndPeriod(activity: PaymentActivity, period: Int = 0) {
        rv(activity, R.id.rv_addresses).row(0).performClick()
        // Nine period rows are expected once an address has been chosen.
        idleUntil { rv(activity, R.id.rv_periods).childCount == 9 }
        rv(activity, R.id.rv_periods).row(period).performClick()
    }

    private fun resumeAndToast(activity: PaymentActivity): String? {
        // The toast record is reset so that a tap that shows no toast returns null instead of an
        // older toast.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btn_resume_payment).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun invoiceListsTheCartLinesAndTheShamsiOrderDate() {
        // A line of another branch's product (South Bakery's bread) has no counted product here and is dropped.
        shopper("09126000101", listOf("301_1_none_1_15000.0_015000.0"))
        // The original zone is kept so the finally block can restore it after the date check.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try {
            SystemClock.setCurrentTimeMillis(1722436200000L) // 2024-07-31 18:00 in Tehran
            val activity = openPayment()
            assertEquals("1403/05/10 18:00", activity.text(R.id.tv_order_date))
            val lines = rv(activity, R.id.rv_products)
            // Only the two fixture lines remain, because the added line is dropped.
            assertEquals(2, lines.childCount)
            val ids = listOf(R.id.tv_number, R.id.tv_products_unit_name, R.id.tv_products_total_count,
                R.id.tv_products_unit_price, R.id.tv_products_total_price)
            // Apple: 2 × 120,000 = 240,000. Orange on the next line: 3 × 30,000 = 90,000.
            assertEquals(listOf("1", "Apple درجه یک 1 کیلو", "2", "120,000$rial", "240,000$rial"), ids.map { lines.row(0).text(it) })
            assertEquals(listOf("2", "Orange درجه دو 1 عدد", "3", "30,000$rial", "90,000$rial"), ids.map { lines.row(1).text(it) })
            // The first bill, without address or period, is of the kept lines only.
            assertEquals("330,000$rial", activity.text(R.id.tv_final_price))
            assertEquals("50,000$rial", activity.text(R.id.tv_delivery_price))
            // 330,000 for the goods plus 50,000 for delivery gives 380,000.
            assertEquals("380,000$rial", activity.text(R.id.tv_total_price))
            assertEquals("مبلغ قابل پرداخت", 
                ((activity.findViewById<View>(R.id.tv_total_price).parent as ViewGroup).getChildAt(0) as TextView).text)
            // The wallet starts at 100,000, which the wallet test below deducts.
            assertEquals("موجودی: 100,000$rial", activity.text(R.id.tvWallet))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aLineOfAWeightNoLongerSoldIsShownEmptyAndTheScreenStays() {
        // The added line's fields are id, grade, weight id 19, count, unit cost, and 0 followed by
        // the total; the branch no longer lists that weight.
        shopper("09129000101", listOf("101_1_19_1_120000.0_0120000.0"))
        val lines = rv(Robolectric.buildActivity(PaymentActivity::class.java).setup().get(), R.id.rv_products)
        idleUntil { lines.childCount == 3 }
        // The stale line is still shown, as the third row, with count 0 and an empty name.
        assertEquals(listOf("0", ""), listOf(R.id.tv_products_total_count, R.id.tv_products_unit_name).map { lines.row(2).text(it) })
    }

    @Test
    fun twoGradesOfOneProductAreEachListedOnce() {
        shopper("09129000102", listOf("102_1_none_1_30000.0_030000.0"))
        // The branch sells Orange in grade one as well.
        val prefs = SharedPreferencesHelper(RuntimeEnvironment.getApplication())
        val varieties = prefs.currentVarietiesList
        // A grade-one copy of Orange is saved beside the grade-two one, and the extra cart line is
        // grade one.
        varieties[0].productsList.add(varieties[0].productsList.first { it.name == "Orange" }.copy(grade = "1"))
        prefs.saveCurrentVarietiesList(varieties)
        val lines = rv(Robolectric.buildActivity(PaymentActivity::class.java).setup().get(), R.id.rv_products)
        idleUntil { lines.childCount > 0 }
        // Three lines are expected, one for each cart line, with neither Orange grade listed
        // twice.
        assertEquals(3, lines.adapter!!.itemCount)
    }

    @Test
    fun addressesAtPaymentAreAddedChosenShownAndDeleted() {
        val user = shopper("09126000102")
        val activity = openPayment()
        activity.findViewById<View>(R.id.btn_add_address).performClick()
        idleUntil { true }
        // The add-address dialog is the one checked below.
        val dialog = ShadowDialog.getLatestDialog()
        // My-location needs the two location permissions first; the fix itself would come from Play services.
        dialog.findViewById<View>(R.id.btn_location).performClick()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Address, area and neighbour are required; then a place on the map.
        ShadowToast.reset()
        dialog.findViewById<TextView>(R.id.et_address).text = "Enghelab St. 40"
        dialog.findViewById<TextView>(R.id.et_area).text = "District 6"
        dialog.findViewById<View>(R.id.btn_add_address).performClick()
        // With the neighbour field empty, the required-fields toast is shown.
        assertEquals("لطفا کادرهای ضروری را پر کنید", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<TextView>(R.id.et_neighbour).text = "Behind the museum"
        dialog.findViewById<View>(R.id.btn_add_address).performClick()
        // With the fields filled but no marker placed, the map-location toast is shown.
        assertEquals("لطفا موقعیت مورد نظر خود را در نقشه تعیین کنید", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The first tap places the marker, a second one moves it.
        val map = dialog.findViewById<MapView>(R.id.map)
        tap(map, map.width / 4f, map.height / 4f)
        // After each tap the marker list has exactly one entry, so the second tap moves the marker
        // instead of adding another.
        val first = markers(map).single().latLng
        tap(map, map.width * 3 / 4f, map.height / 3f)
        val place = markers(map).single().latLng
        // The second tap is further right, so its longitude is larger.
        assertTrue(place.longitude > first.longitude)
        dialog.findViewById<View>(R.id.btn_add_address).performClick()
        assertFalse(dialog.isShowing)
        val addresses = rv(activity, R.id.rv_addresses)
        idleUntil { addresses.childCount == 1 }
        assertEquals("Enghelab St. 40", addresses.row(0).text(R.id.tv_address))
        // The stored location is the marker's latitude and longitude, joined by a comma.
        assertEquals(listOf("${place.latitude},${place.longitude}"), userAddressLocations(user))

        // Choosing it as main loads its periods and asks for a new bill.
        addresses.row(0).performClick()
        // The waiting layout shows while the periods and the new bill are requested.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_waiting).visibility)
        idleUntil { rv(activity, R.id.rv_periods).childCount == 9 }
        // The first period is 10:00 to 12:00, the same range the history screen shows for the cash
        // order.
        assertEquals(listOf("10:00", "12:00"), listOf(R.id.start_time, R.id.end_time).map { rv(activity, R.id.rv_periods).row(0).text(it) })

        // Details: read-only, the map at the stored place.
        addresses.row(0).findViewById<View>(R.id.btn_details).performClick()
        idleUntil { true }
        val details = ShadowDialog.getLatestDialog()
        val field = details.findViewById<TextView>(R.id.et_neighbour)
        assertEquals("Behind the museum", field.text.toString())
        assertFalse(field.isEnabled)
        assertEquals(View.GONE, details.findViewById<View>(R.id.btn_location).visibility)
        val detailsMap = details.findViewById<MapView>(R.id.map)
        // The details map centres its camera on the stored place, and its single marker sits
        // there, within 1e-9 degrees.
        assertEquals(place.latitude, camera(detailsMap).latitude, 1e-9)
        assertEquals(place.longitude, markers(detailsMap).single().latLng.longitude, 1e-9)
        // In the details dialog this button only closes the dialog.
        details.findViewById<View>(R.id.btn_add_address).performClick()
        assertFalse(details.isShowing)

        addresses.row(0).findViewById<View>(R.id.btn_close).performClick()
        idleUntil { addresses.adapter!!.itemCount == 0 }
        // Deleting from the row empties the list, shows the empty view and removes the address on
        // the server as well.
        assertEquals(activity.getString(R.string.SUCCESSFULLY_DELETED_ADDRESS), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_no_address).visibility)
        assertEquals(emptyList<String>(), userAddressLocations(user))
    }

    @Test
    fun periodMethodWalletAndDiscountRecalculateTheBill() {
        addAddress(shopper("09126000103"))
        val activity = openPayment(addresses = 1)
        chooseAddressAndPeriod(activity, period = 1)
        idleUntil { true }
        val periods = rv(activity, R.id.rv_periods)
        val primary = activity.getColor(R.color.colorPrimary)
        // Only the chosen period, index 1, has its card stroke in the primary colour.
        assertEquals(listOf(false, true, false), (0..2).map {
            periods.row(it).findViewById<MaterialCardView>(R.id.crd_start_time).strokeColor == primary
        })
        val methods = rv(activity, R.id.recyclerPayMethod)
        methods.rowWith("پرداخت در محل").performClick()
        idleUntil { true }
        // The cash method is the second row and is the only one checked.
        assertEquals(listOf(false, true), (0..1).map { methods.row(it).findViewById<RadioButton>(R.id.rd).isChecked })

        activity.findViewById<CheckBox>(R.id.checkBoxWallet).performClick()
        idleUntil { activity.text(R.id.tvFromWallet).contains("100,000") }
        assertEquals("مبلغ برداشتی از کیف پول: 100,000$rial", activity.text(R.id.tvFromWallet))
        // 380,000 − 100,000 from the wallet = 280,000.
        assertEquals("280,000$rial", activity.text(R.id.tv_total_price))

        ShadowToast.reset()
        activity.findViewById<TextView>(R.id.edtDiscount).text = "NOSUCHCODE"
        activity.findViewById<View>(R.id.btnDiscount).performClick()
        idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("کد تخفیف وارد شده معتبر نیست.", ShadowToast.getTextOfLatestToast())
        // An unknown code leaves the discount at 0.
        assertEquals("مبلغ تخفیف: 0$rial", activity.text(R.id.tvDiscountAmount))

        activity.findViewById<TextView>(R.id.edtDiscount).text = "WELCOME"
        activity.findViewById<View>(R.id.btnDiscount).performClick()
        idleUntil { activity.text(R.id.tvDiscountAmount).contains("20,000") }
        // 330,000 + 50,000 − 20,000 discount − 100,000 wallet = 260,000.
        assertEquals(listOf("330,000$rial", "50,000$rial", "مبلغ تخفیف: 20,000$rial", "مبلغ برداشتی از کیف پول: 100,000$rial", "260,000$rial"),
            listOf(R.id.tv_final_price, R.id.tv_delivery_price, R.id.tvDiscountAmount, R.id.tvFromWallet, R.id.tv_total_price).map { activity.text(it) })
    }

    @Test
    fun orderIsRefusedUntilAddressPeriodAndMethodThenCashGoesToHistory() {
        addAddress(shopper("09126000104"))
        val activity = openPayment(addresses = 1)
        // The resume checks run in order: address first, then period, then payment method.
        assertEquals(activity.getString(R.string.SELECT_AND_ADDRESS), resumeAndToast(activity))
        rv(activity, R.id.rv_addresses).row(0).performClick()
        idleUntil { rv(activity, R.id.rv_periods).childCount == 9 }
        assertEquals(activity.getString(R.string.CHOOSE_A_PERIOD), resumeAndToast(activity))
        rv(activity, R.id.rv_periods).row(0).performClick()
        assertEquals("لطفا نحوه پرداخت را انتخاب کنید", resumeAndToast(activity))
        rv(activity, R.id.recyclerPayMethod).rowWith("پرداخت در محل").performClick()

        // The fourth tap places the order, and its success toast is read after the activity
        // finishes.
        resumeAndToast(activity)
        idleUntil { activity.isFinishing }
        assertEquals("خرید شما با موفقیت انجام شد.", ShadowToast.getTextOfLatestToast())
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(SharedPreferencesHelper(activity).getCart().productsList.isEmpty())
        // A cash order empties the stored cart and sets the static flag.
        assertTrue(Util.CART_WENT_ZERO)
    }

    @Test
    fun onlineOrderOpensTheGatewayAndClearsTheCart() {
        addAddress(shopper("09126000105"))
        val activity = openPayment(addresses = 1)
        chooseAddressAndPeriod(activity)
        rv(activity, R.id.recyclerPayMethod).rowWith("پرداخت آنلاین").performClick()
        resumeAndToast(activity)
        idleUntil { activity.isFinishing }
        // The gateway opens as an ACTION_VIEW intent instead of an app screen.
        val gateway = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, gateway.action)
        // The new order is kept as the only waiting id, and the gateway URL carries that id.
        val orderId = SharedPreferencesHelper(activity).getWaitingListIds().single()
        assertEquals("https://core.store.example/api/panel/payment/order/?order_id=$orderId", gateway.dataString)
        assertTrue(SharedPreferencesHelper(activity).getCart().productsList.isEmpty())
    }
}
