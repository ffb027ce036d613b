/*
 * Carries a result flag alongside a message describing the outcome.
 */
package com.dalretix.android.Model

data class Update(
    val message : String,
    val result: Boolean,
)
