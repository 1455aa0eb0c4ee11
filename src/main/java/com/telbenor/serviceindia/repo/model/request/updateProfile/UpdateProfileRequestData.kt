/*
 * Holds the user's profile fields for an update, each mapped by Gson to a JSON key of the same
 * name; every field is nullable, so a request can carry any subset of them.
 */
package com.telbenor.serviceindia.repo.model.request.updateProfile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * pincode and postalCode, state and stateCode, and region and regionCode are each separate keys,
 * and nothing here keeps the pairs consistent. The Boolean? flags enabled and isCheckTermCondition
 * stay null rather than false when unset.
 */
@Parcelize
data class UpdateProfileRequestData(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("authority")
    val authority: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("phoneNo")
    val phoneNo: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("pincode")
    val pincode: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("stateCode")
    val stateCode: String?,
    @SerializedName("regionCode")
    val regionCode: String?,
    @SerializedName("isCheckTermCondition")
    val isCheckTermCondition: Boolean?,
    @SerializedName("userShareCode")
    val userShareCode: String?
) : Parcelable
