/*
 * Pairs a message with a SinglePaid read from the JSON key order, as a plain class rather than a
 * data class.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

class SingleProduct(
    val message: String,
    @SerializedName("order") val order: SinglePaid
)
