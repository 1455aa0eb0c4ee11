/*
 * Holds a Gson-mapped response made of a list of troubleshooting records, a message and a numeric
 * code, and makes it Parcelable. The writer and createFromParcel share one layout, with each
 * nullable value preceded by a 0/1 presence flag. The list is laid out as a flag, then its size,
 * then each ActiveTroubleshootData written by its own writeToParcel and read back by its CREATOR.
 */
package com.telbenor.serviceindia.repo.model.master.activeTroubleshoot

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveTroubleshoot(
    @Expose
    @SerializedName(value = "data")
    var data: List<ActiveTroubleshootData>? = null,

    @Expose
    @SerializedName(value = "message")
    var message: String? = null,

    @Expose
    @SerializedName(value = "messageCode")
    var messageCode: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            data?.forEach { it.writeToParcel(dest, 0) }
        }
        dest.writeString(message)
        if (messageCode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(messageCode!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTroubleshoot> = object : Parcelable.Creator<ActiveTroubleshoot> {
            override fun createFromParcel(source: Parcel): ActiveTroubleshoot {
                // The element count must be read before any element. For example, flag 1 followed
                // by size 3 makes List call the element CREATOR three times, and then message is
                // read. A zero flag skips the count entirely and yields null.
                val data = if (source.readInt() != 0) {
                    val dataSize = source.readInt()
                    List(dataSize) { ActiveTroubleshootData.CREATOR.createFromParcel(source) }
                } else null
                return ActiveTroubleshoot(
                    data,
                    source.readString(),
                    source.readInt().let { if (it != 0) source.readInt() else null }
                )
            }

            override fun newArray(size: Int): Array<ActiveTroubleshoot?> = arrayOfNulls(size)
        }
    }
}
