/*
 * Holds the details of a service request, each field tied to a JSON key through Gson annotations,
 * and copies itself to and from an Android Parcel. The five nullable Int fields are each written
 * as a 1/0 presence marker plus the value, while the thirteen strings are written directly, all in
 * constructor order. createFromParcel reads the same sequence by position, so both methods have to
 * change together whenever a field is added, removed or moved.
 */
package com.telbenor.serviceindia.repo.model.request.submitServiceRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitServiceRequestData(
    @field:Expose @field:SerializedName("id") var id: Int? = null,
    @field:Expose @field:SerializedName("serviceTypeId") var serviceTypeId: Int? = null,
    @field:Expose @field:SerializedName("serviceTypeName") var serviceTypeName: String? = null,
    @field:Expose @field:SerializedName("symptomId") var symptomId: Int? = null,
    @field:Expose @field:SerializedName("symptomDescription") var symptomDescription: String? = null,
    @field:Expose @field:SerializedName("symptomName") var symptomName: String? = null,
    @field:Expose @field:SerializedName("warrantyStatusId") var warrantyStatusId: Int? = null,
    @field:Expose @field:SerializedName("warrantyStatusName") var warrantyStatusName: String? = null,
    @field:Expose @field:SerializedName("myProductReffId") var myProductReffId: Int? = null,
    @field:Expose @field:SerializedName("productCategoryCode") var productCategoryCode: String? = null,
    @field:Expose @field:SerializedName("productCategoryName") var productCategoryName: String? = null,
    @field:Expose @field:SerializedName("productModel") var productModel: String? = null,
    @field:Expose @field:SerializedName("serialNo") var serialNo: String? = null,
    @field:Expose @field:SerializedName("purchaseDate") var purchaseDate: String? = null,
    @field:Expose @field:SerializedName("prefferVisitDate") var prefferVisitDate: String? = null,
    @field:Expose @field:SerializedName("requestDescription") var requestDescription: String? = null,
    @field:Expose @field:SerializedName("userId") var userId: String? = null,
    @field:Expose @field:SerializedName("userRole") var userRole: String? = null
)
    : Parcelable
{
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Interleaves the nullable Ints with the strings exactly as they are declared. For example, id
    // = 7 and serviceTypeId = null start the parcel with the ints 1, 7, 0 before serviceTypeName.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(this.id != null) {
            dest.writeInt(1)
            dest.writeInt(this.id!!)
        }
        else
            dest.writeInt(0)

        if(this.serviceTypeId != null) {
            dest.writeInt(1)
            dest.writeInt(this.serviceTypeId!!)
        }
        else
            dest.writeInt(0)

        dest.writeString(this.serviceTypeName)

        if(this.symptomId != null) {
            dest.writeInt(1)
            dest.writeInt(this.symptomId!!)
        }
        else
            dest.writeInt(0)

        dest.writeString(this.symptomDescription)
        dest.writeString(this.symptomName)

        if(this.warrantyStatusId != null) {
            dest.writeInt(1)
            dest.writeInt(this.warrantyStatusId!!)
        }
        else
            dest.writeInt(0)

        dest.writeString(this.warrantyStatusName)

        // This is the last nullable Int; a missing value still writes its 0 marker, so the strings
        // that follow stay at a predictable position.
        if(this.myProductReffId != null) {
            dest.writeInt(1)
            dest.writeInt(this.myProductReffId!!)
        }
        else
            dest.writeInt(0)

        // All nine remaining fields are strings, and Parcel.writeString accepts null, so they need
        // no markers.
        dest.writeString(productCategoryCode)
        dest.writeString(productCategoryName)
        dest.writeString(productModel)
        dest.writeString(serialNo)
        dest.writeString(purchaseDate)
        dest.writeString(prefferVisitDate)
        dest.writeString(requestDescription)
        dest.writeString(userId)
        dest.writeString(userRole)
    }

    companion object CREATOR: Parcelable.Creator<SubmitServiceRequestData> {
        override fun createFromParcel(parcel: Parcel): SubmitServiceRequestData {
            // Each marker is read before its value within the same argument expression, and Kotlin
            // evaluates arguments left to right, so the reads line up with the write order. A
            // marker of 0 yields null without consuming a value.
            return SubmitServiceRequestData(
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        /**
         * Supports Parcel's array helpers by returning an array of the requested size, filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<SubmitServiceRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
