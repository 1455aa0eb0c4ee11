/*
 * Models a response whose data is a nullable Boolean, plus a message and code, with Gson key names
 * and Android Parcel support. Data is stored as two ints, a presence flag then 1 or 0, and
 * messageCode uses the same flag scheme.
 */
package com.telbenor.serviceindia.repo.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonResponse(
        @SerializedName("data") @Expose var data: Boolean? = null,
        @SerializedName("message") @Expose var message: String? = null,
        @SerializedName("messageCode") @Expose var messageCode: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            // For example, true writes 1,1, false writes 1,0 and null writes just 0.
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

    companion object CREATOR : Parcelable.Creator<CommonResponse> {
        override fun createFromParcel(parcel: Parcel): CommonResponse {
            return CommonResponse(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CommonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
