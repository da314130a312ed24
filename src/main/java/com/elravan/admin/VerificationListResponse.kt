package com.elravan.admin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Both request lists of the verification hub; either may be absent. */
@Keep
data class VerificationListResponse(
    @SerializedName("badge_requests") val badgeRequests: List<BadgeRequest>?,
    @SerializedName("specialist_requests") val specialistRequests: List<SpecialistRequest>?
)
