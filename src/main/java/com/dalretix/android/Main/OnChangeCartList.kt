/*
 * Callback that receives the whole updated list of cart products.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Product

interface OnChangeCartList {
    fun getUpdatedCartList(cartList: List<Product>)
}
