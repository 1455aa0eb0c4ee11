/*
 * Holds one location entry (id plus state, city and region fields), parsed by Gson and parcelled
 * field by field. createFromParcel reads in exactly the write order: the id flag and value, then
 * the five strings stateCode, stateName, cityName, regionCode and region. Location embeds these
 * values inline inside its own list.
 */
package com.telbenor.serviceindia.repo.model.master.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationData(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("stateCode")
    @Expose
    var stateCode: String? = null,
    @SerializedName("stateName")
    @Expose
    var stateName: String? = null,
    @SerializedName("cityName")
    @Expose
    var cityName: String? = null,
    @SerializedName("regionCode")
    @Expose
    var regionCode: String? = null,
    @SerializedName("region")
    @Expose
    var region: String? = null
) : Parcelable {

    // The id is preceded by a presence flag; a null id is written as a single 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // The strings need no flag because Parcel.writeString records null itself and readString
        // gives it back as null.
        parcel.writeString(stateCode)
        parcel.writeString(stateName)
        parcel.writeString(cityName)
        parcel.writeString(regionCode)
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Returns region as the display text, or "" when it is missing.
        return region ?: ""
    }

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            // Kotlin evaluates these arguments left to right, so the flag, then the id, then each
            // string is read in the order written. Swapping two string arguments would silently
            // swap their fields.
            return LocationData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }
}
