package com.dalretix.android.Model

/**
 * mutableList is a read-only List despite its name, so replace the whole list to change it.
 */
data class Category(val id : Int, var mutableList: List<Product>)
