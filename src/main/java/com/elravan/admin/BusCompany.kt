/*
 * Carries one bus company record parsed from JSON.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isVerified is an Int, not a Boolean, and busCount is 0 when a Kotlin constructor call leaves it
 * out.
 */
@Keep
data class BusCompany(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("manager_name") val managerName: String?,
    @SerializedName("manager_phone") val managerPhone: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("is_verified") val isVerified: Int,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("busCount") val busCount: Int = 0
)
