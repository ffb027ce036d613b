/*
 * Delivery cost reply; Gson reads the JSON key delivery_cost, and both fields may be null.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class DeliveryCost(
    @SerializedName(value = "delivery_cost")
    val deliveryCost: Double?,
    val message: String?
)
