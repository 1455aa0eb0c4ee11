/*
 * Holds one city entry with its state code, state name and city name, filled by Gson from the
 * serialized names. As a Parcelable, its three nullable strings are written and read in one fixed
 * order.
 */
package com.telbenor.serviceindia.repo.model.master.city

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityData(
    @Expose
    @SerializedName("stateCode")
    var stateCode: String? = null,

    @Expose
    @SerializedName("stateName")
    var stateName: String? = null,

    @Expose
    @SerializedName("cityName")
    var cityName: String? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateCode)
        parcel.writeString(stateName)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Returns the city name alone, or an empty string when it is null, so any text built from
        // toString shows only the city name.
        return cityName ?: ""
    }

    companion object CREATOR : Parcelable.Creator<CityData> {
        override fun createFromParcel(parcel: Parcel): CityData {
            return CityData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CityData?> {
            return arrayOfNulls(size)
        }
    }
}
