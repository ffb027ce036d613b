/*
 * Shared helpers in one companion: money and price formatting, date conversion, and list reshaping
 * for products and varieties. The list helpers change their inputs in place and return them
 * instead of building new lists.
 */
package com.dalretix.android

import com.dalretix.android.Model.Product
import com.dalretix.android.Model.Variety
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import saman.zamani.persiandate.PersianDate

class Util {
    companion object {
        const val RIALS = "  ریال"
        const val CART_ACTIVITY_RESULT_CODE = 113
        const val HISTORY_ACTIVITY_RESULT_CODE = 112
        const val MAIN_ACTIVITY_RESULT_CODE = 111
        /**
         * Being in the companion, this flag is one value shared by the whole process.
         */
        var CART_WENT_ZERO = false

        // Groups the digits in threes from the right, joined by the given separator
        fun formatMoney(money: Double, separator: String): String {
            val format: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
            // Grouping is turned off so the locale's own separators don't mix with the manual
            // chunking below.
            format.isGroupingUsed = false
            // Example: 1234567.0 gives "1234567", reversed "7654321", chunks "765","432","1",
            // joined "765,432,1", reversed "1,234,567". Only the whole part is chunked; any
            // fraction is kept after it as formatted.
            val text = format.format(money)
            // If there is no decimal separator, the whole text counts as the whole part, and
            // nothing is appended after it.
            val whole = text.substringBefore(DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator)
            return whole.reversed().chunked(3).joinToString(separator).reversed() + text.substring(whole.length)
        }

        fun getFormattedPrice(priceText: String): String {
            var price = 0.0
            if (priceText.length > 0) price = priceText.toDouble()
            val formatSymbol = DecimalFormatSymbols.getInstance()
            formatSymbol.groupingSeparator = ','
            // Groups by thousands and keeps at most two fraction digits, so "1234.5" gives
            // "1,234.5" and "1234567.891" gives "1,234,567.89".
            val decimalFormat = DecimalFormat("###,###.##", formatSymbol)
            return decimalFormat.format(price)
        }

        fun convertGeorgianToShamsiDateTime(georgianDateTime: String): String {
            // The pattern matches the text of java.util.Date.toString(), which is always in US
            // English.
            val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
            try {
                val myDate = format.parse(georgianDateTime)
                val persianDate = PersianDate(myDate)
                return persianDate.toString()

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // An empty string is returned when the input does not match the pattern.
            return ""
        }

        fun convertGrgToShDateFormatted(georgianDateTime: String): String {
            // The input must be digits that fit a Long, or toLong throws before CalendarTool is
            // reached.
            return CalendarTool().getFullDate(georgianDateTime.toLong())
        }

        // Splits every product with several weights into one product per weight
        fun List<Product>.splitByWeightInto(
            currentProductsInVariety: MutableList<Product>
        ): List<Product> {
            // Order is kept. A product with weights [a, b, c] adds three copies, each holding one
            // weight, while a product with a null or empty list is added unchanged.
            this.forEach { product ->
                if (product.weighteningList != null && product.weighteningList!!.isNotEmpty()) {

                    for (i in product.weighteningList!!.indices) {
                        val newProduct = product.copy()
                        newProduct.weighteningList = mutableListOf(product.weighteningList!![i])
                        currentProductsInVariety.add(newProduct)
                    }
                } else {
                    currentProductsInVariety.add(product)
                }
            }
            // This is the same list passed in, now with the new items appended after what it held.
            return currentProductsInVariety
        }

        /**
         * Each variety's products list is edited in place, dropping those with a null or blank
         * gradefa. Varieties are never removed, even when emptied, and the same list is returned.
         */
        fun List<Variety>.filterHavingGradeFaProducts(): List<Variety> {
            this.forEach { variety ->
                variety.productsList.removeAll { it.gradefa.isNullOrBlank() }
            }
            return this
        }
    }
}
