/*
 * Immutable agency record: a numeric id with name, phone and avatar strings.
 */
package com.dalretix.android.Model

data class PaidAgency(
    val id:Int,
    val name:String,
    val phone:String,
    val avatar:String
)
