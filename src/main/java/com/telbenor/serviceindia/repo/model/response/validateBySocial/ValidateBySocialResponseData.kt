/*
 * Describes the user returned by social validation; the JSON key phone fills phoneNo, and
 * socialLoginToken is a var, so it can be replaced after parsing.
 */
package com.telbenor.serviceindia.repo.model.response.validateBySocial

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ValidateBySocialResponseData(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("phone")
    val phoneNo: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("socialLoginToken")
    var socialLoginToken: String?
) : Parcelable
