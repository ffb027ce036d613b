/*
 * Wraps a list of Paid entries under a single result property.
 */
package com.dalretix.android.Model

data class PaidList(
    val result: List<Paid>
)
