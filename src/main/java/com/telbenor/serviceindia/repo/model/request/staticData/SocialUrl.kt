/*
 * Holds two optional link strings mapped from the JSON keys Facebook and Twitter, and parcels them
 * as two consecutive strings in field order.
 */
package com.telbenor.serviceindia.repo.model.request.staticData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SocialUrl(
    @SerializedName("Facebook")
    val facebook: String?,
    @SerializedName("Twitter")
    val twitter: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facebook)
        parcel.writeString(twitter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialUrl> {
        override fun createFromParcel(parcel: Parcel): SocialUrl {
            // Arguments are evaluated left to right, so the first readString fills facebook and
            // the second fills twitter, matching writeToParcel. Null strings round-trip through
            // Parcel's own string encoding.
            return SocialUrl(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SocialUrl?> {
            return arrayOfNulls(size)
        }
    }
}
