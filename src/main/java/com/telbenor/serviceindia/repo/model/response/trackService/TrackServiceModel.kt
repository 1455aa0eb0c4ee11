/*
 * Carries a track-service response that Gson reads from the "data", "message" and "messageCode"
 * keys, and lets it travel inside a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: list flag, list size, each item through TrackServiceModelData,
 * message, then the messageCode flag and value.
 */
package com.telbenor.serviceindia.repo.model.response.trackService

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackServiceModel(
    @SerializedName("data") val data: MutableList<TrackServiceModelData>?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
        data?.let {
            parcel.writeInt(1)
            // The count tells the reader how many items to loop over. An empty list writes 1 then
            // 0 and comes back as an empty list, not null.
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel,0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // No flag is needed here because writeString and readString carry null themselves.
        parcel.writeString(message)
        messageCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackServiceModel> {
        override fun createFromParcel(parcel: Parcel): TrackServiceModel {
            val data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<TrackServiceModelData>()
                for (i in 0 until size)  {
                    list.add(TrackServiceModelData.createFromParcel(parcel))
                }
               list
            }else{
                null
            }
            val message = parcel.readString()
            // For example, a messageCode of 200 is written as 1, 200 and read back as 200. A null
            // code writes only 0, so no second int is read.
            val messageCode = if(parcel.readInt() != 0){
                parcel.readInt()
            }else{
                null
            }
            return TrackServiceModel(data,message,messageCode)
        }

        override fun newArray(size: Int): Array<TrackServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
