/*
 * Wraps the update-social-profile response: the profile data, a message text and a numeric message
 * code.
 */
package com.telbenor.serviceindia.repo.model.request.updateSocialProfile

import com.google.gson.annotations.SerializedName

data class UpdateSocialProfile(
    @SerializedName("data") val updateSocialProfileData: UpdateSocialProfileData?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
)
