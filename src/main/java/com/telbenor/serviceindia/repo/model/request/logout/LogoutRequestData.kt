/*
 * Holds the role, user id and login id sent with a logout. Gson maps them to JSON keys, and they
 * are stored in a Parcel as three strings.
 */
package com.telbenor.serviceindia.repo.model.request.logout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogoutRequestData(
    @SerializedName("userRole")
    val userRole: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("loginId")
    val loginId: String?
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userRole)
        parcel.writeString(userId)
        parcel.writeString(loginId)
    }

    companion object CREATOR : Parcelable.Creator<LogoutRequestData> {
        override fun createFromParcel(parcel: Parcel): LogoutRequestData {
            // Reads the strings back in the order writeToParcel wrote them. All three are Strings,
            // so swapping either side would silently exchange fields rather than fail.
            return LogoutRequestData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LogoutRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
