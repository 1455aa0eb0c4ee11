/*
 * Wraps a server reply carrying a notification count, a message and a message code, which Gson
 * reads from JSON and Android passes on as a Parcel. Nullable non-string fields go out with an int
 * flag first. The Parcel constructor must read the fields in exactly the order that writeToParcel
 * writes them.
 */
package com.telbenor.serviceindia.repo.model.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationCountResponse(
        @SerializedName("data")
        val notificationCountData: NotificationCountData?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("messageCode")
        val messageCode: Int?)
    : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { NotificationCountData.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        notificationCountData.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(message)
        // A present code writes 1 and then the value, and a null code writes only 0. This keeps a
        // real code of 0 apart from null: the pair 1,0 reads back as 0, while a lone 0 reads back
        // as null.
        messageCode?.let {
            parcel.writeInt(1);
            parcel.writeInt(messageCode)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationCountResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationCountResponse {
            return NotificationCountResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
