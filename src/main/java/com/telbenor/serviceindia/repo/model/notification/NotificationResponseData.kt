/*
 * Models one notification from the server: its dates, text, type and link. It also holds per-item
 * LiveData that screen code can observe for download progress, downloaded size, loading and
 * indeterminate state. Only the constructor fields are written to a Parcel, so an instance rebuilt
 * from a Parcel starts with empty LiveData holders. mediaType turns the raw type string into a
 * MediaType.
 */
package com.telbenor.serviceindia.repo.model.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.annotations.SerializedName
import com.telbenor.serviceindia.utils.MediaType

class NotificationResponseData(@SerializedName("dateFrom")
                               val dateFrom: String? = null,
                               @SerializedName("dateTo")
                               val dateTo: String? = null,
                               @SerializedName("id")
                               val id: Int? = null,
                               @SerializedName("msg")
                               val msg: String? = null,
                               @SerializedName("notificationType")
                               val notificationType: String? = null,
                               @SerializedName("subject")
                               val subject: String? = null,
                               @SerializedName("urlLink")
                               var urlLink: String? = null,
                               var fileExist: Boolean = false)
    : Parcelable {

    /**
     * These writable holders back the read-only LiveData getters below, so observers cannot set
     * values themselves.
     */
    val _progress = MutableLiveData<Int>()
    val _fileDownloadedSize = MutableLiveData<String?>()
    val _indeterminate = MutableLiveData<Boolean>()
    val _loading = MutableLiveData<Boolean>()

    /**
     * Sets a starting value and returns the same holder, so the call can be chained where the
     * holder is created. setValue must run on the main thread.
     */
    fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> {
        setValue(initialValue)
        return this
    }

    val fileSizeDownloded: LiveData<String?>
        get() = _fileDownloadedSize

    val intermediateProgress: LiveData<Boolean>
        get() = _indeterminate


    // Each notification contain the isLoading
    val loading: LiveData<Boolean>
        get() = _loading

    val progress: LiveData<Int>
        get() = _progress

    /**
     * Reads values in the exact order that writeToParcel writes them: two strings, then a flag and
     * the id, then four strings, then fileExist as 0 or 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    /**
     * Maps the notification type string to a MediaType, falling back to TEXT.
     ** */
    val mediaType: MediaType
        get() = when (notificationType) {
            "TEXT" -> MediaType.TEXT
            "IMAGE" -> MediaType.IMAGE
            "PDF/DOC" -> MediaType.DOC
            "VIDEO LINK" -> MediaType.VIDEO
            else -> MediaType.TEXT
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        // The argument is evaluated first, so an id of 42 puts 1 and then 42 into the parcel. A
        // null id writes only 0, which matches the flag the constructor checks.
        parcel.writeInt(id?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(msg)
        parcel.writeString(notificationType)
        parcel.writeString(subject)
        parcel.writeString(urlLink)
        parcel.writeInt(if (fileExist) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponseData> {
        override fun createFromParcel(parcel: Parcel): NotificationResponseData {
            return NotificationResponseData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
