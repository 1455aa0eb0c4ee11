/*
 * Wraps an optional SubmitMyProductData with a message and an optional messageCode, mapped by Gson
 * to the annotated JSON keys. It also round-trips through a Parcel. The properties are mutable and
 * default to null. The Parcel constructor starts from an empty object and assigns each field in
 * the same order writeToParcel emits them, with int markers flagging whether data and messageCode
 * are present.
 */
package com.telbenor.serviceindia.repo.model.request.submitMyProduct

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitMyProduct(
    @Expose @SerializedName("data") var data: SubmitMyProductData? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("messageCode") var messageCode: Int? = null

) : Parcelable {

    private constructor(parcel: Parcel) : this() {
        // A 1 marker means SubmitMyProductData's fields follow inline, so its creator reads them
        // from the current position.
        data = if (parcel.readInt() != 0) SubmitMyProductData.CREATOR.createFromParcel(parcel) else null
        message = parcel.readString()
        messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is required because data is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            data!!.writeToParcel(parcel, 0)
        }
        parcel.writeString(message)
        if (messageCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageCode!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitMyProduct> {
        override fun createFromParcel(parcel: Parcel): SubmitMyProduct {
            return SubmitMyProduct(parcel)
        }

        override fun newArray(size: Int): Array<SubmitMyProduct?> {
            return arrayOfNulls(size)
        }
    }


}
