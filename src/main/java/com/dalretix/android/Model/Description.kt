/*
 * Immutable group of three texts, one each for customer, store and admin.
 */
package com.dalretix.android.Model

data class Description(val customer: String, val store: String, val admin: String)
