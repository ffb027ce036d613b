/*
 * Models one time period, whose snake_case JSON keys Gson maps onto camelCase properties.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected is mutable; it defaults to false when constructed in Kotlin.
 */
data class OpenPeriod(
    val id: Int,
    var isSelected: Boolean = false,
    val date: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    val close: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
