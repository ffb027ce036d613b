/*
 * Holds an optional description and message; either may be null.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class Original(
    @SerializedName("description")
    val description: String?,
    @SerializedName("message")
    val message: String?
)
