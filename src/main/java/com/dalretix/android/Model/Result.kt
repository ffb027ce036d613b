/*
 * Holds a report string and a message as an immutable data class.
 */
package com.dalretix.android.Model

data class Result(
    val report: String,
    val message: String
)
