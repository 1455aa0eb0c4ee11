/*
 * Holds an AMC purchase payload together with a message and a numeric code. Gson maps the
 * properties to the JSON keys data, message and messageCode, and Parcelable lets Android
 * components pass the object between them. writeToParcel and the parcel constructor must handle
 * the fields in the same order: data presence flag with nested data, then message, then code
 * presence flag with code.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPurchase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AMCPurchaseRequest(
    @SerializedName("data")
    val amcPurchaseRequestData: AMCPurchaseRequestData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) AMCPurchaseRequestData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here mirrors the constructor. For example, null data with code 200 writes 0,
        // message, 1, 200.
        if (amcPurchaseRequestData != null) {
            parcel.writeInt(1)
            // The nested object writes its fields inline, and the constructor reads them back
            // through AMCPurchaseRequestData.CREATOR.
            amcPurchaseRequestData.writeToParcel(parcel, 0)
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AMCPurchaseRequest> = object : Parcelable.Creator<AMCPurchaseRequest> {
            override fun createFromParcel(parcel: Parcel): AMCPurchaseRequest {
                return AMCPurchaseRequest(parcel)
            }

            override fun newArray(size: Int): Array<AMCPurchaseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
