/*
 * Immutable address record: a numeric id plus four non-null text fields.
 */
package com.dalretix.android.Model

data class PaidAddress(
    val id:Int,
    val address:String,
    val location:String,
    val area:String,
    val neighbour:String
)
