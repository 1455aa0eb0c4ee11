/*
 * Describes one tracked service request with ten nullable text fields and a changeable feedback
 * flag, filled by Gson and passed between Android components as a Parcelable. writeToParcel writes
 * the ten strings in declaration order and then the flag. CREATOR.createFromParcel reads them back
 * by position in that same order, so adding or moving a field means changing both.
 */
package com.telbenor.serviceindia.repo.model.response.trackService

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackServiceModelData(
    @SerializedName("productCategoryCode")
    val productCategoryCode: String?,
    @SerializedName("productCategoryName")
    val productCategoryName: String?,
    @SerializedName("productModel")
    val productModel: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("rnaNo")
    val rnaNo: String?,
    @SerializedName("serialNo")
    val serialNo: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("ticketNumber")
    val ticketNumber: String?,
    @SerializedName("warrantyStatus")
    val warrantyStatus: String?,
    @SerializedName("productIconLink")
    val productIconLink: String?,
    @SerializedName("isFeedbackDone")
    var isFeedbackDone:Boolean?
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All ten fields are String?, so if this order and the reader's argument order differ,
        // nothing fails, but values land in the wrong fields.
        parcel.writeString(productCategoryCode)
        parcel.writeString(productCategoryName)
        parcel.writeString(productModel)
        parcel.writeString(remarks)
        parcel.writeString(rnaNo)
        parcel.writeString(serialNo)
        parcel.writeString(status)
        parcel.writeString(ticketNumber)
        parcel.writeString(warrantyStatus)
        parcel.writeString(productIconLink)
        // Presence flag (1 = present, 0 = null), then the value as 1/0
        isFeedbackDone?.let {
            // For example, true writes 1, 1, false writes 1, 0, and null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackServiceModelData> {
        override fun createFromParcel(parcel: Parcel): TrackServiceModelData {
            // The arguments follow constructor order. The last one reads the presence flag first
            // and only then the 1/0 value, and turns a 0 flag back into null.
            return TrackServiceModelData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                 if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<TrackServiceModelData?> {
            return arrayOfNulls(size)
        }
    }
}
