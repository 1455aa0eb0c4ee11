package com.telbenor.serviceindia.repo.model.request

import com.google.gson.annotations.SerializedName

/**
Product Data Delete Request
 */
data class ProductDeleteData (
    @field:SerializedName("productReffId")
    val productReffId : String? ,
    @field:SerializedName("userId")
    val userId : String?
)
