/*
 * The error reply shape: SerializedName binds each field to its JSON key, and errors is kept as an
 * untyped value.
 */
package com.dalvorio.android.dao.entity

import com.google.gson.annotations.SerializedName

data class ResponsePublicError(
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("statusCode") var statusCode: Int,
    @SerializedName("message") val message:String,
    @SerializedName("errors") val errors:Any){

}
