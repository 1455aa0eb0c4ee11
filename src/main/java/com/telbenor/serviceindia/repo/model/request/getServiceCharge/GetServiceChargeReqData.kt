/*
 * Carries a service-charge request's product and user fields, named for JSON by Gson and flattened
 * by hand into an Android Parcel. Both parcel methods walk one layout: a 0/1 flag, the id only
 * after a 1, then five strings in declaration order.
 */
package com.telbenor.serviceindia.repo.model.request.getServiceCharge

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetServiceChargeReqData(
	@SerializedName("myProductReffId")
	val myProductReffId: Int?,
	@SerializedName("productCategoryCode")
	val productCategoryCode: String?,
	@SerializedName("productCategoryName")
	val productCategoryName: String?,
	@SerializedName("productModel")
	val productModel: String?,
	@SerializedName("serialNo")
	val serialNo: String?,
	@SerializedName("userId")
	val userId: String?
) : Parcelable {
	/**
	 * Naming the companion CREATOR yields the static CREATOR field Android requires, and
	 * GetServiceChargeRequest also calls it directly for nested reads.
	 */
	companion object CREATOR : Parcelable.Creator<GetServiceChargeReqData> {
		override fun createFromParcel(parcel: Parcel): GetServiceChargeReqData {
			// A presence flag precedes the optional product id
			return GetServiceChargeReqData(
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString() as String?,
				parcel.readString() as String?,
				parcel.readString() as String?,
				parcel.readString() as String?,
				parcel.readString() as String?)
		}

		override fun newArray(size: Int): Array<GetServiceChargeReqData?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// An id of 7 writes 1 then 7, while a null id writes only 0, so the reader can tell null
		// apart from any real value.
		parcel.writeInt(if (this.myProductReffId != null) 1 else 0)
		myProductReffId?.let { parcel.writeInt(it) }
		parcel.writeString(this.productCategoryCode)
		parcel.writeString(this.productCategoryName)
		parcel.writeString(this.productModel)
		parcel.writeString(this.serialNo)
		parcel.writeString(this.userId)
	}

	override fun describeContents(): Int {
		return 0
	}
}
