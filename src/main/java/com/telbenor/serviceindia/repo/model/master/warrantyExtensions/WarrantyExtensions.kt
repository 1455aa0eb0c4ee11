/*
 * Wraps a warranty-extension list response, which Gson maps from the data, message and messageCode
 * keys, and flattens it into an Android Parcel. writeToParcel emits a list flag, the size and each
 * entry through WarrantyExtensionsData, then the message, then a flagged code. CREATOR consumes
 * the same sequence, so reordering either side misreads every later field.
 */
package com.telbenor.serviceindia.repo.model.master.warrantyExtensions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WarrantyExtensions(
	@field:Expose
	@field:SerializedName("data")
	var data: List<WarrantyExtensionsData>? = null,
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
		val CREATOR = object : Parcelable.Creator<WarrantyExtensions> {
			override fun createFromParcel(parcel: Parcel): WarrantyExtensions {
				return WarrantyExtensions(parcel.run {
					// The size is read only when the flag is nonzero. Each entry's CREATOR moves
					// the parcel past that entry's fields before the next pass of the loop.
					if (readInt() != 0) {
						val size = readInt()
						val list = ArrayList<WarrantyExtensionsData>(size)
						for (i in 0 until size) {
							list.add(WarrantyExtensionsData.CREATOR.createFromParcel(parcel))
						}
						list
					} else {
						null
					}
				}, parcel.readString(), parcel.run {
					if (readInt() != 0) readInt() else null
				})
			}

			override fun newArray(size: Int): Array<WarrantyExtensions?> {
				return arrayOfNulls(size)
			}
		}
	}
}
