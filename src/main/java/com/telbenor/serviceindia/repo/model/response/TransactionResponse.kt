/*
 * Carries one payment transaction result as 27 nullable strings. Gson fills the fields from the
 * JSON keys named in each SerializedName. Parcelable lets the object be passed between Android
 * components: writeToParcel writes every field in constructor order, and CREATOR.createFromParcel
 * reads them back by position in that same order, so the two lists must stay aligned.
 */
package com.telbenor.serviceindia.repo.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so a key missing from the JSON leaves its field null
 * instead of failing. Amounts and dates stay as raw text with no parsing here, and the data class
 * equality compares all 27 fields.
 */
data class TransactionResponse (
    @SerializedName("ppc_AcquirerName") val ppcAcquirerName: String?,
    @SerializedName("ppc_Amount") val ppcAmount: String?,
    @SerializedName("ppc_AuthCode") val ppcAuthCode: String?,
    @SerializedName("ppc_CapturedAmount") val ppcCapturedAmount: String?,
    @SerializedName("ppc_CardHolderName") val ppcCardHolderName: String?,
    @SerializedName("ppc_DIA_SECRET") val ppcDIASECRET: String?,
    @SerializedName("ppc_DIA_SECRET_TYPE") val ppcDIASECRETTYPE: String?,
    @SerializedName("ppc_MaskedCardNumber") val ppcMaskedCardNumber: String?,
    @SerializedName("ppc_MerchantAccessCode") val ppcMerchantAccessCode: String?,
    @SerializedName("ppc_MerchantID") val ppcMerchantID: String?,
    @SerializedName("ppc_ParentTxnResponseCode") val ppcParentTxnResponseCode: String?,
    @SerializedName("ppc_ParentTxnResponseMessage") val ppcParentTxnResponseMessage: String?,
    @SerializedName("ppc_Parent_TxnStatus") val ppcParentTxnStatus: String?,
    @SerializedName("ppc_PaymentMode") val ppcPaymentMode: String?,
    @SerializedName("ppc_PinePGTransactionID") val ppcPinePGTransactionID: String?,
    @SerializedName("ppc_PinePGTxnStatus") val ppcPinePGTxnStatus: String?,
    @SerializedName("ppc_RRN") val ppcRRN: String?,
    @SerializedName("ppc_RefundedAmount") val ppcRefundedAmount: String?,
    @SerializedName("ppc_SaltedCardHash") val ppcSaltedCardHash: String?,
    @SerializedName("ppc_TransactionCompletionDateTime") val ppcTransactionCompletionDateTime: String?,
    @SerializedName("ppc_TxnResponseCode") val ppcTxnResponseCode: String?,
    @SerializedName("ppc_TxnResponseMessage") val ppcTxnResponseMessage: String?,
    @SerializedName("ppc_UdfField1") val ppcUdfField1: String?,
    @SerializedName("ppc_UdfField2") val ppcUdfField2: String?,
    @SerializedName("ppc_UdfField3") val ppcUdfField3: String?,
    @SerializedName("ppc_UdfField4") val ppcUdfField4: String?,
    @SerializedName("ppc_UniqueMerchantTxnID") val ppcUniqueMerchantTxnID: String?
): Parcelable{

    // Because the companion object is named CREATOR, it becomes the static CREATOR field that
    // Android's Parcel looks up to rebuild instances of this class.
    companion object CREATOR : Parcelable.Creator<TransactionResponse> {
        /**
         * Each readString takes the next value in the parcel, and the nth read fills the nth
         * constructor parameter. For example, if ppcAmount and ppcAuthCode were written in swapped
         * order, the amount would silently land in the auth code field, because nothing checks
         * names or types.
         */
        override fun createFromParcel(parcel: Parcel): TransactionResponse {
            return TransactionResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Used when arrays of this type are unparceled; every slot starts null until it is filled.
         */
        override fun newArray(size: Int): Array<TransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because none of the fields holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each field in declaration order. A null field is written as a null marker, which
    // readString later returns as null, so nullability survives the round trip. The flags are not
    // consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ppcAcquirerName)
        parcel.writeString(ppcAmount)
        parcel.writeString(ppcAuthCode)
        parcel.writeString(ppcCapturedAmount)
        parcel.writeString(ppcCardHolderName)
        parcel.writeString(ppcDIASECRET)
        parcel.writeString(ppcDIASECRETTYPE)
        parcel.writeString(ppcMaskedCardNumber)
        parcel.writeString(ppcMerchantAccessCode)
        parcel.writeString(ppcMerchantID)
        parcel.writeString(ppcParentTxnResponseCode)
        parcel.writeString(ppcParentTxnResponseMessage)
        parcel.writeString(ppcParentTxnStatus)
        parcel.writeString(ppcPaymentMode)
        parcel.writeString(ppcPinePGTransactionID)
        parcel.writeString(ppcPinePGTxnStatus)
        parcel.writeString(ppcRRN)
        parcel.writeString(ppcRefundedAmount)
        parcel.writeString(ppcSaltedCardHash)
        parcel.writeString(ppcTransactionCompletionDateTime)
        parcel.writeString(ppcTxnResponseCode)
        parcel.writeString(ppcTxnResponseMessage)
        parcel.writeString(ppcUdfField1)
        parcel.writeString(ppcUdfField2)
        parcel.writeString(ppcUdfField3)
        parcel.writeString(ppcUdfField4)
        // This is the last write. A new field needs a write here and a readString at the matching
        // position in createFromParcel, or every later value shifts.
        parcel.writeString(ppcUniqueMerchantTxnID)
    }
}
