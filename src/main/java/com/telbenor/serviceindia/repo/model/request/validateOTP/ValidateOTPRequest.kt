/*
 * Carries an OTP check payload with a message and code, mapped to JSON keys by Gson annotations
 * and flattened into an Android Parcel. writeToParcel and CREATOR.createFromParcel share one field
 * order: data block, message string, messageCode block, so any field change must be made in both.
 */
package com.telbenor.serviceindia.repo.model.request.validateOTP

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateOTPRequest(

    @Expose
    @SerializedName("data")
    var data: ValidateOTPRequestData? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("messageCode")
    var messageCode: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            // Writes the nested fields inline with no class marker, which is why the reader calls
            // ValidateOTPRequestData.createFromParcel directly.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        val messageCode = this.messageCode
        // For example, 200 is written as 1 then 200, while null is written as a single 0.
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

    companion object CREATOR : Parcelable.Creator<ValidateOTPRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateOTPRequest {
            return ValidateOTPRequest(
                if (parcel.readInt() != 0) ValidateOTPRequestData.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ValidateOTPRequest?> {
            return arrayOfNulls(size)
        }
    }
}
