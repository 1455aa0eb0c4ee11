/*
 * Holds one product category (id, name and two codes), mapped from JSON by Gson and made
 * Parcelable so it can travel inside ProductCategory. The id is written behind a presence flag,
 * followed by three strings, and createFromParcel reads them back in the same order.
 */
package com.telbenor.serviceindia.repo.model.master.productCategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Product Category Model Class
 */

class ProductCategoryData(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("productCategoryName")
    @Expose
    var productCategoryName: String? = null,
    @SerializedName("producgCategoryCode")
    @Expose
    var producgCategoryCode: String? = null,
    @SerializedName("productCategoryCodeMd")
    @Expose
    var productCategoryCodeMd: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag 1 followed by the id, or a single 0 when the id is null
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // The string order here is name, producgCategoryCode, then productCategoryCodeMd, and the
        // Creator below relies on it.
        parcel.writeString(productCategoryName)
        parcel.writeString(producgCategoryCode)
        parcel.writeString(productCategoryCodeMd)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Returns only the category name, so anything that prints this object shows the name; a
        // null name gives the word null.
        return "" + productCategoryName

    }

    class Creator : Parcelable.Creator<ProductCategoryData> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryData {
            return ProductCategoryData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductCategoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoryData> = Creator()
    }
}
