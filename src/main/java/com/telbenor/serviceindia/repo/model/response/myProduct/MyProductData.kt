/*
 * Holds one product record as Gson maps it from JSON and lets it travel between Android components
 * as a Parcelable. Gson fills the fields by their serialized names. writeToParcel flattens every
 * field, including the nested FileUpload invoices, into a Parcel. The nested Creator reads them
 * back in the same order to rebuild the object. equals and hashCode look at only some of the
 * fields, so invoices, the amc fields and expanded never affect equality.
 */
package com.telbenor.serviceindia.repo.model.response.myProduct

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyProductData(
    @field:SerializedName("id")
    @field:Expose
    var id: Int? = null,

    @field:SerializedName("productCategoryCode")
    @field:Expose
    var productCategoryCode: String? = null,

    @field:SerializedName("productCategoryName")
    @field:Expose
    var productCategoryName: String? = null,

    @field:SerializedName("productIconLink")
    @field:Expose
    var productIconLink: String? = null,

    @field:SerializedName("productModel")
    @field:Expose
    var productModel: String? = null,

    @field:SerializedName("serialNo")
    @field:Expose
    var serialNo: String? = null,

    @field:SerializedName("purchaseDate")
    @field:Expose
    var purchaseDate: String? = null,

    @field:SerializedName("fileUpload")
    @field:Expose
    var invoices: List<FileUpload>? = null,

    @field:SerializedName("userId")
    @field:Expose
    var userId: String? = null,

    @field:SerializedName("userRole")
    @field:Expose
    var userRole: String? = null,

    @field:SerializedName("productUserManualUrl")
    @field:Expose
    var productUserManualUrl: String? = null,

    @field:SerializedName("amcDesc")
    val amcDesc: String?,

    @field:SerializedName("amcEndDate")
    val amcEndDate: String?,

    @field:SerializedName("amcInvoiceNo")
    val amcInvoiceNo: String?,

    @field:SerializedName("amcRefNo")
    val amcRefNo: String?,

    @field:SerializedName("amcStartDate")
    val amcStartDate: String?,

    @field:SerializedName("amcStatus")
    val amcStatus: String?,

    @field:SerializedName("amcType")
    val amcType: String?,

    @field:SerializedName("status")
    val status: String?,

    var expanded: Boolean = false
): Parcelable {
    // Two items are equal when id, category code and name, icon link, model, serial, purchase
    // date, user id and role, manual URL and status all match. Invoices, the amc fields and
    // expanded are ignored, so toggling expanded never changes equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other runtime class, subclasses included, before the cast below.
        if (javaClass != other?.javaClass) return false

        val that = other as MyProductData
        if (this.id != that.id) {
            return false
        }
        if (this.productCategoryCode != that.productCategoryCode) {
            return false
        }
        if (this.productCategoryName != that.productCategoryName) {
            return false
        }
        if (this.productIconLink != that.productIconLink) {
            return false
        }
        if (this.productModel != that.productModel) {
            return false
        }
        if (this.serialNo != that.serialNo) {
            return false
        }
        if (this.purchaseDate != that.purchaseDate) {
            return false
        }
        if (this.userId != that.userId) {
            return false
        }
        if (this.userRole != that.userRole) {
            return false
        }
        if (this.productUserManualUrl != that.productUserManualUrl) {
            return false
        }
        return status == that.status
    }

    // Mixes the same fields as equals except status, multiplying by 31 before each add. A null
    // field adds 0, and Int overflow wraps silently. Example: id 2 and productCategoryCode "A"
    // (hash 65) give 31*2+65 = 127 after the second step. Items that differ only in status share a
    // hash but still compare unequal.
    override fun hashCode(): Int {
        // Uses the id value itself as the seed, so a null id and an id of 0 start the same way.
        var result = if (id != null) id!! else 0
        result = 31 * result + (if (productCategoryCode != null) productCategoryCode.hashCode() else 0)
        result = 31 * result + (if (productCategoryName != null) productCategoryName.hashCode() else 0)
        result = 31 * result + (if (productIconLink != null) productIconLink.hashCode() else 0)
        result = 31 * result + (if (productModel != null) productModel.hashCode() else 0)
        result = 31 * result + (if (serialNo != null) serialNo.hashCode() else 0)
        result = 31 * result + (if (purchaseDate != null) purchaseDate.hashCode() else 0)
        result = 31 * result + (if (userId != null) userId.hashCode() else 0)
        result = 31 * result + (if (userRole != null) userRole.hashCode() else 0)
        result = 31 * result + if (productUserManualUrl != null) productUserManualUrl.hashCode() else 0
        return result
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is a contract with createFromParcel, which reads the same fields in the same
    // sequence. Adding, removing or reordering a field must change both methods, or every later
    // read is shifted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag (0 or 1), followed by the value only when
        // it is present, because Parcel.writeInt cannot carry null.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(productCategoryCode)
        dest.writeString(productCategoryName)
        dest.writeString(productIconLink)
        dest.writeString(productModel)
        dest.writeString(serialNo)
        dest.writeString(purchaseDate)
        // Invoices use the same flag, then the element count, then each FileUpload written inline.
        // A null list writes only 0, while an empty list writes 1 then 0, so the two stay distinct
        // after reading.
        if (invoices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invoices!!.size)
            for (i in invoices!!.indices) {
                invoices!![i].writeToParcel(dest, 0)
            }
        }
        dest.writeString(userId)
        dest.writeString(userRole)
        dest.writeString(productUserManualUrl)
        dest.writeString(amcDesc)
        dest.writeString(amcEndDate)
        dest.writeString(amcInvoiceNo)
        dest.writeString(amcRefNo)
        dest.writeString(amcStartDate)
        dest.writeString(amcStatus)
        dest.writeString(amcType)
        dest.writeString(status)
        // The boolean travels as 1 or 0 and is read back as true for any nonzero value.
        dest.writeInt(if (expanded) 1 else 0)
    }

    // Rebuilds an item by reading exactly what writeToParcel wrote, field by field.
    class Creator : Parcelable.Creator<MyProductData> {
        override fun createFromParcel(`in`: Parcel): MyProductData {
            // Reads the flag first, and the second readInt happens only when the flag was nonzero.
            // So id 7 arrives as the pair 1, 7, and a null id arrives as the single 0.
            val id = if (`in`.readInt() != 0) `in`.readInt() else null
            val productCategoryCode = `in`.readString()
            val productCategoryName = `in`.readString()
            val productIconLink = `in`.readString()
            val productModel = `in`.readString()
            val serialNo = `in`.readString()
            val purchaseDate = `in`.readString()
            var invoices: ArrayList<FileUpload>? = null
            if (`in`.readInt() != 0) {
                val fileUploadSize = `in`.readInt()
                invoices = ArrayList(fileUploadSize)
                for (i in 0 until fileUploadSize) {
                    // Hands each element to FileUpload's own CREATOR, which must consume exactly
                    // what FileUpload.writeToParcel wrote so the following userId read lines up.
                    invoices.add(FileUpload.CREATOR.createFromParcel(`in`))
                }
            }
            val userId = `in`.readString()
            val userRole = `in`.readString()
            val productUserManualUrl = `in`.readString()
            val amcDesc = `in`.readString()
            val amcEndDate = `in`.readString()
            val amcInvoiceNo = `in`.readString()
            val amcRefNo = `in`.readString()
            val amcStartDate = `in`.readString()
            val amcStatus = `in`.readString()
            val amcType = `in`.readString()
            val status = `in`.readString()
            val expanded = `in`.readInt() != 0
            return MyProductData(id, productCategoryCode, productCategoryName, productIconLink, productModel,
                serialNo, purchaseDate, invoices, userId, userRole, productUserManualUrl, amcDesc, amcEndDate,
                amcInvoiceNo, amcRefNo, amcStartDate, amcStatus, amcType, status, expanded)
        }

        /**
         * Required by the Parcelable.Creator contract; returns an array of the requested size with
         * every slot null.
         */
        override fun newArray(size: Int): Array<MyProductData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProductData> = Creator()
    }

}
