/*
 * Wraps a service request body with a message and a numeric message code for Gson JSON mapping. It
 * is parcelled as a presence marker and the nested data, then the message, then a presence marker
 * and the code. It is a plain class, so two instances are equal only when they are the same
 * object.
 */
package com.telbenor.serviceindia.repo.model.request.submitServiceRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitServiceRequest(
    @field:Expose @field:SerializedName("data") var data: SubmitServiceRequestData? = null,
    @field:Expose @field:SerializedName("message") var message: String? = null,
    @field:Expose @field:SerializedName("messageCode") var messageCode: Int? = null
)
    : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested data writes its own fields inline here rather than as a separate parcelable,
        // so its layout becomes part of this class's layout.
        if(this.data != null) {
            dest.writeInt(1)
            this.data?.writeToParcel(dest, 0)
        }
        else dest.writeInt(0)

        dest.writeString(this.message)

        if(this.messageCode != null) {
            dest.writeInt(1)
            dest.writeInt(this.messageCode!!)
        }
        else dest.writeInt(0)
    }

    companion object CREATOR: Parcelable.Creator<SubmitServiceRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitServiceRequest {
            // A leading 0 yields null data and leaves the parcel at the message string; any other
            // value hands the parcel to SubmitServiceRequestData to read its own fields next.
            return SubmitServiceRequest(
                if(parcel.readInt() != 0) SubmitServiceRequestData.createFromParcel(parcel) else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null
            )
        }
        override fun newArray(size: Int): Array<SubmitServiceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
