/*
 * Holds the change-password reply that Gson fills from the JSON keys Data, Message and
 * MessageCode, and lets Android pass it between components as a Parcel. writeToParcel writes the
 * three fields in declaration order and Creator reads them back in the same order, so the two must
 * change together.
 */
package com.telbenor.serviceindia.repo.model.response.changepassword

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @Expose
    @SerializedName("Data")
    var `data`: Boolean? = null,
    @Expose
    @SerializedName("Message")
    var message: String? = null,
    @Expose
    @SerializedName("MessageCode")
    var messageCode: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets Kotlin smart-cast the value to non-null, which it cannot do for a
        // var property.
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (data) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        val messageCode = this.messageCode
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

    class Creator : Parcelable.Creator<ChangePasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordResponse {
            // Arguments are evaluated left to right, so reads follow the write order: data=true
            // and messageCode=null give ints 1, 1, the string, then 0.
            return ChangePasswordResponse(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ChangePasswordResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordResponse> = Creator()
    }
}
