/*
 * Models one feedback question as mapped by Gson and parcels it field by field. getType turns the
 * feedbackQuesType text into a TrackServiceType. The write side and the read side use one order:
 * id, sequence, type, heading, isActive, userId, userRole. Each of the three nullable fields that
 * are not strings is led by a presence flag. equals is not overridden, so instances compare by
 * identity.
 */
package com.telbenor.serviceindia.repo.model.master.feedbackQues

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceType

class FeedbackQuesData constructor(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("sequence")
    var sequence: Int? = null,

    @Expose
    @SerializedName("feedbackQuesType")
    var feedbackQuesType: String? = null,

    @Expose
    @SerializedName("questionHeading")
    var questionHeading: String? = null,

    @Expose
    @SerializedName("isActive")
    var isActive: Boolean? = null,

    @Expose
    @SerializedName("userId")
    var userId: String? = null,

    @Expose
    @SerializedName("userRole")
    var userRole: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a flag: 1 when present, 0 when null
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        val sequence = this.sequence
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(feedbackQuesType)
        parcel.writeString(questionHeading)
        val isActive = this.isActive
        if (isActive != null) {
            parcel.writeInt(1)
            // isActive uses up to two ints: null writes a single 0, false writes 1 then 0, and
            // true writes 1 then 1.
            parcel.writeInt(if (isActive) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(userId)
        parcel.writeString(userRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matching ignores case: "point" gives POINT and "Text" gives TEXT. Any other value, including
     * null, falls through to TEXT_AREA, because Kotlin's nullable String equals returns false when
     * the receiver is null.
     */
    fun getType(): TrackServiceType {
        return when (feedbackQuesType.equals("POINT", ignoreCase = true)) {
            true -> {
                TrackServiceType.POINT
            }
            false -> {
                if (feedbackQuesType.equals("TEXT", ignoreCase = true)) {
                    TrackServiceType.TEXT
                } else {
                    TrackServiceType.TEXT_AREA
                }
            }
        }
    }


    class Creator : Parcelable.Creator<FeedbackQuesData> {
        override fun createFromParcel(parcel: Parcel): FeedbackQuesData {
            // Constructor arguments are evaluated left to right, so these reads follow the write
            // order. Each flag is read just before the value it guards.
            return FeedbackQuesData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeedbackQuesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackQuesData> = Creator()
    }
}
