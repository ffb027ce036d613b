/*
 * Cart of product strings for one agency and user; only the two ids stay fixed.
 */
package com.dalretix.android.Model

data class Cart(
    var productsList : MutableList<String>,
    val agencyId : Int,
    val userId : Int,
    var lastEditDateTime : String = ""
)
