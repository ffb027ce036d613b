/*
 * Checks how ProductsAdapter's plus and minus buttons write cart entries and the row total for one
 * product with two weights, using a lone RecyclerView and no activity. show attaches the adapter,
 * and press clicks a button in the counter row found by its weight label. layout measures and lays
 * the list out again after every change, so each change is rebound before the next lookup.
 */
package com.dalretix.android.mainscreen

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Main.ProductsAdapter
import com.dalretix.android.Model.Product
import com.dalretix.android.Model.Weight
import com.dalretix.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart entry "id_grade_weightId_count_unitCost_linePrice" as ProductsAdapter writes it. */
@RunWith(RobolectricTestRunner::class)
class CartEntryRulesTest {

    /**
     * The context is wrapped in the app theme so the adapter's rows inflate with its attributes.
     */
    private val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun show(product: Product) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = ProductsAdapter(false, list.context, mutableListOf(product))
        layout()
    }

    private fun layout() {
        // A fixed 800 by 3000 pixel size lets the product row and all its counter rows be laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 3000)
    }

    private fun press(period: String, button: Int) {
        val counters = list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_product_counter)
        children(counters).first { it.findViewById<TextView>(R.id.tv_weight_type).text.toString() == period }
            .findViewById<View>(button).performClick()
        layout()
    }

    private fun total() = list.getChildAt(0).findViewById<TextView>(R.id.tvAllPrice).text.toString()

    @Test
    fun weightOneAndWeightElevenKeepTheirOwnLines() {
        // The cost is 1000, with weight factors 9.5 and 1.0. Two 10 kg presses give 2 × 9.5 × 1000
        // = 19000 and one 1 kg press gives 1000, so the total is 20,000. Weight ids 1 and 11 still
        // keep separate entries.
        show(Product(7, 0, "Rice", "weight", null, null, "A", null, null, 1000.0,
            mutableListOf(Weight(11, 0, "10 kg", 9.5), Weight(1, 0, "1 kg", 1.0))))
        press("10 kg", R.id.btn_add)
        press("1 kg", R.id.btn_add)
        press("10 kg", R.id.btn_add)
        assertEquals(listOf("7_A_11_2_1000.0_019000.0", "7_A_1_1_1000.0_01000.0"), cart())
        assertEquals("20,000 ریال", total())
        press("1 kg", R.id.btn_subtract)
        press("10 kg", R.id.btn_subtract)
        // Minus at count 1 drops the 1 kg entry, and the 10 kg entry falls to 1 × 9.5 × 1000 =
        // 9500.
        assertEquals(listOf("7_A_11_1_1000.0_9500.0"), cart())
        assertEquals("9,500 ریال", total())
    }
}
