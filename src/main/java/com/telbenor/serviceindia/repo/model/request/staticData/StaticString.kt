/*
 * Holds three optional feedback-related text strings mapped from JSON by Gson. They are parcelled
 * as plain strings with no presence flags, because Parcel encodes null strings itself.
 */
package com.telbenor.serviceindia.repo.model.request.staticData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaticString(
    @SerializedName("FAQImpressionFeedback")
    val fAQImpressionFeedback: String?,
    @SerializedName("TroubleshootImpressionFeedback")
    val troubleshootImpressionFeedback: String?,
    @SerializedName("FeedbackReminderDailogMsg")
    val feedbackReminderDailogMsg: String?
) : Parcelable {

    /**
     * The flags argument is ignored here. The string order written below is the contract that
     * createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fAQImpressionFeedback)
        parcel.writeString(troubleshootImpressionFeedback)
        parcel.writeString(feedbackReminderDailogMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticString> {
        override fun createFromParcel(parcel: Parcel): StaticString {
            // Reads the values back in declaration order: fAQImpressionFeedback, then
            // troubleshootImpressionFeedback, then feedbackReminderDailogMsg.
            return StaticString(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StaticString?> {
            return arrayOfNulls(size)
        }
    }
}
