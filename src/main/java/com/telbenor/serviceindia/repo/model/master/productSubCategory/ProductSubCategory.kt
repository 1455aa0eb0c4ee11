/*
 * Holds a server response wrapping a list of product sub-category entries, a message and a numeric
 * code, mapped from JSON by Gson through the annotated fields and passed between Android
 * components as a Parcelable. writeToParcel flattens the list by handing each element to
 * ProductSubCategoryData.writeToParcel. The CREATOR companion rebuilds the list with
 * ProductSubCategoryData.CREATOR and reads every value in the order it was written, so both sides
 * must stay in step field by field.
 */
package com.telbenor.serviceindia.repo.model.master.productSubCategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductSubCategory(
    @field:Expose
    @field:SerializedName("data")
    var `data`: List<ProductSubCategoryData>? = null,
    @field:Expose
    @field:SerializedName("message")
    var message: String? = null,
    @field:Expose
    @field:SerializedName("messageCode")
    var messageCode: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by 1 when present and 0 when absent.
        val list = this.data
        if (list != null) {
            parcel.writeInt(1)
            // The element count tells the reader how many nested records follow. An empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        val code = this.messageCode
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSubCategory> {
        override fun createFromParcel(parcel: Parcel): ProductSubCategory {
            val list: ArrayList<ProductSubCategoryData>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                // Example: flag 1 and count 2 read two nested records, then the message string,
                // then the code's flag and value.
                while (count != 0) {
                    list.add(ProductSubCategoryData.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            val message = parcel.readString()
            val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
            return ProductSubCategory(list, message, messageCode)
        }

        override fun newArray(size: Int): Array<ProductSubCategory?> {
            return arrayOfNulls(size)
        }
    }
}
