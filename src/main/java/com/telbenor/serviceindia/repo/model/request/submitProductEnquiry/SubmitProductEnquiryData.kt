/*
 * Holds the body of a product enquiry, with each field tied to a JSON key through Gson
 * annotations, and lets the object travel inside an Android Parcel. A parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must handle the values in the same order.
 * Strings go in directly. The nullable id and isCallback are each preceded by a 1/0 presence
 * marker so the reader knows whether a value follows.
 */
package com.telbenor.serviceindia.repo.model.request.submitProductEnquiry

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitProductEnquiryData(
    @field:Expose @field:SerializedName("userId") var userId: String? = null,
    @field:Expose @field:SerializedName("userRole") var userRole: String? = null,
    @field:Expose @field:SerializedName("id") var id: Int? = null,
    @field:Expose @field:SerializedName("productCategoryCode") var productCategoryCode: String? = null,
    @field:Expose @field:SerializedName("productCategoryName") var productCategoryName: String? = null,
    @field:Expose @field:SerializedName("productSubCategoryCode") var productSubCategoryCode: String? = null,
    @field:Expose @field:SerializedName("productSubCategoryName") var productSubCategoryName: String? = null,
    @field:Expose @field:SerializedName("stateCode") var stateCode: String? = null,
    @field:Expose @field:SerializedName("stateName") var stateName: String? = null,
    @field:Expose @field:SerializedName("moreInformation") var moreInformation: String? = null,
    @field:Expose @field:SerializedName("isCallback") var isCallback: Boolean? = null
)
    : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Writes the eleven values in constructor order so createFromParcel can read them back by
    // position; reordering one side alone shifts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
        dest.writeString(this.userRole)
        // For example, id = 42 writes the ints 1 then 42, while a null id writes a single 0 and
        // nothing else.
        if(this.id != null) {
            dest.writeInt(1)
            dest.writeInt(this.id!!)
        }
        else dest.writeInt(0)

        dest.writeString(this.productCategoryCode)
        dest.writeString(this.productCategoryName)
        dest.writeString(this.productSubCategoryCode)
        dest.writeString(this.productSubCategoryName)
        dest.writeString(this.stateCode)
        dest.writeString(this.stateName)
        dest.writeString(this.moreInformation)

        // The Boolean is stored as ints: true gives 1, 1 and false gives 1, 0, while null gives
        // only 0.
        if(this.isCallback != null) {
            dest.writeInt(1)
            dest.writeInt(if(this.isCallback!!) 1 else 0)
        }
        else dest.writeInt(0)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that the Android
    // framework looks up to rebuild parcelled objects.
    companion object CREATOR: Parcelable.Creator<SubmitProductEnquiryData> {
        override fun createFromParcel(parcel: Parcel): SubmitProductEnquiryData {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel produced; each marker is read just before the value it guards.
            return SubmitProductEnquiryData(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }
        override fun newArray(size: Int): Array<SubmitProductEnquiryData?> {
            return arrayOfNulls(size)
        }
    }
}
