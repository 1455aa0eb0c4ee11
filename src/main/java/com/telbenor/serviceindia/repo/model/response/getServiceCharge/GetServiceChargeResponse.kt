/*
 * Plain Gson target for the service-charge reply, holding data as text, a message and an optional
 * code.
 */
package com.telbenor.serviceindia.repo.model.response.getServiceCharge

import com.google.gson.annotations.SerializedName

data class GetServiceChargeResponse(
    @SerializedName("data")
    val `data`: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
)
