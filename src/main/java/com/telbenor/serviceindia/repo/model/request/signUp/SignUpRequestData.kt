/*
 * Holds the user name and two password entries for sign-up. Gson maps them to JSON keys, and they
 * are carried in a Parcel as three strings.
 */
package com.telbenor.serviceindia.repo.model.request.signUp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignUpRequestData(
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("newPassword")
    val newPassword: String?,
    @SerializedName("confirmPassword")
    val confirmPassword: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SignUpRequestData> {
        /**
         * Reads the three strings in the exact order writeToParcel writes them: user name, new
         * password, confirm password.
         */
        override fun createFromParcel(parcel: Parcel): SignUpRequestData {
            return SignUpRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SignUpRequestData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(newPassword)
        parcel.writeString(confirmPassword)
    }
}
