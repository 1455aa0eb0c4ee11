/*
 * Holds the user and OTP fields sent for validation, with Gson key names, and copies them to and
 * from a Parcel by position.
 */
package com.telbenor.serviceindia.repo.model.request.validateOTP

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateOTPRequestData(
    @SerializedName("userName") val userName: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("otpTranscationId") val otpTranscationId: String?,
    @SerializedName("otp") val otp: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four strings are written in declaration order with no flags, since writeString
        // accepts null; createFromParcel must read them in this same order.
        parcel.writeString(userName)
        parcel.writeString(userId)
        parcel.writeString(otpTranscationId)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateOTPRequestData> {
        override fun createFromParcel(parcel: Parcel): ValidateOTPRequestData {
            // Arguments are positional, so swapping two reads would silently swap fields.
            return ValidateOTPRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValidateOTPRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
