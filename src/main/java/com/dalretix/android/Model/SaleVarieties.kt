/*
 * Holds a message and a Variety list that Gson reads from the JSON key list.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class SaleVarieties(val message: String, @SerializedName("list") val varietyList:List<Variety>)
