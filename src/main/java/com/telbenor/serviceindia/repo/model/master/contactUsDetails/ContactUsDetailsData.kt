/*
 * Holds one contact entry: an id, a sequence, a number type, a number, a url, an active flag and
 * user fields. Gson maps it from JSON, and it travels as a Parcelable. The writer and CREATOR
 * share one field order. Each nullable Int and Boolean is written as a flag int before its value,
 * so null survives the round trip.
 */
package com.telbenor.serviceindia.repo.model.master.contactUsDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactUsDetailsData(

	@Expose
	@SerializedName("id")
	var id: Int? = null,

	@Expose
	@SerializedName("sequence")
	var sequence: Int? = null,

	@Expose
	@SerializedName("numberType")
	var numberType: String? = null,

	@Expose
	@SerializedName("number")
	var number: String? = null,

	@Expose
	@SerializedName("url")
	var url: String? = null,

	@Expose
	@SerializedName("isActive")
	var isActive: Boolean? = null,

	@Expose
	@SerializedName("userId")
	var userId: String? = null,

	@Expose
	@SerializedName("userRole")
	var userRole: String? = null,

	): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable numbers and flags are written as a presence flag followed by the value
		val id = this.id
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		val sequence = this.sequence
		if (sequence != null) {
			parcel.writeInt(1)
			parcel.writeInt(sequence)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(numberType)
		parcel.writeString(number)
		parcel.writeString(url)
		val isActive = this.isActive
		if (isActive != null) {
			parcel.writeInt(1)
			// The Boolean is stored as an int, so true becomes 1 then 1, false becomes 1 then 0,
			// and null becomes a single 0.
			parcel.writeInt(if (isActive) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(userId)
		parcel.writeString(userRole)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContactUsDetailsData> {
		override fun createFromParcel(parcel: Parcel): ContactUsDetailsData {
			// The constructor arguments are evaluated top to bottom, which matches the write
			// order. Each flag read decides whether the next int is consumed, so a null id takes
			// one int and a set id takes two.
			return ContactUsDetailsData(
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ContactUsDetailsData?> {
			return arrayOfNulls(size)
		}
	}
}
