package com.telbenor.serviceindia.repo.model.response

import com.google.gson.annotations.SerializedName

/**
 * The getToken answer: flat, with the token and the user's details beside the message.
 */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("authority") val authority: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("phoneNo") val phoneNo: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("pincode") val pincode: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("regionCode") val regionCode: String?,
    @SerializedName("stateCode") val stateCode: String?,
    @SerializedName("loginId") val loginId: String?,
    @SerializedName("version") val versionCode: String = "",
    @SerializedName("isFeedbackReminder") val isFeedbackReminder: Boolean = false,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
)
