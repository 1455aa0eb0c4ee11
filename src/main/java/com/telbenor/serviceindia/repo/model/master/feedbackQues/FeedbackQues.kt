/*
 * Wraps a Gson-mapped response that has a nullable list of FeedbackQuesData, a message and a
 * nullable messageCode, and parcels it. writeToParcel writes the list flag, the size and the
 * items, then the message, then the messageCode flag and value. Creator.createFromParcel must read
 * them back in exactly that order, or every later field shifts. Each entry is handled by
 * FeedbackQuesData's own parcel methods.
 */
package com.telbenor.serviceindia.repo.model.master.feedbackQues

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedbackQues constructor(
    @Expose
    @SerializedName("data")
    var data: List<FeedbackQuesData>? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("messageCode")
    var messageCode: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a flag: 1 when present, 0 when null
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            // Writing the count first tells the reader how many entries to rebuild. An empty list
            // comes back empty, and a null list comes back null.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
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

    class Creator : Parcelable.Creator<FeedbackQues> {
        override fun createFromParcel(parcel: Parcel): FeedbackQues {
            val data: ArrayList<FeedbackQuesData>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                data = ArrayList(size)
                // Counts down from the stored size and reads one entry per pass from the parcel's
                // current position.
                while (size != 0) {
                    data.add(FeedbackQuesData.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                data = null
            }
            val message = parcel.readString()
            val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
            return FeedbackQues(data, message, messageCode)
        }

        override fun newArray(size: Int): Array<FeedbackQues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackQues> = Creator()
    }
}
