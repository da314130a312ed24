/*
 * Carries one task parsed from a JSON reply; snake_case keys map to Kotlin property names.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-nullable.
 */
@Keep
data class AdminTask(
    @SerializedName("id") val id: String,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("mechanic_name") val mechanicName: String?,
    @SerializedName("status") val status: String?
)
