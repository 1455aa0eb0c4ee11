/*
 * Gson fills this payload from the "data" object, and each JSON key maps to one nullable field.
 */
package com.telbenor.serviceindia.repo.model.response.refer

import com.google.gson.annotations.SerializedName

data class ReferCodeResponseData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userShareCode")
    val userShareCode: String?
)
