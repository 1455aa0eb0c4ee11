/*
 * Represents one pin code record from the server (id, state, city, codes and two address lines),
 * mapped by Gson through the SerializedName keys and made Parcelable so lists of it can travel
 * inside PinCode. writeToParcel writes the nullable id behind a presence flag and then eight
 * strings in a fixed order. Creator.createFromParcel reads them back in exactly that order, so
 * adding or moving a field means changing both.
 */
package com.telbenor.serviceindia.repo.model.master.pincode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pin Code / Zip Code Data Model Class
 */
class PinCodeData (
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
        @SerializedName("pinCode")
        @Expose
        var pinCode: String? = null,
        @SerializedName("postalCode")
        @Expose
        var postalCode: String? = null,
        @SerializedName("regionCode")
        @Expose
        var regionCode: String? = null,
        @SerializedName("address1")
        @Expose
        var address1: String? = null,
        @SerializedName("address2")
        @Expose
        var address2: String? = null) :Parcelable {

    override fun toString(): String {
        // Returns just the pinCode text, so anything that prints this object shows only the code;
        // a null pinCode comes out as the word null.
        return "" + pinCode
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag 1 followed by the id, or a single 0 when the id is null
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings carry their own null marker in the Parcel, so only the Int id needs the explicit
        // flag.
        parcel.writeString(stateCode)
        parcel.writeString(stateName)
        parcel.writeString(cityName)
        parcel.writeString(pinCode)
        parcel.writeString(postalCode)
        parcel.writeString(regionCode)
        parcel.writeString(address1)
        parcel.writeString(address2)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PinCodeData> {
        override fun createFromParcel(parcel: Parcel): PinCodeData {
            return PinCodeData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PinCodeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeData> = Creator()
    }

}
