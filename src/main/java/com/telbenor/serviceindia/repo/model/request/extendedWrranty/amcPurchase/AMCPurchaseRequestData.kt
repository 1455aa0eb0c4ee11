/*
 * Carries the pricing, tax, product, customer and user details of an AMC purchase, and is nested
 * inside AMCPurchaseRequest's data field. There are no @SerializedName annotations, so Gson uses
 * the property names as JSON keys. Parceling writes and reads all 28 properties positionally, in
 * declaration order, with no tags. A property added, removed or reordered on only one side shifts
 * every later read. Only requestId may be null.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPurchase

import android.os.Parcel
import android.os.Parcelable

data class AMCPurchaseRequestData(
    val amcDiscount: Double,
    val amcEndDate: String,
    val amcGroupId: String,
    val amcPrice: Double,
    val amcStartDate: String,
    val amcType: String,
    val baseAmt: Double,
    val baseAmtWithTax: Double,
    val cessAmt: Double,
    val cessRate: Double,
    val countLine: Double,
    val customerCode: String,
    val discountPercentage: Double,
    val finalPayAmount: Double,
    val lgTransactionId: String,
    val mfgDate: String,
    val modelCode: String,
    val productCode: String,
    val productReffId: Int,
    val purchaseDate: String,
    val requestId: String?,
    val serialNo: String,
    val state: String,
    val taxAmt: Double,
    val taxRate: Double,
    val technicalGrade: String,
    val userId: String,
    val userRole: String
) : Parcelable {
    /**
     * Reads values in the exact order writeToParcel writes them. Every string except requestId is
     * read with !!, so a null in any of those slots throws NullPointerException here rather than
     * at write time.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must match the type of the read in the same slot. If a writeDouble is
     * swapped for a writeString, the reads from that point on return mismatched data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amcDiscount)
        parcel.writeString(amcEndDate)
        parcel.writeString(amcGroupId)
        parcel.writeDouble(amcPrice)
        parcel.writeString(amcStartDate)
        parcel.writeString(amcType)
        parcel.writeDouble(baseAmt)
        parcel.writeDouble(baseAmtWithTax)
        parcel.writeDouble(cessAmt)
        parcel.writeDouble(cessRate)
        parcel.writeDouble(countLine)
        parcel.writeString(customerCode)
        parcel.writeDouble(discountPercentage)
        parcel.writeDouble(finalPayAmount)
        parcel.writeString(lgTransactionId)
        parcel.writeString(mfgDate)
        parcel.writeString(modelCode)
        parcel.writeString(productCode)
        // productReffId is the only Int. It is written with writeInt, and the constructor reads it
        // with readInt at the same position.
        parcel.writeInt(productReffId)
        parcel.writeString(purchaseDate)
        // writeString accepts null and readString returns null for that slot. So requestId needs
        // no presence flag, unlike AMCPurchaseRequest's nullable Int.
        parcel.writeString(requestId)
        parcel.writeString(serialNo)
        parcel.writeString(state)
        parcel.writeDouble(taxAmt)
        parcel.writeDouble(taxRate)
        parcel.writeString(technicalGrade)
        parcel.writeString(userId)
        parcel.writeString(userRole)
    }

    companion object {
        /**
         * AMCPurchaseRequest's parcel constructor calls this CREATOR to rebuild the nested data,
         * so the parent's stream order depends on this class's read order.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AMCPurchaseRequestData> = object : Parcelable.Creator<AMCPurchaseRequestData> {
            override fun createFromParcel(parcel: Parcel): AMCPurchaseRequestData {
                return AMCPurchaseRequestData(parcel)
            }

            override fun newArray(size: Int): Array<AMCPurchaseRequestData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
