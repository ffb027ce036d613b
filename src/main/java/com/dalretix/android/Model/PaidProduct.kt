/*
 * Holds one ordered product as parsed by Gson, with each @SerializedName binding a property to its
 * JSON key. Only id, fee, orderId and varietyId are non-null.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

/**
 * Because createdAt is typed Any?, Gson stores whatever JSON value arrives there, such as a String
 * or a map.
 */
data class PaidProduct(
    @SerializedName("id")
    val id:Int,
    @SerializedName("amount")
    val amount:String?,
    @SerializedName("cost")
    val cost:Double?,
    @SerializedName("created_at")
    val createdAt:Any?,
    @SerializedName("fee")
    val fee:Double,
    @SerializedName("grade")
    val grade:String?,
    @SerializedName("order_id")
    val orderId:Int,
    @SerializedName("store_done")
    val storeDone:String?,
    @SerializedName("store_id")
    val storeId:String?,
    @SerializedName("updated_at")
    val updatedAt:String?,
    @SerializedName("variety_id")
    val varietyId:Int,
    @SerializedName("variety_name")
    val varietyName:String?,
    @SerializedName("variety_type")
    val varietyType:String?,
    @SerializedName("variety_typefa")
    val varietyTypeFarsi:String?,
    @SerializedName("weightening")
    val weightening: Weight?
)
