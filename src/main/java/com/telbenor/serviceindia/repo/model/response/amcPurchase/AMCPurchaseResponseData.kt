/*
 * Carries an AMC purchase response, with each property mapped by Gson from the JSON key named in
 * its annotation, and lets the object be passed between Android components as a Parcelable.
 * writeToParcel flattens the 29 properties in constructor order, writing strings directly and
 * numbers behind an int presence flag. Creator.createFromParcel reads them back in that same order
 * and passes them positionally to the constructor. The framework finds the Creator through the
 * static CREATOR field, so the write order, the read order and the constructor parameter order
 * must all stay aligned.
 */
package com.telbenor.serviceindia.repo.model.response.amcPurchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AMCPurchaseResponseData(
    @field:SerializedName("amcDiscount") val amcDiscount: Double?,
    @field:SerializedName("amcEndDate") val amcEndDate: String?,
    @field:SerializedName("amcGroupId") val amcGroupId: String?,
    @field:SerializedName("amcPrice") val amcPrice: Double?,
    @field:SerializedName("amcStartDate") val amcStartDate: String?,
    @field:SerializedName("amcType") val amcType: String?,
    @field:SerializedName("baseAmt") val baseAmt: Double?,
    @field:SerializedName("baseAmtWithTax") val baseAmtWithTax: Double?,
    @field:SerializedName("cessAmt") val cessAmt: Double?,
    @field:SerializedName("cessRate") val cessRate: Double?,
    @field:SerializedName("createdBy") val createdBy: String?,
    @field:SerializedName("creationDate") val creationDate: String?,
    @field:SerializedName("discountPercentage") val discountPercentage: Double?,
    @field:SerializedName("lastUpdatedBy") val lastUpdatedBy: String?,
    @field:SerializedName("lastUpdatedDate") val lastUpdatedDate: String?,
    @field:SerializedName("lgTransactionId") val lgTransactionId: String?,
    @field:SerializedName("mfgDate") val mfgDate: String?,
    @field:SerializedName("modelCode") val modelCode: String?,
    @field:SerializedName("netPayAmt") val netPayAmt: Double?,
    @field:SerializedName("productCode") val productCode: String?,
    @field:SerializedName("productReffId") val productReffId: Int?,
    @field:SerializedName("purchaseDate") val purchaseDate: String?,
    @field:SerializedName("requestId") val requestId: String?,
    @field:SerializedName("serialNo") val serialNo: String?,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("taxAmt") val taxAmt: Double?,
    @field:SerializedName("taxRate") val taxRate: Double?,
    @field:SerializedName("technicalGrade") val technicalGrade: String?,
    @field:SerializedName("userId") val userId: String?
) : Parcelable {

    // Nullable numbers are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is needed because writeDouble has no way to write null. For example,
        // amcDiscount 12.5 writes 1 and then 12.5, while null writes only 0, so the reader must
        // test the flag before reading a double or it would consume the bytes of the next field.
        if (amcDiscount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amcDiscount)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so string properties need no flag.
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
        // productReffId is the only Int among the flagged numbers, so its value goes through
        // writeInt and must be read back with readInt rather than readDouble.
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
        // These are the last two values written, so they must also be the last two read in
        // createFromParcel.
        parcel.writeString(technicalGrade)
        parcel.writeString(userId)
    }

    // Returning 0 declares that the flattened data holds no file descriptors or other special
    // objects.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AMCPurchaseResponseData> {
        override fun createFromParcel(parcel: Parcel): AMCPurchaseResponseData {
            // Kotlin evaluates arguments left to right, which is what makes these sequential reads
            // land on the matching constructor parameters. Each flagged entry reads its flag first
            // and reads the value only when the flag is nonzero, mirroring writeToParcel; moving
            // any line here shifts every read after it.
            return AMCPurchaseResponseData(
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
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill when it
         * restores arrays of this type.
         */
        override fun newArray(size: Int): Array<AMCPurchaseResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AMCPurchaseResponseData> = Creator()
    }
}
