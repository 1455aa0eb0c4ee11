/*
 * Wraps a password-change payload with a message and a message code. Gson maps the fields to the
 * data, message and messageCode keys, and Parcelable support lets the object be passed between
 * Android components. writeToParcel and the parcel constructor must handle the fields in the same
 * order (data, message, messageCode), and CREATOR rebuilds each instance through that constructor.
 */
package com.telbenor.serviceindia.repo.model.request.changepassword

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("data") val data: ChangePasswordRequestData?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
) : Parcelable {
    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ChangePasswordRequestData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            // The nested data is written inline, not as a separate parcelable, so the reader calls
            // its CREATOR directly on the same parcel.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        if (messageCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageCode)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordRequest {
            return ChangePasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
