/*
 * Carries one bus record parsed from JSON, with a seat count and an image link.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * companyId is an Int, the same type as BusCompany.id.
 */
@Keep
data class BusInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("bus_name") val busName: String,
    @SerializedName("plate_number") val plateNumber: String?,
    @SerializedName("total_seats") val totalSeats: Int,
    @SerializedName("image_url") val imageUrl: String?
)
