package com.elravan.admin

import com.google.gson.annotations.SerializedName

// ───────────────────────────────────────────────────────────────────────────
// Data models
// ───────────────────────────────────────────────────────────────────────────

data class AdminResponse(
    @SerializedName("status")  val status: String,
    @SerializedName("message") val message: String
)
