/*
 * Carries the full dashboard reply, nesting ToolStat and AdminTask lists parsed from JSON.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * stats maps each counter key to an Int.
 */
@Keep
data class DashboardFullResponse(
    @SerializedName("status") val status: String,
    @SerializedName("stats") val stats: Map<String, Int>,
    @SerializedName("tool_stats") val toolStats: List<ToolStat>?,
    @SerializedName("tasks") val tasks: List<AdminTask>?
)
