/*
 * Holds a sign-up reply that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order
 * (data, message, messageCode), because a Parcel keeps no field names.
 */
package com.telbenor.serviceindia.repo.model.response.signUp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("data")
    val data: SignUpResponseData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            // The nested object's fields come right after its flag and are written by its own
            // writeToParcel.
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

    companion object CREATOR : Parcelable.Creator<SignUpResponse> {
        override fun createFromParcel(parcel: Parcel): SignUpResponse {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value: a flag of 1 followed by 200 gives messageCode 200.
            return SignUpResponse(
                if (parcel.readInt() != 0) SignUpResponseData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SignUpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
