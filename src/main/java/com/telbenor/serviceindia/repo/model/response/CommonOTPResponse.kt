/*
 * Models an OTP response holding a nested data object, a message and a numeric code, named for
 * Gson and copied through an Android Parcel. writeToParcel emits data block, message, then
 * messageCode block, and CREATOR.createFromParcel reads back in exactly that order, the same
 * layout ValidateOTPRequest uses.
 */
package com.telbenor.serviceindia.repo.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonOTPResponse(
        @SerializedName("data") @Expose var data: CommonOTPResponseData? = null,
        @SerializedName("message") @Expose var message: String? = null,
        @SerializedName("messageCode") @Expose var messageCode: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            // The nested fields follow the flag inline, so the reader calls
            // CommonOTPResponseData.createFromParcel directly rather than a class-tagged read.
            data.writeToParcel(parcel, 0)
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

    companion object CREATOR : Parcelable.Creator<CommonOTPResponse> {
        override fun createFromParcel(parcel: Parcel): CommonOTPResponse {
            return CommonOTPResponse(
                    if (parcel.readInt() != 0) CommonOTPResponseData.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CommonOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
