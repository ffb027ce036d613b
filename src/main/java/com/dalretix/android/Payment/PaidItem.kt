/*
 * Data class holding one paid item's name, unit and total prices and count.
 */
package com.dalretix.android.Payment

data class PaidItem(
    val id: Int,
    var name: String,
    var unitPrice: Double,
    var totalPrice: Double,
    var count: Int
)
