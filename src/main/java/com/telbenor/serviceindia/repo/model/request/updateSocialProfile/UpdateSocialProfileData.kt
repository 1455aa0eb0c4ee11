/*
 * Holds the user-profile fields carried in the data part of an update-social-profile response and
 * lets Android pass them between components as a Parcel. writeToParcel writes the sixteen fields
 * in declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Strings go through writeString and readString, which keep null. Each of
 * the two nullable booleans becomes two ints when present and one int when null.
 */
package com.telbenor.serviceindia.repo.model.request.updateSocialProfile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateSocialProfileData(
    @SerializedName("address") val address: String?,
    @SerializedName("authority") val authority: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("phoneNo") val phoneNo: String?,
    @SerializedName("pincode") val pincode: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("socialToken") val socialToken: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("isCheckTermCondition") val isCheckTermCondition: Boolean?,
    @SerializedName("userShareCode") val userShareCode: String?
): Parcelable {
    // Nullable booleans are read as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        parcel.readString()?.toString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()?.toString()) {
    }

    /**
     * Any field added, removed or reordered here must be mirrored in the Parcel constructor, or
     * every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(authority)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(email)
        // For example, enabled = false writes 1 then 0, while enabled = null writes only 0, so the
        // reader skips the second int.
        if (enabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNo)
        parcel.writeString(pincode)
        parcel.writeString(postalCode)
        parcel.writeString(region)
        parcel.writeString(socialToken)
        parcel.writeString(state)
        // Uses the same two-int scheme as enabled, placed after state to match the read order.
        if (isCheckTermCondition != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCheckTermCondition) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(userShareCode)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UpdateSocialProfileData> {
        override fun createFromParcel(parcel: Parcel): UpdateSocialProfileData {
            return UpdateSocialProfileData(parcel)
        }

        override fun newArray(size: Int): Array<UpdateSocialProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
