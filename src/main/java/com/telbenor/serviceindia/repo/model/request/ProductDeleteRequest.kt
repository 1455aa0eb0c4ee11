/*
 * Request body for deleting a product. Gson maps its fields to the data, message and messageCode
 * keys, and message and messageCode default to empty and zero.
 */
package com.telbenor.serviceindia.repo.model.request

import com.google.gson.annotations.SerializedName

data class ProductDeleteRequest(
    @field:SerializedName("data")
    val productDeleteData : ProductDeleteData? ,
    @field:SerializedName("message")
    val message: String? = "" ,
    @field:SerializedName("messageCode")
    val messageCode: Int? = 0
)
