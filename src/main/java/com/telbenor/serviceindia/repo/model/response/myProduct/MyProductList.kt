/*
 * Wraps a product-list response, holding the list of MyProductData plus a message and a numeric
 * code, and makes it Parcelable. writeToParcel writes the list as a flag, a count and each item's
 * own parcel, then the message and a flagged code. Creator.createFromParcel reads these back in
 * the same order.
 */
package com.telbenor.serviceindia.repo.model.response.myProduct

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyProductList(@field:SerializedName("data")
                    @field:Expose
                    var data: List<MyProductData>? = null,

                    @field:SerializedName("message")
                    @field:Expose
                    var message: String? = null,

                    @field:SerializedName("messageCode")
                    @field:Expose
                    var messageCode: Int? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes 0; otherwise it writes 1, the size, then each item. Example: two items
     * write 1, 2, the first item's fields, then the second's.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            for (i in data!!.indices) {
                data!![i].writeToParcel(dest, 0)
            }
        }
        dest.writeString(message)
        // messageCode is flagged like an id, so a code of 0 travels as 1, 0 and a null code as
        // just 0.
        if (messageCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageCode!!)
        }
    }

    class Creator : Parcelable.Creator<MyProductList> {
        override fun createFromParcel(`in`: Parcel): MyProductList {
            var data: ArrayList<MyProductData>? = null
            if (`in`.readInt() != 0) {
                val dataSize = `in`.readInt()
                data = ArrayList(dataSize)
                for (i in 0 until dataSize) {
                    // Each item is read with MyProductData.CREATOR, relying on it to consume
                    // exactly the bytes its writeToParcel produced before the message is read.
                    data.add(MyProductData.CREATOR.createFromParcel(`in`))
                }
            }
            val message = `in`.readString()
            val messageCode = if (`in`.readInt() != 0) `in`.readInt() else null
            return MyProductList(data, message, messageCode)
        }

        override fun newArray(size: Int): Array<MyProductList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProductList> = Creator()
    }
}
