/*
 * Holds an AMC purchase reply: Gson binds the JSON key data to amcPurchaseResponseData, beside
 * message and messageCode. All are nullable, so missing keys give null.
 */
package com.telbenor.serviceindia.repo.model.response.amcPurchase

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class AMCPurchaseResponse(
    @SerializedName("data")
    val amcPurchaseResponseData: AMCPurchaseResponseData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable
