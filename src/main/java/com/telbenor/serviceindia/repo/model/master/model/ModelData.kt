/*
 * Holds one model entry (id, name, code, status and category code), parsed by Gson and parcelled
 * as an id flag and value followed by four strings in declaration order. createFromParcel reads
 * them back in that same order, and Model writes these values inline inside its list.
 */
package com.telbenor.serviceindia.repo.model.master.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelData(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("modelName")
    @Expose
    var modelName: String? = null,
    @SerializedName("modelCode")
    @Expose
    var modelCode: String? = null,
    @SerializedName("statusCode")
    @Expose
    var statusCode: String? = null,
    @SerializedName("productCategoryCode")
    @Expose
    var productCategoryCode: String? = null
) : Parcelable {

    // The id is preceded by a presence flag; a null id is written as a single 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(modelName)
        parcel.writeString(modelCode)
        parcel.writeString(statusCode)
        parcel.writeString(productCategoryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The display text is the model code only. Because this is a string template, a null modelCode
     * yields the text "null" rather than an empty string.
     */
    override fun toString(): String {
        return "$modelCode"
    }

    companion object CREATOR : Parcelable.Creator<ModelData> {
        /**
         * The argument order here fixes the read order, so it must track the write order above
         * field by field.
         */
        override fun createFromParcel(parcel: Parcel): ModelData {
            return ModelData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModelData?> {
            return arrayOfNulls(size)
        }
    }
}
