/*
 * Holds a product record's fields plus an optional list of FileUpload entries and can be copied
 * through a Parcel. Gson maps it to the annotated JSON keys. The Parcel layout is positional: id
 * behind a presence marker, then five strings, then the list, then userId and userRole. The
 * private constructor reads in that same order, so any field added or moved must change both
 * methods together.
 */
package com.telbenor.serviceindia.repo.model.request.submitMyProduct

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitMyProductData(

        @SerializedName("id") @Expose var id: Int? = null,
        @SerializedName("productCategoryCode") @Expose var productCategoryCode: String? = null,
        @SerializedName("productCategoryName") @Expose var productCategoryName: String? = null,
        @SerializedName("productModel") @Expose var productModel: String? = null,
        @SerializedName("serialNo") @Expose var serialNo: String? = null,
        @SerializedName("purchaseDate") @Expose var purchaseDate: String? = null,
        @SerializedName("fileUpload") @Expose var fileUpload: List<FileUpload>? = null,
        @SerializedName("userId") @Expose var userId: String? = null,
        @SerializedName("userRole") @Expose var userRole: String? = null

) : Parcelable {

    private constructor(`in`: Parcel) : this() {
        // A 0 marker leaves id null without reading a value. For example, id 42 is stored as the
        // ints 1, 42.
        this.id = if (`in`.readInt() != 0) `in`.readInt() else null
        this.productCategoryCode = `in`.readString()
        this.productCategoryName = `in`.readString()
        this.productModel = `in`.readString()
        this.serialNo = `in`.readString()
        this.purchaseDate = `in`.readString()
        // The list is encoded as a presence marker, a count, then each FileUpload's four strings
        // inline. For example, two files write 1, 2, then eight strings. A null list writes only 0
        // and stays null here, whereas an empty list writes 1, 0 and reads back as an empty
        // ArrayList.
        if (`in`.readInt() != 0) {
            val fileSize = `in`.readInt()
            val files = ArrayList<FileUpload>(fileSize)
            for (i in 0 until fileSize) {
                // Each call consumes exactly one entry's four strings, which leaves the Parcel
                // positioned at the next entry or at userId.
                files.add(FileUpload.CREATOR.createFromParcel(`in`))
            }
            this.fileUpload = files
        }
        this.userId = `in`.readString()
        this.userRole = `in`.readString()
    }


    /**
     * The order of writes here is the contract the private Parcel constructor follows. The nested
     * FileUpload entries are written directly into dest rather than as separate parcelables.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! calls are needed because these are mutable properties that Kotlin will not
            // smart-cast after a null check.
            dest.writeInt(id!!)
        }
        dest.writeString(productCategoryCode)
        dest.writeString(productCategoryName)
        dest.writeString(productModel)
        dest.writeString(serialNo)
        dest.writeString(purchaseDate)
        if (fileUpload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the entries so the reader can size its ArrayList and
            // know how many FileUpload records to consume.
            dest.writeInt(fileUpload!!.size)
            for (item in fileUpload!!) {
                item.writeToParcel(dest, 0)
            }
        }
        dest.writeString(userId)
        dest.writeString(userRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubmitMyProductData> = object : Parcelable.Creator<SubmitMyProductData> {


            override fun createFromParcel(`in`: Parcel): SubmitMyProductData {
                return SubmitMyProductData(`in`)
            }

            override fun newArray(size: Int): Array<SubmitMyProductData?> {
                return arrayOfNulls(size)
            }

        }
    }

}
