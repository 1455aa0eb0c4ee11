/*
 * Holds a Gson-mapped response made of a list of symptom records, a message and a numeric code,
 * and makes it Parcelable so Android can pass it between components. writeToParcel and
 * CREATOR.createFromParcel must stay in step. Each nullable value is written as a presence flag (0
 * or 1) followed by the value. The list is written as a flag, a count, and then each element
 * through ActiveSymptomsData's own writer and reader.
 */
package com.telbenor.serviceindia.repo.model.master.activeSymptoms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveSymptoms(
    @Expose
    @SerializedName(value = "data")
    var data: List<ActiveSymptomsData>? = null,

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
        val CREATOR: Parcelable.Creator<ActiveSymptoms> = object : Parcelable.Creator<ActiveSymptoms> {
            override fun createFromParcel(source: Parcel): ActiveSymptoms {
                val data = if (source.readInt() != 0) {
                    val dataSize = source.readInt()
                    // Reads exactly dataSize element blocks before message. For example, flag 1
                    // with count 2 consumes two ActiveSymptomsData records. An empty list comes
                    // back as an empty list rather than null, because its flag is still 1.
                    List(dataSize) { ActiveSymptomsData.CREATOR.createFromParcel(source) }
                } else null
                return ActiveSymptoms(
                    data,
                    source.readString(),
                    source.readInt().let { if (it != 0) source.readInt() else null }
                )
            }

            override fun newArray(size: Int): Array<ActiveSymptoms?> = arrayOfNulls(size)
        }
    }
}
