/*
 * Holds a contact details response: a list of entries, a message and a numeric code. Gson fills it
 * from JSON, and it is passed as a Parcelable. writeToParcel and CREATOR.createFromParcel follow
 * one fixed layout: the list flag, the size and the items, then the message string, then the flag
 * and value for the nullable code.
 */
package com.telbenor.serviceindia.repo.model.master.contactUsDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactUsDetails(

	@Expose
	@SerializedName("data")
	var data: List<ContactUsDetailsData>? = null,

	@Expose
	@SerializedName("message")
	var message: String? = null,

	@Expose
	@SerializedName("messageCode")
	var messageCode: Int? = null,

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A presence flag precedes the list and the nullable message code
		val data = this.data
		if (data != null) {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (item in data) {
				// Each nested item writes its own mix of flags and strings, so this loop is
				// correct only while the ContactUsDetailsData writer and reader stay in step.
				item.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(message)
		val messageCode = this.messageCode
		if (messageCode != null) {
			parcel.writeInt(1)
			parcel.writeInt(messageCode)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContactUsDetails> {
		override fun createFromParcel(parcel: Parcel): ContactUsDetails {
			val data: ArrayList<ContactUsDetailsData>? = if (parcel.readInt() != 0) {
				var size = parcel.readInt()
				val list = ArrayList<ContactUsDetailsData>(size)
				// A written size of 2 reads exactly two records, and a layout mismatch in those
				// records would shift every later field, including message and messageCode.
				while (size != 0) {
					list.add(ContactUsDetailsData.CREATOR.createFromParcel(parcel))
					size--
				}
				list
			} else {
				null
			}
			val message = parcel.readString()
			val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
			return ContactUsDetails(data, message, messageCode)
		}

		override fun newArray(size: Int): Array<ContactUsDetails?> {
			return arrayOfNulls(size)
		}
	}
}
