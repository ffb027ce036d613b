/*
 * Wraps the created address, read from JSON key created, with a message.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class NewAddressParent(
    @SerializedName("created")
    val entity : NewAddress,
    val message : String

)
