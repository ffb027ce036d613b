/*
 * Holds a purchase reply whose property names are used as they stand, with no @SerializedName
 * renaming.
 */
package com.dalretix.android.Model

data class PurchaseNew(
    var message: String,
    var order_id: Int,
    var receive_cost: Int,
    var need_to_gateway: Boolean,
    var android_payment_url: String
    )
