/*
 * Holds an id, names and social provider details, mapped to JSON by Gson and made Parcelable.
 * writeToParcel writes the optional id with a presence flag and then four strings, and CREATOR
 * reads them back in the same order.
 */
package com.telbenor.serviceindia.repo.model.request.validateCustomerBySocial

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateBySocialRequestData(

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("fullname")
	val fullName: String?,

	@field:SerializedName("userName")
	val userName: String?,

	@field:SerializedName("provider")
	val provider: String?,

	@field:SerializedName("providerId")
	val providerId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id is written as a 1 marker followed by its value; a missing one as a single 0
        var id: Int = 0
        if (this.id != null) {
            parcel.writeInt(1)
            id = this.id
        }
        // For a null id the default 0 is the only int written, and it serves as the absent flag;
        // an id of 7 writes 1 then 7.
        parcel.writeInt(id)
        parcel.writeString(fullName)
        parcel.writeString(userName)
        parcel.writeString(provider)
        parcel.writeString(providerId)
    }

    companion object CREATOR : Parcelable.Creator<ValidateBySocialRequestData> {
        override fun createFromParcel(parcel: Parcel): ValidateBySocialRequestData {
            val id : Int?
            if(parcel.readInt() != 0){
                id = parcel.readInt()
            }
            else{
                id = null
            }
            // Arguments are evaluated left to right, so the reads fill fullName, userName,
            // provider and providerId in the order they were written.
            return ValidateBySocialRequestData(id, parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<ValidateBySocialRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
