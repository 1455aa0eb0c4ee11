/*
 * Holds one warranty-status record with an id, the warrantyStatus text and isActive, mapped by
 * Gson and copied through a Parcel. The layout is a flagged id, the string, then a flagged
 * Boolean, and CREATOR must read in that order.
 */
package com.telbenor.serviceindia.repo.model.master.warrantyStatus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WarrantyStatusData(
	@field:Expose
	@field:SerializedName("id")
	var id: Int? = null,
	@field:Expose
	@field:SerializedName("warrantyStatus")
	var warrantyStatus: String? = null,
	@field:Expose
	@field:SerializedName("isActive")
	var isActive: Boolean? = null
) : Parcelable {

	/**
	 * Null text becomes an empty string, so the text form is never the word null.
	 */
	override fun toString(): String {
		return warrantyStatus ?: ""
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			if (id != null) {
				writeInt(1)
				writeInt(id!!)
			} else {
				writeInt(0)
			}
			writeString(warrantyStatus)
			if (isActive != null) {
				writeInt(1)
				writeInt(if (isActive!!) 1 else 0)
			} else {
				writeInt(0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<WarrantyStatusData> {
			override fun createFromParcel(parcel: Parcel): WarrantyStatusData {
				return WarrantyStatusData(parcel.run {
					if (readInt() != 0) readInt() else null
				}, parcel.readString(), parcel.run {
					// The first int says whether a Boolean was written, and the second turns 1
					// into true and 0 into false.
					if (readInt() != 0) readInt() != 0 else null
				})
			}

			override fun newArray(size: Int): Array<WarrantyStatusData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
