/*
 * Holds a JSON response whose "data" key maps, through the Gson annotation, to a nested
 * PineStatusUpdateData alongside a message and numeric code, and lets it travel in Android
 * Parcels. The Parcel constructor must read the nested record, then the string, then the int,
 * exactly as writeToParcel writes them.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcStatusUpdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PineStatusUpdate(
    @SerializedName("data")
    val pineStatusUpdateData: PineStatusUpdateData,
    val message: String,
    val messageCode: Int
) : Parcelable {
    /**
     * The nested record is read inline through its CREATOR with no presence marker, matching how
     * writeToParcel writes it; a null message in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        PineStatusUpdateData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the nested fields first with flags 0, so they precede message and messageCode.
        pineStatusUpdateData.writeToParcel(parcel, 0)
        parcel.writeString(message)
        parcel.writeInt(messageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PineStatusUpdate> {
        override fun createFromParcel(parcel: Parcel): PineStatusUpdate {
            return PineStatusUpdate(parcel)
        }

        override fun newArray(size: Int): Array<PineStatusUpdate?> {
            return arrayOfNulls(size)
        }
    }

}
