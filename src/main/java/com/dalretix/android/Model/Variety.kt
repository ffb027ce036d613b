/*
 * Models a named variety that holds a mutable list of products.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Products are read from the varieties key, and isVarietySelected starts false and can be changed.
 */
data class Variety (
    val id: Int,
    @Expose
    var isVarietySelected : Boolean = false,
    val name: String,
    val url: String,
    val description: String?,
    @SerializedName("varieties")
    val productsList: MutableList<Product>
)
