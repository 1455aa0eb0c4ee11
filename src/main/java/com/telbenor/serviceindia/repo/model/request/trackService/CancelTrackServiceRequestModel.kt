/*
 * Envelope that Gson writes with data, message and messageCode keys, nesting the cancel payload
 * under the data key.
 */
package com.telbenor.serviceindia.repo.model.request.trackService

import com.google.gson.annotations.SerializedName

data class CancelTrackServiceRequestModel(
    @SerializedName("data")
    val cancelTrackServiceRequestData: CancelTrackServiceRequestData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
)
