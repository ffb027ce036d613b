/*
 * Holds one order's payment record as Gson reads it from JSON; each @SerializedName maps a
 * snake_case key onto a camelCase property, while id keeps its own name.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

/**
 * Costs are Doubles split by wallet, cash, pos and gateway; only createdAt is nullable, and
 * payTypeFarsi reads key pay_typefa.
 */
data class Financial(
    val id: Int,

    @SerializedName("order_type")
    val orderType: String,

    @SerializedName("order_id")
    val orderId: Int,

    @SerializedName("pay_type")
    val payType: String,

    @SerializedName("total_cost")
    val totalCost: Double,

    @SerializedName("receive_cost")
    val receiveCost: Double,

    @SerializedName("delivery_cost")
    val deliveryCost: Double,

    @SerializedName("discount_cost")
    val discountCost: Double,

    @SerializedName("wallet_cost")
    val walletCost: Double,

    @SerializedName("cash_cost")
    val cashCost: Double,

    @SerializedName("pos_cost")
    val posCost: Double,

    @SerializedName("gateway_cost")
    val gatewayCost: Double,



    @SerializedName("transaction_id")
    val transactionId: Int,

    @SerializedName("pay_status")
    val payStatus: Int,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("pay_typefa")
    val payTypeFarsi: String

)
