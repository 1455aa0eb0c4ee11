/*
 * Holds one warranty-extension record with an id, the extension text, amcType and an active flag,
 * filled by Gson and passed through a Parcel. The nullable id and the Boolean each get a presence
 * int before their value, while the two strings are written directly. CREATOR reads them in that
 * same order.
 */
package com.telbenor.serviceindia.repo.model.master.warrantyExtensions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WarrantyExtensionsData(
	@field:Expose
	@field:SerializedName("id")
	var id: Int? = null,
	@field:Expose
	@field:SerializedName("warrantyExtension")
	var warrantyExtension: String? = null,
	@field:Expose
	@field:SerializedName("amcType")
	var amcType: String? = null,
	@field:Expose
	@field:SerializedName("isActive")
	var isActive: Boolean? = null
) : Parcelable {

	/**
	 * A null warrantyExtension gives an empty string rather than the text null.
	 */
	override fun toString(): String {
		return warrantyExtension ?: ""
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			if (id != null) {
				writeInt(1)
				writeInt(id!!)
			} else {
				writeInt(0)
			}
			writeString(warrantyExtension)
			writeString(amcType)
			if (isActive != null) {
				writeInt(1)
				// The Boolean is stored as ints: true is written as 1 then 1, false as 1 then 0,
				// and null as a lone 0.
				writeInt(if (isActive!!) 1 else 0)
			} else {
				writeInt(0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<WarrantyExtensionsData> {
			override fun createFromParcel(parcel: Parcel): WarrantyExtensionsData {
				return WarrantyExtensionsData(parcel.run {
					if (readInt() != 0) readInt() else null
				}, parcel.readString(), parcel.readString(), parcel.run {
					// The first int tells whether a Boolean follows, and the second is turned back
					// into true when it is nonzero.
					if (readInt() != 0) readInt() != 0 else null
				})
			}

			override fun newArray(size: Int): Array<WarrantyExtensionsData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
