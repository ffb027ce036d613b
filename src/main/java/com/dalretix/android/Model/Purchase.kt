/*
 * Carries a purchase reply, where Gson maps the JSON keys order_id and android_payment_url onto
 * orderId and paymentUrl.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class Purchase(

        var message: String, @SerializedName("order_id")
        var orderId: Int,
        @SerializedName("android_payment_url")
        var paymentUrl :String)
