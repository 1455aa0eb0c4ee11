/*
 * Holds one row of the loyalty points report as eight nullable strings taken from JSON, so earned
 * and redeemed points stay text rather than numbers. Rows are parceled inside
 * LoyaltyPointsReportResponse's stream, which calls writeToParcel for each row and reads the rows
 * back through CREATOR. Since every field is a String, swapping the order on one side only would
 * put values in the wrong fields with no error.
 */
package com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPointsReport

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsReportResponseData(
    @SerializedName("activityName")
    val activityName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("earnPoints")
    val earnPoints: String?,
    @SerializedName("recordDate")
    val recordDate: String?,
    @SerializedName("redeemPoints")
    val redeemPoints: String?,
    @SerializedName("sr")
    val sr: String?,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("userId")
    val userId: String?
) : Parcelable {
    /**
     * readString gives back null for a string written as null, so unlike the parent class no
     * presence flags are needed here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * flags is not used here; the parent passes 0 for each row.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityName)
        parcel.writeString(description)
        parcel.writeString(earnPoints)
        parcel.writeString(recordDate)
        parcel.writeString(redeemPoints)
        parcel.writeString(sr)
        parcel.writeString(transactionId)
        parcel.writeString(userId)
    }

    /**
     * 0 means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parent's Parcel constructor calls createFromParcel once per row, after reading the row
     * count.
     */
    companion object CREATOR : Parcelable.Creator<LoyaltyPointsReportResponseData> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsReportResponseData {
            return LoyaltyPointsReportResponseData(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPointsReportResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
