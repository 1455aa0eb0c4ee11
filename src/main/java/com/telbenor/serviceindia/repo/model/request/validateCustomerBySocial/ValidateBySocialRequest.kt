/*
 * Carries a social provider validation payload with a message and code, mapped to JSON by Gson and
 * made Parcelable. writeToParcel emits a flag, the nested record, the message, then a flag and the
 * code. CREATOR reads them back in that same order, so both sides must change together.
 */
package com.telbenor.serviceindia.repo.model.request.validateCustomerBySocial

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateBySocialRequest(

	@field:SerializedName("data")
	val data: ValidateBySocialRequestData?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("messageCode")
	val messageCode: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag before the nested record lets createFromParcel restore null data.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        // The code uses the same flag scheme: a code of 42 writes 1 then 42, while null writes
        // only 0.
        if (messageCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageCode)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ValidateBySocialRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateBySocialRequest {
            val data: ValidateBySocialRequestData?
            if (parcel.readInt() != 0) {
                data = ValidateBySocialRequestData.CREATOR.createFromParcel(parcel)
            } else {
                data = null
            }
            val message: String? = parcel.readString()

            val messageCode: Int?
            if (parcel.readInt() != 0) {
                messageCode = parcel.readInt()
            } else {
                messageCode = null
            }
            return ValidateBySocialRequest(data, message, messageCode);
        }

        override fun newArray(size: Int): Array<ValidateBySocialRequest?> {
            return arrayOfNulls(size)
        }
    }
}
