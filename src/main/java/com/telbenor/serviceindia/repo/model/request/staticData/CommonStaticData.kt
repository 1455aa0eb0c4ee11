/*
 * Groups three optional sets of static content that Gson fills from the JSON keys SocialUrl,
 * StaticString and StaticUrl, and flattens them into an Android Parcel. Each group is written in
 * that fixed order behind an int flag. CREATOR reads flag by flag in the same order and hands the
 * parcel to each child's CREATOR, so writer and reader must always change together.
 */
package com.telbenor.serviceindia.repo.model.request.staticData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommonStaticData(
    @SerializedName("SocialUrl")
    val socialUrl: SocialUrl?,
    @SerializedName("StaticString")
    val staticString: StaticString?,
    @SerializedName("StaticUrl")
    val staticUrl: StaticUrl?
) : Parcelable {

    // Each nullable child is written as a presence flag followed by its content
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (socialUrl != null) {
            parcel.writeInt(1)
            socialUrl.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (staticString != null) {
            parcel.writeInt(1)
            staticString.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (staticUrl != null) {
            parcel.writeInt(1)
            staticUrl.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonStaticData> {
        /**
         * A zero flag means the child was null and none of its data follows. For example, with
         * socialUrl null the parcel starts with 0, then 1, then StaticString's three strings.
         */
        override fun createFromParcel(parcel: Parcel): CommonStaticData {
            return CommonStaticData(
                if (parcel.readInt() != 0) SocialUrl.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) StaticString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) StaticUrl.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CommonStaticData?> {
            return arrayOfNulls(size)
        }
    }
}
