/*
 * Envelope with the same data, message and messageCode keys as ExtendedWarrentyModel, here
 * wrapping GetAMCPriceData.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPrice

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write the nested data property because GetAMCPriceData is itself Parcelable.
 */
@Parcelize
data class GetAMCPriceRequest(
    @SerializedName("data")
    val getAMCPriceData: GetAMCPriceData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable
