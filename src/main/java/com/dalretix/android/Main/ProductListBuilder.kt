/*
 * Copies the products and pairs each one with a lowercase search key: the name, plus gradefa after
 * a space when gradefa is present. For example, "Rice" with gradefa "A" gives "rice a". Both lists
 * come back in the same order.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Product
import java.util.Locale

class ProductListBuilder(private val products: List<Product>) {

    fun build(): Pair<ArrayList<Product>, ArrayList<Pair<Product, String>>> {
        val list = ArrayList<Product>(products.size)
        list.addAll(products)

        val searchEntries = ArrayList<Pair<Product, String>>(list.size)
        list.forEach { product ->
            val compositeName = buildString {
                append(product.name)
                if (!product.gradefa.isNullOrEmpty()) {
                    append(" ")
                    append(product.gradefa)
                }
            }.lowercase(Locale.getDefault())

            searchEntries.add(product to compositeName)
        }

        return list to searchEntries
    }
}
