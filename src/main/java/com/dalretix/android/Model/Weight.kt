/*
 * Models a weight period with a price factor and a mutable cart count.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * priceFactor comes from the pricefactor key, and cartCount starts at zero.
 */
data class Weight(
    val id: Int,
    @Expose var cartCount: Int = 0,
    val period: String?,
    @SerializedName("pricefactor") val priceFactor: Double?,
)
