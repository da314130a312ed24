/*
 * Carries one user record parsed from JSON by the SerializedName keys.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only id and name are declared non-nullable.
 */
@Keep
data class AdminUser(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("phone") val phone: String?
)
