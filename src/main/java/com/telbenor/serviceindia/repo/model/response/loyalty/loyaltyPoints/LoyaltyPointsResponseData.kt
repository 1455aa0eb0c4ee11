/*
 * Holds the point count and its total value from the loyalty reply and writes them into a Parcel,
 * either alone or inline inside LoyaltyPointsResponse. Each field becomes an int flag, followed by
 * its value when present. The reader must therefore consume them in the same order and with the
 * same types.
 */
package com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPoints

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyPointsResponseData(
    @SerializedName("pointTotalVal")
    val pointTotalVal: Double?,
    @SerializedName("points")
    val points: Int?
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pointTotalVal = this.pointTotalVal
        if (pointTotalVal != null) {
            parcel.writeInt(1)
            // For pointTotalVal=12.5 and points=null, the Parcel receives int 1, double 12.5, then
            // int 0.
            parcel.writeDouble(pointTotalVal)
        } else {
            parcel.writeInt(0)
        }
        val points = this.points
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeInt(points)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyPointsResponseData> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsResponseData {
            return LoyaltyPointsResponseData(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LoyaltyPointsResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointsResponseData> = Creator()
    }
}
