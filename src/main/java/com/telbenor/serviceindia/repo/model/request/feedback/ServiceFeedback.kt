/*
 * Holds one feedback question with its answer, mapped from JSON through the Gson field names, and
 * carries it between Android components as a Parcel. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, because the Parcel stores no field names. Each
 * nullable number or boolean is written as a presence flag, followed by the value only when the
 * flag is 1. The type property turns the question-type string into a TrackServiceType.
 */
package com.telbenor.serviceindia.repo.model.request.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceType

data class ServiceFeedback(
        @SerializedName("answer") var answer: String?,
        @SerializedName("feedbackId") val feedbackId: Int?,
        @SerializedName("feedbackQuesType") val feedbackQuesType: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("isActive") val isActive: Boolean?,
        @SerializedName("questionHeading") val questionHeading: String?,
        @SerializedName("sequence") val sequence: Int?
) : Parcelable {
    /**
     * Matching ignores case, so "point" gives POINT. A null string or any other string, such as
     * "RATING", falls through to TEXT_AREA.
     */
    val type: TrackServiceType get() = when {
        feedbackQuesType.equals("POINT", ignoreCase = true) -> TrackServiceType.POINT
        feedbackQuesType.equals("TEXT", ignoreCase = true) -> TrackServiceType.TEXT
        else -> TrackServiceType.TEXT_AREA
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(answer)
        // A null value writes only the flag 0. A value of 7 writes 1 and then 7.
        if (feedbackId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(feedbackId)
        }
        dest.writeString(feedbackQuesType)
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (isActive == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // After its presence flag, the boolean is stored as the int 1 or 0.
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(questionHeading)
        if (sequence == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sequence)
        }
    }

    class Creator : Parcelable.Creator<ServiceFeedback> {
        override fun createFromParcel(src: Parcel): ServiceFeedback {
            val answer = src.readString()
            // Reads follow the exact write order. Each flag is read first, so when the flag is 0
            // the value read is skipped and null is used.
            val feedBackId = if (src.readInt() != 0) src.readInt() else null
            val quesType = src.readString()
            val id = if (src.readInt() != 0) src.readInt() else null
            // The second int becomes true when it is nonzero, which reverses the 1/0 encoding used
            // in writeToParcel.
            val isActive = if (src.readInt() != 0) src.readInt() != 0 else null
            val quesHeading = src.readString()
            val sequence = if (src.readInt() != 0) src.readInt() else null
            return ServiceFeedback(answer, feedBackId, quesType, id, isActive, quesHeading, sequence)
        }

        override fun newArray(size: Int): Array<ServiceFeedback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFeedback> = Creator()
    }
}
