/*
 * Holds the Gson-parsed reply to a social profile update, pairing the nested data object with a
 * message string and a numeric messageCode.
 */
package com.telbenor.serviceindia.repo.model.response.updateSocialProfile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateSocialProfileResponse(
    @SerializedName("data")
    val updateSocialProfileResponseData: UpdateSocialProfileResponseData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable
