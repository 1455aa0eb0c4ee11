/*
 * Wraps sign-up data with a message and a numeric code for Gson JSON and Android Parcel transport.
 * Its members are vals, so they smart-cast after the null checks in writeToParcel and need no
 * non-null assertions.
 */
package com.telbenor.serviceindia.repo.model.request.signUp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("data")
    val data: SignUpRequestData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SignUpRequest> {
        override fun createFromParcel(parcel: Parcel): SignUpRequest {
            // Mirrors the write order: a flag of 0 leaves data null, otherwise the nested fields
            // follow; then comes the message, then a flag and the code. A code of 0 still
            // round-trips, because only the flag decides presence.
            return SignUpRequest(
                if (parcel.readInt() != 0) SignUpRequestData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SignUpRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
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
}
