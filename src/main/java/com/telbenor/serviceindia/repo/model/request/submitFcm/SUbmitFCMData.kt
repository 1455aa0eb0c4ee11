/*
 * Holds six nullable fields that Gson maps to the JSON keys named in the annotations, and that can
 * also be copied through an Android Parcel. Parcel data is positional. writeToParcel and the
 * private Parcel constructor must therefore handle the fields in the same order: deviceId,
 * fcmToken, id (behind a presence marker), platform, userId, userIMEI.
 */
package com.telbenor.serviceindia.repo.model.request.submitFcm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SUbmitFCMData(
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("fcmToken") val fcmToken: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("userIMEI") val userIMEI: String?
) : Parcelable {
    /**
     * Reads values back in the order writeToParcel wrote them. For id, the marker int comes first,
     * so a 0 marker yields null without consuming another int. A 1 marker means the next int is
     * the value.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(fcmToken)
        // A present id is written as a 1 marker followed by the value; a missing one as a single 0
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(platform)
        parcel.writeString(userId)
        parcel.writeString(userIMEI)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SUbmitFCMData> {
        override fun createFromParcel(parcel: Parcel): SUbmitFCMData {
            return SUbmitFCMData(parcel)
        }

        override fun newArray(size: Int): Array<SUbmitFCMData?> {
            return arrayOfNulls(size)
        }
    }
}
