/*
 * Holds a token string and a bearer string, both declared non-null.
 */
package com.dalretix.android.Model

data class Authorization(
        val token: String,
        val bearer: String)
