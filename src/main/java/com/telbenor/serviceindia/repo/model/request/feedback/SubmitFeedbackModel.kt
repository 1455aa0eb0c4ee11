/*
 * Wraps a feedback payload with a message and a numeric message code, as named in JSON. For Parcel
 * transport, the nested ServiceFeedbackData follows a presence flag, then the message, then the
 * flagged code.
 */
package com.telbenor.serviceindia.repo.model.request.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitFeedbackModel(
        @SerializedName("data") val data: ServiceFeedbackData?,
        @SerializedName("message") val message: String?,
        @SerializedName("messageCode") val messageCode: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested data is written inline through its own writeToParcel, so its bytes sit
            // between the flag and the message.
            data.writeToParcel(dest, 0)
        }
        dest.writeString(message)
        if (messageCode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(messageCode)
        }
    }

    class Creator : Parcelable.Creator<SubmitFeedbackModel> {
        override fun createFromParcel(src: Parcel): SubmitFeedbackModel {
            // ServiceFeedbackData.CREATOR must consume exactly what was written. If it reads too
            // much or too little, message and messageCode are read from the wrong position.
            val data = if (src.readInt() != 0) ServiceFeedbackData.CREATOR.createFromParcel(src) else null
            val message = src.readString()
            // The flag is read first, and the code int is read only when the flag is nonzero.
            val messageCode = if (src.readInt() != 0) src.readInt() else null
            return SubmitFeedbackModel(data, message, messageCode)
        }

        override fun newArray(size: Int): Array<SubmitFeedbackModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitFeedbackModel> = Creator()
    }
}
