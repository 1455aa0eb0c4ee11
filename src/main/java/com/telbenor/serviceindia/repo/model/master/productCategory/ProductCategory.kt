/*
 * Wraps a server response listing product categories with a message and code, mapped by Gson and
 * made Parcelable. Its parcel layout is a flag and count for the list, each ProductCategoryData
 * written inline, then message and a flagged messageCode, and createFromParcel reads them back in
 * that order.
 */
package com.telbenor.serviceindia.repo.model.master.productCategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Product Category Model Class
 */
class ProductCategory (
    @SerializedName("data")
    @Expose
    var data: List<ProductCategoryData>? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("messageCode")
    @Expose
    var messageCode: Int? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            // The count tells the reader how many ProductCategoryData blocks follow; an empty list
            // writes 1 then 0, while a null list writes only 0.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        val messageCode = this.messageCode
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

    class Creator : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory {
            val list: ArrayList<ProductCategoryData>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                // The list is pre-sized to the written count, and the loop then consumes exactly
                // that many item blocks before message is read.
                list = ArrayList(count)
                while (count != 0) {
                    list.add(ProductCategoryData.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            val message = parcel.readString()
            val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
            return ProductCategory(list, message, messageCode)
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static field by reflection when it recreates this class from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategory> = Creator()
    }
}
