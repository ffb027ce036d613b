/*
 * Groups one paid order's agency, address, financial data and products, and Gson reads financial
 * from the JSON key finantial.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class SinglePaid(
        val id: Int,
        val agency: PaidAgency,
        val address: PaidAddress,
        @SerializedName("finantial") val financial: Financial,
        val products: List<PaidProduct>)
