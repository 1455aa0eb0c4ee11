/*
 * Carries a master model response (a list of ModelData, a message and a message code), filled by
 * Gson and passed through Android parcels with the same layout as the location response. The
 * layout is the data flag, count and inline entries, then the message, then the code flag and
 * value. The read side in CREATOR must mirror writeToParcel step for step.
 */
package com.telbenor.serviceindia.repo.model.master.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Model(

    @Expose
    @SerializedName("data")
    var data: List<ModelData>? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("messageCode")
    var messageCode: Int? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = data
        if (data != null) {
            parcel.writeInt(1)
            // The size goes before the entries so createFromParcel knows how many ModelData
            // objects to read back.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        val messageCode = messageCode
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

    companion object CREATOR : Parcelable.Creator<Model> {
        override fun createFromParcel(parcel: Parcel): Model {
            val data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ModelData>(size)
                repeat(size) {
                    list.add(ModelData.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val message = parcel.readString()
            // Example: a stored code 7 is read as flag 1 then 7, while a null code was written as
            // a lone 0, so no second int is read.
            val messageCode = if (parcel.readInt() != 0) parcel.readInt() else null
            return Model(data, message, messageCode)
        }

        override fun newArray(size: Int): Array<Model?> {
            return arrayOfNulls(size)
        }
    }
}
