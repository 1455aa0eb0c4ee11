/*
 * Carries a master location response (a list of LocationData, a message and a message code),
 * filled by Gson from the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one field order: data, message, messageCode.
 * Each list entry is written inline by LocationData's own parcel code.
 */
package com.telbenor.serviceindia.repo.model.master.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Master location response, parcelable.
 */
class Location(

    @Expose
    @SerializedName("data")
    var data: List<LocationData>? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("messageCode")
    var messageCode: Int? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = data
        // Example: two entries and code 5 write 1, 2, entry, entry, message, 1, 5, while null data
        // and a null code write 0, message, 0.
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        val messageCode = messageCode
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

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            val data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<LocationData>(size)
                // Entries carry no flag of their own, so the count read above decides how many
                // LocationData reads happen.
                repeat(size) {
                    list.add(LocationData.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val message = parcel.readString()
            val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
            return Location(data, message, messageCode)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
