/*
 * Wraps a product enquiry body with a message and a numeric message code for Gson JSON mapping.
 * When parcelled, the nested data's fields are embedded inline after a 1/0 presence marker. As a
 * data class it also gets equals, hashCode and copy over its three properties.
 */
package com.telbenor.serviceindia.repo.model.request.submitProductEnquiry

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitProductEnquiryRequest(
    @field:Expose @field:SerializedName("data") var data: SubmitProductEnquiryData? = null,
    @field:Expose @field:SerializedName("message") var message: String? = null,
    @field:Expose @field:SerializedName("messageCode") var messageCode: Int? = null
)
    : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested object writes straight into this same parcel, so the reader must call
        // SubmitProductEnquiryData.createFromParcel at exactly this position.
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

    companion object CREATOR: Parcelable.Creator<SubmitProductEnquiryRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitProductEnquiryRequest {
            return SubmitProductEnquiryRequest(
                if(parcel.readInt() != 0) SubmitProductEnquiryData.createFromParcel(parcel) else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null
            )
        }
        override fun newArray(size: Int): Array<SubmitProductEnquiryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
