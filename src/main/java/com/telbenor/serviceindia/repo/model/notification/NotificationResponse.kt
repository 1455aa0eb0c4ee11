/*
 * Carries a server reply that lists notifications, together with its message and message code, and
 * flattens it to a Parcel. The list goes out as a presence flag, a size, and then each
 * NotificationResponseData in its own parcel format. The Parcel constructor reads the same
 * sequence back, so both sides must change together.
 */
package com.telbenor.serviceindia.repo.model.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
        @SerializedName("data")
        val data: List<NotificationResponseData>?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("messageCode")
        val messageCode: Int?)
    : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let {
                // Reads the count written after the flag and rebuilds that many items. An empty
                // list was written as 1 and then 0, so it comes back empty rather than null.
                var size = parcel.readInt()
                val list = ArrayList<NotificationResponseData>(size)
                while (size != 0) {
                    list.add(NotificationResponseData.createFromParcel(parcel))
                    size--
                }
                list
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(message)

        messageCode?.let {
            parcel.writeInt(1);
            parcel.writeInt(messageCode)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            return NotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }


}
