package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A mechanic's request to be listed as a brand specialist; status is "pending", "approved" or
 * "rejected".
 */
@Keep
data class SpecialistRequest(
    @SerializedName("id") val id: String,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("mechanic_name") val mechName: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("status") val status: String?
)
