/*
 * Holds the enquiry record from a product-enquiry reply, which Gson fills and which is parcelled
 * inline inside SubmitProductEnquiryResponse. The parcel layout is a flag and the id, then seven
 * strings from model to userRole in declaration order. createFromParcel reads them back in that
 * same order.
 */
package com.telbenor.serviceindia.repo.model.response.submitProductEnquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitProductEnquiryResponseData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("modelId")
    val modelId: String?,
    @SerializedName("productCategoryCode")
    val productCategoryCode: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("productLink")
    val productLink: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userRole")
    val userRole: String?
) : Parcelable {

    // The nullable id is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag because writeString records null itself, and their order here
        // defines the layout.
        parcel.writeString(model)
        parcel.writeString(modelId)
        parcel.writeString(productCategoryCode)
        parcel.writeString(productId)
        parcel.writeString(productLink)
        parcel.writeString(userId)
        parcel.writeString(userRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitProductEnquiryResponseData> {
        override fun createFromParcel(parcel: Parcel): SubmitProductEnquiryResponseData {
            // For id 7 the parcel begins 1, 7; for a null id it begins 0, so the next read is
            // model.
            return SubmitProductEnquiryResponseData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * newArray returns an all-null array of the requested size for Parcelable array reads.
         */
        override fun newArray(size: Int): Array<SubmitProductEnquiryResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
