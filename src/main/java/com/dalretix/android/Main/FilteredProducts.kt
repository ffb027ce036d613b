/*
 * Returns the products whose paired search text contains the lowercased query, in snapshot order.
 * An empty query matches every product.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Product

internal suspend fun MainActivity.filteredProducts(
    searchSnapshot: List<Pair<Product, String>>,
    loweredQuery: String
): List<Product> =
    searchSnapshot
        .filter { it.second.contains(loweredQuery) }
        .map { it.first }
