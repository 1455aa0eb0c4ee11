/*
 * Carries the account fields returned after a social profile update, read from the JSON keys
 * email, phone, socialLoginToken and userId.
 */
package com.telbenor.serviceindia.repo.model.response.updateSocialProfile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle.
 */
@Parcelize
data class UpdateSocialProfileResponseData(
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("socialLoginToken")
    val socialLoginToken: String?,
    @SerializedName("userId")
    val userId: String?
) : Parcelable
