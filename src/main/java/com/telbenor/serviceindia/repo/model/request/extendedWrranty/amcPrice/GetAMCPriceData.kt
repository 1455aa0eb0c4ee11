/*
 * Payload held under the "data" key of GetAMCPriceRequest, made of six nullable fields keyed by
 * their SerializedName values.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPrice

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the whole object can travel through Bundles or
 * Intents.
 */
@Parcelize
data class GetAMCPriceData(
    @SerializedName("amcType")
    val amcType: String?,
    @SerializedName("modelCode")
    val modelCode: String?,
    @SerializedName("productReffId")
    val productReffId: Int?,
    @SerializedName("purchaseDate")
    val purchaseDate: String?,
    @SerializedName("serialNo")
    val serialNo: String?,
    @SerializedName("userId")
    val userId: String?
) : Parcelable
