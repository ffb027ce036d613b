/*
 * Holds one saved address of a user as Gson reads it; postal_code and updated_at map to camelCase,
 * but created_at keeps its snake_case name.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class NewAddress(
    val id: Int,

    @SerializedName("user_id")
    val userId: Int,
    val address: String,
    val location: String,
    val main: String,
    val neighbour: String,
    val area: String,
    @SerializedName("postal_code")
    val postalCode: String,

    @SerializedName("updated_at")
    val updatedAt : String,

    @SerializedName("created_at")
    val created_at:String

)
