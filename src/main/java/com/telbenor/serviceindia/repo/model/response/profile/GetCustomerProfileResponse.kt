package com.telbenor.serviceindia.repo.model.response.profile

import com.google.gson.annotations.SerializedName
import com.telbenor.serviceindia.repo.model.User

/**
 * GetCustomerProfile's answer: the customer's profile in data.
 */
data class GetCustomerProfileResponse(
    @SerializedName("data")
    val getCustomerProfileResponseData: User?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
)
