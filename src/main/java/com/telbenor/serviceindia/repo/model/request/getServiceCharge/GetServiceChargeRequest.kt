/*
 * Wraps GetServiceChargeReqData with a message and message code under the JSON keys data, message
 * and messageCode. Its parcel layout is a flag and the nested fields, then the message string,
 * then a flag and the code if present.
 */
package com.telbenor.serviceindia.repo.model.request.getServiceCharge

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetServiceChargeRequest(
	@SerializedName("data")
	val getServiceChargeReqData: GetServiceChargeReqData?,
	@SerializedName("message")
	val message: String?,
	@SerializedName("messageCode")
	val messageCode: Int?
): Parcelable {
	companion object CREATOR : Parcelable.Creator<GetServiceChargeRequest> {
		override fun createFromParcel(parcel: Parcel): GetServiceChargeRequest {
			return GetServiceChargeRequest(
				parcel.readInt().let {
					if (it != 0) {
						// The nested fields follow the flag with no header of their own, matching
						// writeToParcel, which writes them inline.
						GetServiceChargeReqData.createFromParcel(parcel)
					} else {
						null
					}
				},
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<GetServiceChargeRequest?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (this.getServiceChargeReqData != null) 1 else 0)
		this.getServiceChargeReqData?.let {
			it.writeToParcel(parcel, 0)
		}
		parcel.writeString(this.message)
		// A code of 200 writes 1 then 200, while null writes only 0.
		parcel.writeInt(if (this.messageCode != null) 1 else 0)
		this.messageCode?.let {
			parcel.writeInt(it)
		}
	}

}
