/*
 * Wraps the Gson-parsed reply to social validation, with data, message and messageCode all
 * nullable.
 */
package com.telbenor.serviceindia.repo.model.response.validateBySocial

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A plain class, so it has no generated equals or copy.
 */
@Parcelize
class ValidateBySocialResponse(
    @SerializedName("data")
    val data: ValidateBySocialResponseData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable
