/*
 * Holds one state's code and name, filled by Gson from stateCode and stateName. It is written to a
 * Parcel as two strings in that order, and CREATOR reads them back in the same order.
 */
package com.telbenor.serviceindia.repo.model.master.state

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StateData(
	@field:Expose
	@field:SerializedName("stateCode")
	var stateCode: String? = null,
	@field:Expose
	@field:SerializedName("stateName")
	var stateName: String? = null
) : Parcelable {

	/**
	 * The text form is the state name alone, and the code is left out.
	 */
	override fun toString(): String {
		return stateName.toString()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(stateCode)
		dest.writeString(stateName)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<StateData> {
			override fun createFromParcel(parcel: Parcel): StateData {
				return StateData(
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<StateData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
