package com.dalretix.android.Model

/**
 * productsList is a read-only List, so replace the whole list to change it.
 */
data class Category(val id : Int, var productsList: List<Product>)
