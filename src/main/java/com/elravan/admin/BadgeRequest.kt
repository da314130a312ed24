/*
 * Carries one badge request parsed from JSON with contact and identity fields.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys differ from property names here: name feeds userName, and nida_id_image feeds idImageUrl.
 */
@Keep
data class BadgeRequest(
    @SerializedName("id") val id: String,
    @SerializedName("name") val userName: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("nida_number") val nidaNumber: String?,
    @SerializedName("nida_id_image") val idImageUrl: String?,
    @SerializedName("fundiId") val fundiId: String?
)
