/*
 * Holds a Gson-mapped response that carries a nullable list of FaqData entries, a message and a
 * nullable messageCode, and makes it Parcelable. writeToParcel and Creator.createFromParcel must
 * use the same field order: first the list flag, the size and the items, then the message, then
 * the messageCode flag and value. FaqData's own parcel methods write and read each list entry, so
 * any change to FaqData's layout also changes this layout.
 */
package com.telbenor.serviceindia.repo.model.master.faq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Faq constructor(
    @Expose
    @SerializedName("data")
    var data: List<FaqData>? = null,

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
            // The size goes ahead of the items so the reader knows how many FaqData records to
            // read. An empty list writes flag 1 and size 0, so it comes back as an empty list, not
            // null.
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

    class Creator : Parcelable.Creator<Faq> {
        override fun createFromParcel(parcel: Parcel): Faq {
            val data: ArrayList<FaqData>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                data = ArrayList(size)
                while (size != 0) {
                    data.add(FaqData.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                data = null
            }
            val message = parcel.readString()
            val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
            return Faq(data, message, messageCode)
        }

        override fun newArray(size: Int): Array<Faq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = Creator()
    }
}
