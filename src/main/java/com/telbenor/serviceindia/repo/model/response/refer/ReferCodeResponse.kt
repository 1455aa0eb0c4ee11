/*
 * Gson maps a JSON reply into this: ReferCodeResponseData under "data", with nullable "message"
 * and "messageCode".
 */
package com.telbenor.serviceindia.repo.model.response.refer

import com.google.gson.annotations.SerializedName

data class ReferCodeResponse(
    @SerializedName("data")
    val referCodeResponseData: ReferCodeResponseData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
)
