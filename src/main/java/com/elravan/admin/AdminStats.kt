/*
 * Holds counts of users, mechanics, live activity over three time windows and pending items, as
 * read by Gson.
 */
package com.elravan.admin

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key named in its annotation.
 */
data class AdminStats(
    @SerializedName("total_users")    val totalUsers: Int,
    @SerializedName("total_mechanics") val totalMechanics: Int,
    @SerializedName("live_15m")       val live15m: Int,
    @SerializedName("live_1h")        val live1h: Int,
    @SerializedName("live_24h")       val live24h: Int,
    @SerializedName("pending_ids")    val pendingIds: Int,
    @SerializedName("pending_office") val pendingOffice: Int
)
