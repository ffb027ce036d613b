/*
 * Describes one paid order, linking user, agency, address, time range, description and financial
 * objects with dates and status strings.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the key statusfa into statusFarsi and finantial into financial; other renamed fields
 * come from snake_case keys.
 */
data class Paid(
    val id: Int,
    @SerializedName("user")
    val user: PaidUser,
    val agency: PaidAgency,
    val address: PaidAddress,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("delivery_date")
    val deliveryDate: String,
    @SerializedName("delivery_today")
    val deliveryToday: Boolean,
    @SerializedName("time_range")
    val timeRange: TimeRange,
    val status: String,
    @SerializedName("statusfa")
    val statusFarsi: String,
    val description: Description,
    @SerializedName("finantial")
    val financial: Financial,
)
