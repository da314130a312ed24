package com.elravan.admin

import com.google.gson.annotations.SerializedName

/** Advertisement entry as delivered in JSON. */
data class Ad(
    @SerializedName("id")         val id: Int,
    @SerializedName("image_name") val imageName: String,
    @SerializedName("target_url") val targetUrl: String?,
    @SerializedName("category")   val category: String? = "all",
    @SerializedName("is_active")  val isActive: Int = 1,
    @SerializedName("active")     val active: Int = 1
)
