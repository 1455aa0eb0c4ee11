/*
 * Wraps a warranty-status list response that Gson maps from data, message and messageCode, and
 * serializes it into an Android Parcel. The layout is a list flag, the size and each
 * WarrantyStatusData entry, then the message, then a flagged code. CREATOR reads fields in
 * precisely this order.
 */
package com.telbenor.serviceindia.repo.model.master.warrantyStatus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WarrantyStatus(
	@field:Expose
	@field:SerializedName("data")
	var data: List<WarrantyStatusData>? = null,
	@field:Expose
	@field:SerializedName("message")
	var message: String? = null,
	@field:Expose
	@field:SerializedName("messageCode")
	var messageCode: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			if (data != null) {
				writeInt(1)
				writeInt(data!!.size)
				data!!.forEach { it.writeToParcel(this, 0) }
			} else {
				writeInt(0)
			}
			writeString(message)
			if (messageCode != null) {
				writeInt(1)
				writeInt(messageCode!!)
			} else {
				writeInt(0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<WarrantyStatus> {
			override fun createFromParcel(parcel: Parcel): WarrantyStatus {
				return WarrantyStatus(parcel.run {
					// Each entry is read by WarrantyStatusData's CREATOR from the shared parcel.
					// Its fields must be fully consumed before the next entry starts.
					if (readInt() != 0) {
						val size = readInt()
						val list = ArrayList<WarrantyStatusData>(size)
						for (i in 0 until size) {
							list.add(WarrantyStatusData.CREATOR.createFromParcel(parcel))
						}
						list
					} else {
						null
					}
				}, parcel.readString(), parcel.run {
					// The second int is read only when the flag is nonzero, so a null code comes
					// back as null and a code of 0 comes back as 0.
					if (readInt() != 0) readInt() else null
				})
			}

			override fun newArray(size: Int): Array<WarrantyStatus?> {
				return arrayOfNulls(size)
			}
		}
	}
}
