/*
 * Carries a flat payment status record of 21 String, Double and Int fields and makes it
 * Parcelable. writeToParcel emits the fields in declaration order, and the Parcel constructor
 * reads them back in that same sequence with matching types. PineStatusUpdate writes this record
 * inline inside its own parcel, so both classes depend on this order staying fixed. Reordering a
 * field or changing its type in only one of the two methods shifts every later value into the
 * wrong field.
 */
package com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcStatusUpdate

import android.os.Parcel
import android.os.Parcelable

data class PineStatusUpdateData(
    val acquirerName: String,
    val amount: Double,
    val authCode: String,
    val capturedAmount: Double,
    val createdBy: String,
    val diaSecret: String,
    val diaSecretType: String,
    val merchantAccessCode: String,
    val merchantId: Int,
    val parentTxnResponseCode: Int,
    val parentTxnResponseMessage: String,
    val parentTxnStatus: Int,
    val paymentMode: Int,
    val pinepgTransactionId: Int,
    val pinepgTxnStatus: Int,
    val refundedAmount: Double,
    val rrn: String,
    val transCompDatetime: String,
    val txnResponseCode: Int,
    val txnResponseMessage: String,
    val uniqueMerchantTxnId: String
) : Parcelable {
    /**
     * Each readString() is forced with !!, so a null string in the parcel throws a
     * NullPointerException instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The types must pair with the constructor's reads: the first three writes are String, Double
     * and String, read back as readString, readDouble and readString. Writing an Int where a
     * Double is read would misalign every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acquirerName)
        parcel.writeDouble(amount)
        parcel.writeString(authCode)
        parcel.writeDouble(capturedAmount)
        parcel.writeString(createdBy)
        parcel.writeString(diaSecret)
        parcel.writeString(diaSecretType)
        parcel.writeString(merchantAccessCode)
        parcel.writeInt(merchantId)
        parcel.writeInt(parentTxnResponseCode)
        parcel.writeString(parentTxnResponseMessage)
        parcel.writeInt(parentTxnStatus)
        parcel.writeInt(paymentMode)
        parcel.writeInt(pinepgTransactionId)
        parcel.writeInt(pinepgTxnStatus)
        parcel.writeDouble(refundedAmount)
        parcel.writeString(rrn)
        parcel.writeString(transCompDatetime)
        parcel.writeInt(txnResponseCode)
        parcel.writeString(txnResponseMessage)
        parcel.writeString(uniqueMerchantTxnId)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the Parcelable framework looks
     * up; PineStatusUpdate also calls it directly.
     */
    companion object CREATOR : Parcelable.Creator<PineStatusUpdateData> {
        override fun createFromParcel(parcel: Parcel): PineStatusUpdateData {
            return PineStatusUpdateData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PineStatusUpdateData?> {
            return arrayOfNulls(size)
        }
    }

}
