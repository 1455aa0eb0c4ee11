/*
 * Gson fills these nullable fields from the JSON keys data, message and messageCode, leaving null
 * for any missing key.
 */
package com.telbenor.serviceindia.repo.model.response.amcPriceResponse

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class AMCPriceResponse(
    @SerializedName("data")
    val amcPriceData: AMCPriceData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable
