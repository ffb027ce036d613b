/*
 * Holds one agency record from JSON, keeping snake_case names such as created_at as the keys; only
 * isSelected is mutable.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.Expose

data class Agency(
    val id:Int,
    @Expose var isSelected: Boolean = false,
    val head: String?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val active: Int?,
    val role: String?,
    val avatar: String?,
    val created_at: String?,
    val updated_at: String?,
    val rolefa: String?,
    val activefa: String?,
    val image_url: String?
)
