/*
 * Immutable result of an address deletion: a numeric deleted value and a message.
 */
package com.dalretix.android.Model

data class DeletedAddress(val deleted: Int, val message: String)
