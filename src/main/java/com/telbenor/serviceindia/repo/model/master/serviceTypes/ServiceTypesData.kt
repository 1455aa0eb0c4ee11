/*
 * Describes one service type with an optional id, name and active flag, mapped from JSON by Gson
 * and parcelled alone or nested inside ServiceTypes. The id and the active flag each get a
 * presence flag before their value, and createFromParcel reads the constructor arguments in the
 * order they were written.
 */
package com.telbenor.serviceindia.repo.model.master.serviceTypes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceTypesData(
    @field:Expose
    @field:SerializedName("id")
    var id: Int? = null,
    @field:Expose
    @field:SerializedName("serviceType")
    var serviceType: String? = null,
    @field:Expose
    @field:SerializedName("isActive")
    var isActive: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by 1 when present and 0 when absent.
        val currentId = this.id
        if (currentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(currentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceType)
        val active = this.isActive
        if (active != null) {
            parcel.writeInt(1)
            // The boolean is stored as an int after its presence flag: true writes 1, 1; false
            // writes 1, 0; null writes only 0.
            parcel.writeInt(if (active) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$serviceType"
    }


    companion object CREATOR : Parcelable.Creator<ServiceTypesData> {
        override fun createFromParcel(parcel: Parcel): ServiceTypesData {
            // For isActive, the first read is the presence flag and the second turns the stored
            // int back into a boolean, so any nonzero value reads as true.
            return ServiceTypesData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ServiceTypesData?> {
            return arrayOfNulls(size)
        }
    }
}
