/*
 * Holds a notification count as the nullable string that the JSON field notiCount delivers. It can
 * pass through a Parcel by writing and reading that one string.
 */
package com.telbenor.serviceindia.repo.model.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationCountData(
        @SerializedName("notiCount")
        val notiCount: String?)
    : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote, so a null count stays null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notiCount)
    }

    companion object CREATOR : Parcelable.Creator<NotificationCountData> {
        override fun createFromParcel(parcel: Parcel): NotificationCountData {
            return NotificationCountData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCountData?> {
            return arrayOfNulls(size)
        }
    }
}
