/*
 * Gson-mapped cancel payload naming the ticket and the user; either field may be null, and Gson's
 * default then leaves that key out of the JSON.
 */
package com.telbenor.serviceindia.repo.model.request.trackService

import com.google.gson.annotations.SerializedName

data class CancelTrackServiceRequestData(
    @SerializedName("ticketNumber")
    val ticketNumber: String?,
    @SerializedName("userId")
    val userId: String?
)
