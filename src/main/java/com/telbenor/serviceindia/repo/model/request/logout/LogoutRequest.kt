/*
 * Carries a logout payload, a message and a numeric code, named for JSON through Gson annotations
 * and flattened into an Android Parcel. writeToParcel and createFromParcel must use the same slots
 * in the same order: a presence flag and the nested data, the message string, then a presence flag
 * and the code.
 */
package com.telbenor.serviceindia.repo.model.request.logout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogoutRequest(
    @Expose
    @SerializedName("data")
    var data: LogoutRequestData? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("messageCode") var messageCode: Int? = null
) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<LogoutRequest> {
        override fun createFromParcel(parcel: Parcel): LogoutRequest {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // With no data, message "x" and code 5, the parcel holds 0, "x", 1, 5.
            return LogoutRequest(
                if (parcel.readInt() != 0) LogoutRequestData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LogoutRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        if (messageCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageCode!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
