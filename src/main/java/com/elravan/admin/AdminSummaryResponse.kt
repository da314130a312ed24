/*
 * Pairs a status string with the AdminStats block read from JSON.
 */
package com.elravan.admin

import com.google.gson.annotations.SerializedName

data class AdminSummaryResponse(
    @SerializedName("status") val status: String,
    @SerializedName("stats")  val stats: AdminStats
)
