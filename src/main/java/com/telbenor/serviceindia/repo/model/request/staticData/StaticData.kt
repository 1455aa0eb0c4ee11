/*
 * Wraps an optional CommonStaticData under the JSON key CommonStaticData. It parcels it as an int
 * flag, followed by the child's own fields only when the flag is 1.
 */
package com.telbenor.serviceindia.repo.model.request.staticData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaticData(
    @SerializedName("CommonStaticData")
    val commonStaticData: CommonStaticData?
) : Parcelable {

    // The nullable child is written as a presence flag followed by its content
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (commonStaticData != null) {
            parcel.writeInt(1)
            commonStaticData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticData> {
        override fun createFromParcel(parcel: Parcel): StaticData {
            // A nonzero flag hands the same parcel to CommonStaticData.CREATOR, which continues
            // reading from the current position. Reading the child without checking the flag would
            // misread the following values.
            return StaticData(
                if (parcel.readInt() != 0) CommonStaticData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<StaticData?> {
            return arrayOfNulls(size)
        }
    }
}
