/*
 * Wraps InsertFcmData with a message and message code under the capitalized JSON keys Data,
 * Message and MessageCode. It uses the same parcel envelope as GetServiceChargeRequest: a flag and
 * the nested data, then the message, then a flag and the code.
 */
package com.telbenor.serviceindia.repo.model.request.insertfcmdetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InsertFcmRequest(
	@Expose
	@SerializedName("Data")
	var data: InsertFcmData? = null,
	@Expose
	@SerializedName("Message")
	var message: String? = null,
	@Expose
	@SerializedName("MessageCode")
	var messageCode: Int? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<InsertFcmRequest> {
		override fun createFromParcel(parcel: Parcel): InsertFcmRequest {
			return InsertFcmRequest(
				parcel.readInt().let {
					if (it != 0) {
						InsertFcmData.createFromParcel(parcel)
					} else {
						null
					}
				},
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<InsertFcmRequest?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (this.data != null) 1 else 0)
		// The nested data is written inline with no header, so createFromParcel reads exactly the
		// nested customerId and FCM id strings right after a 1 flag.
		this.data?.let { it.writeToParcel(parcel, 0) }
		parcel.writeString(message)
		parcel.writeInt(if (this.messageCode != null) 1 else 0)
		// This is skipped for null, which leaves the 0 flag as the last value.
		this.messageCode?.let { parcel.writeInt(it) }
	}

	override fun describeContents(): Int {
		return 0
	}


}
