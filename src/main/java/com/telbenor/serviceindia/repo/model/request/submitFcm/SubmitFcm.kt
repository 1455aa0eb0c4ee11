/*
 * Wraps an optional SUbmitFCMData together with a message and an optional messageCode. Gson maps
 * these to the annotated JSON keys, and they can also be copied through a Parcel. The nested
 * object's fields are written inline into the same Parcel after a presence marker. Reading must
 * therefore follow the write order exactly: data marker and data, message, then messageCode marker
 * and value.
 */
package com.telbenor.serviceindia.repo.model.request.submitFcm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubmitFcm(
    @SerializedName("data") val SUbmitFCMData: SUbmitFCMData?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) com.telbenor.serviceindia.repo.model.request.submitFcm.SUbmitFCMData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.SUbmitFCMData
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitFcm> {
        override fun createFromParcel(parcel: Parcel): SubmitFcm {
            return SubmitFcm(parcel)
        }

        override fun newArray(size: Int): Array<SubmitFcm?> {
            return arrayOfNulls(size)
        }
    }

}
