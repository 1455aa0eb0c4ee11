/*
 * Holds the sign-up reply's payload and parcels it as three strings in a fixed order: userName,
 * userId, otpTranscationId. It needs no presence flags because Parcel.writeString and readString
 * already carry null. It is read inline from the enclosing SignUpResponse parcel.
 */
package com.telbenor.serviceindia.repo.model.response.signUp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignUpResponseData(
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("otpTranscationId")
    val otpTranscationId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userId)
        parcel.writeString(otpTranscationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignUpResponseData> {
        override fun createFromParcel(parcel: Parcel): SignUpResponseData {
            // Reads must stay in the write order, since swapping two would silently swap their
            // values.
            return SignUpResponseData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SignUpResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
