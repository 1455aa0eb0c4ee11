/*
 * Holds a Gson-parsed loyalty points report reply, made of a nullable list of entries plus a
 * message and a code, and carries it between Android components through a Parcel. The Parcel
 * constructor must read in exactly the order writeToParcel writes: the list's flag, size and
 * entries, then the message, then the code's flag and value. Each entry is written and read by
 * LoyaltyPointsReportResponseData's own methods, so a change to that class's field order also
 * changes this stream.
 */
package com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPointsReport

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsReportResponse(
    @SerializedName("data")
    val loyaltyPointsReportResponseData: List<LoyaltyPointsReportResponseData>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageCode")
    val messageCode: Int?
) : Parcelable {
    // The list and the message code are each preceded by a presence flag (1 or 0)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // The size comes before the entries so the list can be presized; an empty list writes
            // flag 1 and size 0, and comes back empty rather than null.
            val size = parcel.readInt()
            ArrayList<LoyaltyPointsReportResponseData>(size).apply {
                repeat(size) {
                    // Entries are read straight through the nested CREATOR with no class name in
                    // the stream, which matches the bare item.writeToParcel calls below.
                    add(LoyaltyPointsReportResponseData.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = loyaltyPointsReportResponseData
        if (data != null) {
            // Two entries, for example, write 1, then 2, then each entry's eight strings in turn.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        // writeInt cannot carry null, so without the flag a null code and a code of 0 would read
        // back the same; a null code writes only the single 0.
        val code = messageCode
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<LoyaltyPointsReportResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsReportResponse {
            return LoyaltyPointsReportResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPointsReportResponse?> {
            return arrayOfNulls(size)
        }
    }
}
