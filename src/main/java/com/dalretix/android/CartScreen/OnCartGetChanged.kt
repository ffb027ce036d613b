/*
 * Callback that CartActivity passes to ProductsAdapter to learn about cart count changes.
 */
package com.dalretix.android.CartScreen

interface OnCartGetChanged{
    fun cartCountChanged()
}
