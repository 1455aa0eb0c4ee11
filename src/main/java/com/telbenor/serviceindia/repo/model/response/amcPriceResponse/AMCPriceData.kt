/*
 * Holds one AMC price quote as read from JSON and lets Android pass it between components in a
 * Parcel. Gson fills the fields from the JSON keys named in the SerializedName annotations.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel is read back in sequence with no field names. The CREATOR companion field
 * connects the class to Android's unparcelling.
 */
package com.telbenor.serviceindia.repo.model.response.amcPriceResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All fields except warrantyExtension are nullable, so the parcel code must record whether each
 * one is present. warrantyExtension has no SerializedName annotation and is a non-null String, and
 * only it and amcType can be reassigned after construction.
 */
data class AMCPriceData(
    @SerializedName("countLine") val countLine: Double?,
    @SerializedName("amcDiscount") val amcDiscount: Double?,
    @SerializedName("amcEndDate") val amcEndDate: String?,
    @SerializedName("amcGroupId") val amcGroupId: String?,
    @SerializedName("amcPrice") val amcPrice: Double?,
    @SerializedName("amcStartDate") val amcStartDate: String?,
    @SerializedName("amcType") var amcType: String?,
    @SerializedName("baseAmt") val baseAmt: Double?,
    @SerializedName("baseAmtWithTax") val baseAmtWithTax: Double?,
    @SerializedName("cessAmt") val cessAmt: Double?,
    @SerializedName("cessRate") val cessRate: Double?,
    @SerializedName("createdBy") val createdBy: String?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("discountPercentage") val discountPercentage: Double?,
    @SerializedName("lastUpdatedBy") val lastUpdatedBy: String?,
    @SerializedName("lastUpdatedDate") val lastUpdatedDate: String?,
    @SerializedName("lgTransactionId") val lgTransactionId: String?,
    @SerializedName("mfgDate") val mfgDate: String?,
    @SerializedName("modelCode") val modelCode: String?,
    @SerializedName("netPayAmt") val netPayAmt: Double?,
    @SerializedName("productCode") val productCode: String?,
    @SerializedName("productReffId") val productReffId: Int?,
    @SerializedName("purchaseDate") val purchaseDate: String?,
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("serialNo") val serialNo: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("taxAmt") val taxAmt: Double?,
    @SerializedName("taxRate") val taxRate: Double?,
    @SerializedName("technicalGrade") val technicalGrade: String?,
    @SerializedName("userId") val userId: String?,
    var warrantyExtension: String
) : Parcelable {

    // countLine and warrantyExtension are left out of the text form
    override fun toString(): String {
        return "AMCPriceData(amcDiscount=$amcDiscount, amcEndDate=$amcEndDate, amcGroupId=$amcGroupId" +
            ", amcPrice=$amcPrice, amcStartDate=$amcStartDate, amcType=$amcType, baseAmt=" +
            "$baseAmt, baseAmtWithTax=$baseAmtWithTax, cessAmt=$cessAmt, cessRate=$cessRate" +
            ", createdBy=$createdBy, creationDate=$creationDate, discountPercentage=" +
            "$discountPercentage, lastUpdatedBy=$lastUpdatedBy, lastUpdatedDate=$lastUpdatedDate" +
            ", lgTransactionId=$lgTransactionId, mfgDate=$mfgDate, modelCode=$modelCode" +
            ", netPayAmt=$netPayAmt, productCode=$productCode, productReffId=$productReffId" +
            ", purchaseDate=$purchaseDate, requestId=$requestId, serialNo=$serialNo, state=" +
            "$state, taxAmt=$taxAmt, taxRate=$taxRate, technicalGrade=$technicalGrade" +
            ", userId=$userId)"
    }

    // Writes the fields in constructor order. Each nullable Double or Int is written as an int
    // flag followed by the value only when present. For example, amcDiscount = 5.0 writes 1 and
    // then 5.0, while amcDiscount = null writes only 0. The reader checks that flag first and
    // skips readDouble when it is 0, so both sides keep the same position in the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (countLine != null) {
            parcel.writeInt(1)
            parcel.writeDouble(countLine)
        } else {
            parcel.writeInt(0)
        }
        if (amcDiscount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amcDiscount)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag, because writeString and readString record and restore null
        // themselves.
        parcel.writeString(amcEndDate)
        parcel.writeString(amcGroupId)
        if (amcPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amcPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(amcStartDate)
        parcel.writeString(amcType)
        if (baseAmt != null) {
            parcel.writeInt(1)
            parcel.writeDouble(baseAmt)
        } else {
            parcel.writeInt(0)
        }
        if (baseAmtWithTax != null) {
            parcel.writeInt(1)
            parcel.writeDouble(baseAmtWithTax)
        } else {
            parcel.writeInt(0)
        }
        if (cessAmt != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cessAmt)
        } else {
            parcel.writeInt(0)
        }
        if (cessRate != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cessRate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdBy)
        parcel.writeString(creationDate)
        if (discountPercentage != null) {
            parcel.writeInt(1)
            parcel.writeDouble(discountPercentage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastUpdatedBy)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(lgTransactionId)
        parcel.writeString(mfgDate)
        parcel.writeString(modelCode)
        if (netPayAmt != null) {
            parcel.writeInt(1)
            parcel.writeDouble(netPayAmt)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productCode)
        // productReffId is the only Int field, so it goes through writeInt after its flag, and the
        // reader pairs it with readInt rather than readDouble.
        if (productReffId != null) {
            parcel.writeInt(1)
            parcel.writeInt(productReffId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(purchaseDate)
        parcel.writeString(requestId)
        parcel.writeString(serialNo)
        parcel.writeString(state)
        if (taxAmt != null) {
            parcel.writeInt(1)
            parcel.writeDouble(taxAmt)
        } else {
            parcel.writeInt(0)
        }
        if (taxRate != null) {
            parcel.writeInt(1)
            parcel.writeDouble(taxRate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(technicalGrade)
        parcel.writeString(userId)
        // warrantyExtension is written last and is never null here. The reader applies !! to it,
        // so a parcel that ends early or is out of step would throw there instead of building an
        // object.
        parcel.writeString(warrantyExtension)
    }

    // A result of 0 means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an AMCPriceData by passing reads straight in as positional constructor arguments.
    // The Nth read fills the Nth parameter, so adding, removing or reordering a field means
    // changing the same position here, in writeToParcel and in the constructor together. Any
    // mismatch shifts every later value onto the wrong field, or onto the wrong type.
    class Creator : Parcelable.Creator<AMCPriceData> {
        override fun createFromParcel(parcel: Parcel): AMCPriceData {
            return AMCPriceData(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Android calls this to make room for an array of these objects when unparcelling, and it
         * returns that many null slots.
         */
        override fun newArray(size: Int): Array<AMCPriceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it by
         * name when recreating the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AMCPriceData> = Creator()
    }
}
