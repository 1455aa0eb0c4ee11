/*
 * Gson envelope that pairs a nested data object under the "data" key with a message string and an
 * integer messageCode.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty

import com.google.gson.annotations.SerializedName

data class ExtendedWarrentyModel(
    @SerializedName("data")
    val extendedWarrentyModelData: ExtendedWarrentyModelData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
)
