/*
 * Callback reporting a selected Variety together with a product list.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Product
import com.dalretix.android.Model.Variety

interface OnVarietySelected {
    fun selectVariety(productList: List<Product>, variety: Variety)
}
