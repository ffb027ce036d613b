/*
 * Holds the id, name, phone and avatar of one order entry.
 */
package com.dalretix.android.Model

data class Order (
    val id: Int,
    val name: String,
    val phone: String,
    val avatar: String
)
