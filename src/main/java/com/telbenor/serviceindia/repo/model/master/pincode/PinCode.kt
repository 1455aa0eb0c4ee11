/*
 * Holds a server response of pin code records plus its message text and code, filled by Gson from
 * the data, message and messageCode keys, and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel and Creator.createFromParcel must handle fields in the same
 * order: the data list, then message, then messageCode. Each list element is written inline by
 * PinCodeData's own writeToParcel and read back through PinCodeData.CREATOR, so the layouts of
 * both classes must stay in step.
 */
package com.telbenor.serviceindia.repo.model.master.pincode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PinCode(
        @SerializedName("data")
        @Expose
        var data: List<PinCodeData>? = null,
        @SerializedName("message")
        @Expose
        var message: String? = null,
        @SerializedName("messageCode")
        @Expose
        var messageCode: Int? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
                val data = this.data
                if (data != null) {
                        parcel.writeInt(1)
                        // The count lets the reader pre-size its list and know how many
                        // PinCodeData blocks follow; for example, two items give 1, 2, then two
                        // item blocks.
                        parcel.writeInt(data.size)
                        for (item in data) {
                                item.writeToParcel(parcel, 0)
                        }
                } else {
                        parcel.writeInt(0)
                }
                // writeString records null itself, so message needs no separate flag.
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

        class Creator : Parcelable.Creator<PinCode> {
                override fun createFromParcel(parcel: Parcel): PinCode {
                        val list: ArrayList<PinCodeData>?
                        if (parcel.readInt() != 0) {
                                var count = parcel.readInt()
                                list = ArrayList(count)
                                while (count != 0) {
                                        list.add(PinCodeData.CREATOR.createFromParcel(parcel))
                                        count--
                                }
                        } else {
                                list = null
                        }
                        val message = parcel.readString()
                        val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
                        return PinCode(list, message, messageCode)
                }

                override fun newArray(size: Int): Array<PinCode?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PinCode> = Creator()
        }
}
