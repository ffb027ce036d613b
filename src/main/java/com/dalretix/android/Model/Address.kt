/*
 * Holds one address as Gson parses it, mapping the JSON keys user_id and postal_code;
 * isMainAddress is the only mutable property.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
    val id:Int,
    @SerializedName("user_id") val userId: Int,
    @Expose var isMainAddress: Boolean = false,
    val address: String?,
    val location: String?,
    val main: String?,
    val area: String?,
    val neighbour: String?,
    @SerializedName("postal_code") val postalCode: String?
)
