/*
 * Wraps a response holding the address_list array and an optional message.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class AddressParent(
    @SerializedName("address_list")
    val addressList: List<Address>,
    val message: String?
)
