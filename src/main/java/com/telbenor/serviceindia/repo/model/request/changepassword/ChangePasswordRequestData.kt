/*
 * Carries the old, new and confirmation passwords plus the user id and role for a password change,
 * with Gson key names and Parcelable support. writeToParcel writes the three passwords, then
 * userId, then the role, in the order the parcel constructor reads them, so a change to one must
 * be mirrored in the other.
 */
package com.telbenor.serviceindia.repo.model.request.changepassword

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestData(
    @SerializedName("confirmPassword") val confirmPassword: String?,
    @SerializedName("newPassword") val newPassword: String?,
    @SerializedName("oldPassword") val oldPassword: String?,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("userRole") val userRole: String?
) : Parcelable {
    // userId is preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmPassword)
        parcel.writeString(newPassword)
        parcel.writeString(oldPassword)
        // For userId 42 this writes the ints 1 then 42. For null it writes a single 0, which the
        // reader takes as the absent flag, so it reads no value after it.
        val intValue: Int
        if (userId != null) {
            parcel.writeInt(1)
            intValue = userId
        } else {
            intValue = 0
        }
        parcel.writeInt(intValue)
        parcel.writeString(userRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordRequestData> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordRequestData {
            return ChangePasswordRequestData(parcel)
        }

        override fun newArray(size: Int): Array<ChangePasswordRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
