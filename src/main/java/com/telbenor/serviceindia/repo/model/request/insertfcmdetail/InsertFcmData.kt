/*
 * Pairs a customer id with an FCM id. @Expose keeps both fields for Gson instances set to exclude
 * unannotated fields, and the parcel holds the two strings in that order.
 */
package com.telbenor.serviceindia.repo.model.request.insertfcmdetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InsertFcmData(
	@Expose
	@SerializedName("CustomerId")
	var customerId: String? = null,
	@Expose
	@SerializedName("FCMId")
	var fCMId: String? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<InsertFcmData> {
		override fun createFromParcel(parcel: Parcel): InsertFcmData {
			return InsertFcmData(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<InsertFcmData?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This order must match createFromParcel, which reads customerId first.
		parcel.writeString(customerId)
		parcel.writeString(fCMId)
	}

	override fun describeContents(): Int {
		return 0
	}


}
