/*
 * Carries the loyalty-points reply, with its nested LoyaltyPointsResponseData, from the JSON keys
 * data, message and messageCode, and lets it cross Android component boundaries as a Parcel. The
 * nested object is written inline into the same Parcel rather than as a separate Parcelable. On
 * the read side, its own CREATOR must therefore consume those fields at exactly this position.
 */
package com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPoints

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyPointsResponse(
    @SerializedName("data")
    val loyaltyPointsResponseData: LoyaltyPointsResponseData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val loyaltyPointsResponseData = this.loyaltyPointsResponseData
        if (loyaltyPointsResponseData != null) {
            parcel.writeInt(1)
            // The nested fields go straight after the flag; the nested writer ignores its flags
            // argument, so passing 0 changes nothing.
            loyaltyPointsResponseData.writeToParcel(parcel, 0)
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

    class Creator : Parcelable.Creator<LoyaltyPointsResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsResponse {
            return LoyaltyPointsResponse(
                if (parcel.readInt() != 0) LoyaltyPointsResponseData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LoyaltyPointsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointsResponse> = Creator()
    }
}
