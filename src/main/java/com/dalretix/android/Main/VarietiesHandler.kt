package com.dalretix.android.Main

import com.google.gson.Gson
import com.dalretix.android.Model.Product
import com.dalretix.android.Model.SaleVarieties
import com.dalretix.android.Model.Variety
import com.dalretix.android.SharedPreferencesHelper

/**
 * Parse errors are not caught here and reach the caller.
 */
class VarietiesHandler(private val spHelper: SharedPreferencesHelper) {
    var initialOuterVarieties: MutableList<Variety>? = null

    suspend fun saveAndHandleResponse(response: Any) {
        // The response arrives untyped. A round trip through a Gson JSON tree maps it onto
        // SaleVarieties.
        val json = Gson().toJsonTree(response).asJsonObject.toString()
        val saleVarieties: SaleVarieties = Gson().fromJson(json, SaleVarieties::class.java)

        val varieties = saleVarieties.varietyList.toMutableList()
        initialOuterVarieties = varieties
        spHelper.saveCurrentVarietiesList(varieties)
    }

    // Products of every variety, in variety order.
    fun getAllProducts(): List<Product> {
        return initialOuterVarieties.orEmpty().flatMap { it.productsList }
    }
}
