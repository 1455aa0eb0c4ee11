/*
 * Holds the reply to a product-enquiry submission, which Gson fills from JSON and which passes
 * around as a Parcelable. Its parcel layout is a flag plus the inline
 * SubmitProductEnquiryResponseData, then message, then a flag plus messageCode. createFromParcel
 * reads these back in exactly that order.
 */
package com.telbenor.serviceindia.repo.model.response.submitProductEnquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitProductEnquiryResponse(
    @SerializedName("data")
    @Expose
    val data: SubmitProductEnquiryResponseData?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("messageCode")
    @Expose
    val messageCode: Int?
) : Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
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

    companion object CREATOR : Parcelable.Creator<SubmitProductEnquiryResponse> {
        override fun createFromParcel(parcel: Parcel): SubmitProductEnquiryResponse {
            // With data null and messageCode 0, the parcel holds 0, message, 1, 0, and reading it
            // back yields null, message, 0.
            return SubmitProductEnquiryResponse(
                if (parcel.readInt() != 0) SubmitProductEnquiryResponseData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SubmitProductEnquiryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
