/*
 * Carries a state-list response that Gson fills from the JSON keys data, message and messageCode,
 * and moves it through an Android Parcel. writeToParcel writes a list flag, the list size and each
 * StateData entry, then the message, then a flagged code. CREATOR reads back in that exact order,
 * so both sides must change together.
 */
package com.telbenor.serviceindia.repo.model.master.state

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class State(
	@field:Expose
	@field:SerializedName("data")
	var data: List<StateData>? = null,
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
			// A 1 or 0 flag marks whether the list exists, so a null list (0) and an empty list (1
			// then size 0) come back as different values.
			if (data != null) {
				writeInt(1)
				writeInt(data!!.size)
				data!!.forEach { it.writeToParcel(this, 0) }
			} else {
				writeInt(0)
			}
			writeString(message)
			// writeInt cannot hold null, so the code gets its own flag: null writes a lone 0, and
			// 7 writes 1 then 7.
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
		val CREATOR = object : Parcelable.Creator<State> {
			override fun createFromParcel(parcel: Parcel): State {
				return State(parcel.run {
					if (readInt() != 0) {
						val size = readInt()
						val list = ArrayList<StateData>(size)
						for (i in 0 until size) {
							list.add(StateData.CREATOR.createFromParcel(this))
						}
						list
					} else {
						null
					}
				}, parcel.readString(), parcel.run {
					if (readInt() != 0) readInt() else null
				})
			}

			override fun newArray(size: Int): Array<State?> {
				return arrayOfNulls(size)
			}
		}
	}
}
