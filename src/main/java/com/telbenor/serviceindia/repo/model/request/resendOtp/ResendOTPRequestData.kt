/*
 * Holds the user name, user id and previous transaction id sent when a one-time password is
 * requested again. They are Gson-mapped fields that travel in a Parcel as three strings.
 */
package com.telbenor.serviceindia.repo.model.request.resendOtp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResendOTPRequestData(
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("oldTransactionReffId")
    val oldTransactionReffId: String?
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so these fields need no
     * presence flag, unlike the nested object in ResendOTPRequest.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userId)
        parcel.writeString(oldTransactionReffId)
    }

    companion object CREATOR : Parcelable.Creator<ResendOTPRequestData> {
        override fun createFromParcel(parcel: Parcel): ResendOTPRequestData {
            return ResendOTPRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResendOTPRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
