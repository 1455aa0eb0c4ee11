/*
 * Gson-mapped record held under the "data" key of ExtendedWarrentyModel, with each property read
 * from the JSON key named in its SerializedName annotation.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse, and callers must null-check ids and names before using them.
 */
data class ExtendedWarrentyModelData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("myProductReffId")
    val myProductReffId: Int?,
    @SerializedName("productCategoryCode")
    val productCategoryCode: String?,
    @SerializedName("productCategoryName")
    val productCategoryName: String?,
    @SerializedName("productModel")
    val productModel: String?,
    @SerializedName("purchaseDate")
    val purchaseDate: String?,
    @SerializedName("serialNo")
    val serialNo: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userRole")
    val userRole: String?,
    @SerializedName("warrantyExtensionId")
    val warrantyExtensionId: Int?,
    @SerializedName("warrantyExtensionName")
    val warrantyExtensionName: String?,
    @SerializedName("warrantyStatusId")
    val warrantyStatusId: Int?,
    @SerializedName("warrantyStatusName")
    val warrantyStatusName: String?
)
