/*
 * Holds one product's fields as a data class for Gson.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills weighteningList from the JSON key weightening, and cartCount starts at 0 unless a
 * value is given.
 */
data class Product(val id: Int, @Expose var cartCount: Int = 0, var name: String, var type: String? = null, var typefa: String? = null, var url: String? = null,
                   val grade: String, val gradefa:String?, var amount: String? = null, var cost: Double? = null, @SerializedName("weightening") var weighteningList: MutableList<Weight>)
