/*
 * Bundles a message and report with the user and authorization data.
 */
package com.dalretix.android.Model

data class TokenResponse(
    val message : String,
    val report : String,
    val user : User,
    val authorization : Authorization
)
