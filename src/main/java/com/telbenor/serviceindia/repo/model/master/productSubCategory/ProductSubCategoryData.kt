/*
 * Describes one product sub-category entry with an optional id and four optional text fields,
 * mapped from JSON keys by Gson and parcelled either alone or nested inside ProductSubCategory.
 * writeToParcel and CREATOR.createFromParcel share a fixed layout: the id's presence flag, the id
 * if present, then the four strings in constructor order.
 */
package com.telbenor.serviceindia.repo.model.master.productSubCategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductSubCategoryData(
    @field:Expose
    @field:SerializedName("id")
    var id: Int? = null,
    @field:Expose
    @field:SerializedName("productCategoryName")
    var productCategoryName: String? = null,
    @field:Expose
    @field:SerializedName("subCategoryName")
    var subCategoryName: String? = null,
    @field:Expose
    @field:SerializedName("producgCategoryCode")
    var producgCategoryCode: String? = null,
    @field:Expose
    @field:SerializedName("productCategoryCodeMd")
    var productCategoryCodeMd: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is preceded by 1 when present; a lone 0 marks it absent.
        val currentId = this.id
        if (currentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(currentId)
        } else {
            parcel.writeInt(0)
        }
        // The strings go in constructor order so that createFromParcel's positional arguments line
        // up. Swapping any two writes would silently swap those fields when they are read back.
        parcel.writeString(productCategoryName)
        parcel.writeString(subCategoryName)
        parcel.writeString(producgCategoryCode)
        parcel.writeString(productCategoryCodeMd)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // A null subCategoryName becomes the text "null" through the string template.
        return "$subCategoryName"
    }


    companion object CREATOR : Parcelable.Creator<ProductSubCategoryData> {
        override fun createFromParcel(parcel: Parcel): ProductSubCategoryData {
            return ProductSubCategoryData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductSubCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
