/*
 * Holds an order's cost figures and discount details; every field can be reassigned.
 */
package com.dalretix.android.Model

data class CalculationData(
    var total_cost: String,
    var delivery_cost: Int,
    var wallet_cost: Int,
    var discount_id: String,
    var discount_cost: Int,
    var discount_log: String,
    var discount_use: Boolean,
    var receive_cost: Double
)
