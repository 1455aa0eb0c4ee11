/*
 * Acts as the response envelope: Gson fills data, message and messageCode, and the Parcelable code
 * writes and reads them in that order. StaticData's own parcel format is nested behind a presence
 * flag.
 */
package com.telbenor.serviceindia.repo.model.request.staticData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaticCommonData(
    @SerializedName("data")
    val staticData: StaticData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable {

    // Nullable values are written as a presence flag followed by their content
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (staticData != null) {
            parcel.writeInt(1)
            staticData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        // messageCode needs its own flag because a null Int? cannot go through writeInt, and 0
        // could be a real code. A code of 5 is written as 1 then 5, while null is written as a
        // single 0.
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

    companion object CREATOR : Parcelable.Creator<StaticCommonData> {
        override fun createFromParcel(parcel: Parcel): StaticCommonData {
            return StaticCommonData(
                if (parcel.readInt() != 0) StaticData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<StaticCommonData?> {
            return arrayOfNulls(size)
        }
    }
}
