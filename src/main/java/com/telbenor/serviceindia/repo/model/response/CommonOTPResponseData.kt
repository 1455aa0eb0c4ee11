/*
 * Holds the user name, user id and OTP transaction id carried in CommonOTPResponse, with Gson key
 * names, and writes them to a Parcel in declaration order.
 */
package com.telbenor.serviceindia.repo.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonOTPResponseData(
        @SerializedName("userName") val userName: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("otpTranscationId") var otpTranscationId: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userId)
        parcel.writeString(otpTranscationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonOTPResponseData> {
        override fun createFromParcel(parcel: Parcel): CommonOTPResponseData {
            // Reads the three strings in the order writeToParcel wrote them; null strings come
            // back as null.
            return CommonOTPResponseData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonOTPResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
