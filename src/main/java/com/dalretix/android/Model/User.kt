/*
 * Describes a user with an id, where every other field may be null.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps come from the created_at and updated_at keys, and email is the only mutable field.
 */
data class User(
    val id: Int,
    val head: String?,
    val name: String?,
    val phone: String?,
    var email: String?,
    val active: Int?,
    val role: String?,
    val avatar: String? = null,

    @SerializedName("created_at"  ) val createdAt: String?,
    @SerializedName("updated_at"  ) val updatedAt: String?,
    val roleFa: String?,
    val activeFa: String?,
)
