/*
 * Wraps the data for requesting a one-time password again, together with a message and a numeric
 * code, for Gson JSON and Android Parcel transport. Each nullable non-string member goes through
 * the parcel behind an int flag: 1 means a value follows and 0 means null, so reading a 0 skips
 * the value read entirely.
 */
package com.telbenor.serviceindia.repo.model.request.resendOtp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResendOTPRequest(
    @Expose
    @SerializedName("data")
    var data: ResendOTPRequestData? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("messageCode") var messageCode: Int? = null
) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<ResendOTPRequest> {
        override fun createFromParcel(parcel: Parcel): ResendOTPRequest {
            return ResendOTPRequest(
                if (parcel.readInt() != 0) ResendOTPRequestData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ResendOTPRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flagged data, the message, then the flagged code. createFromParcel reads the same
     * slots, so any new field must be added to both methods in the same position.
     */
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
