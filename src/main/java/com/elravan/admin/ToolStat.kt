/*
 * Pairs a name with a count, read from JSON by Gson.
 */
package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToolStat(
    @SerializedName("name") val name: String?,
    @SerializedName("count") val count: Int
)
