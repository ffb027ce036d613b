/*
 * Parses the response as SaleVarieties and returns its variety list as a mutable list, paired with
 * the cart from spHelper. Parse failures are not caught and propagate to the caller.
 */
package com.dalretix.android.Main

import com.google.gson.Gson
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.SaleVarieties
import com.dalretix.android.Model.Variety

internal suspend fun MainActivity.loadVarieties(
    response: Any
): Pair<MutableList<Variety>, Cart> {

    // Throws when the response does not serialize to a JSON object.
    val json = Gson().toJsonTree(response).asJsonObject.toString()

    val saleVarieties: SaleVarieties =
        Gson().fromJson(json, SaleVarieties::class.java)

    val newVarieties =
        saleVarieties
            .varietyList
            .toMutableList()

    return newVarieties to spHelper.getCart()
}
