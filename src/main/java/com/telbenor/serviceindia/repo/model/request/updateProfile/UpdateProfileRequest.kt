/*
 * Profile-update envelope with the same data, message and messageCode keys; @Parcelize generates
 * its Parcelable code, which requires UpdateProfileRequestData to be Parcelable as well.
 */
package com.telbenor.serviceindia.repo.model.request.updateProfile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateProfileRequest(
    @SerializedName("data")
    val data: UpdateProfileRequestData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable
