/*
 * Holds five optional link strings for the privacy policy, user manual, service locator, terms and
 * troubleshoot guide, each mapped from its JSON key by Gson. They are parcelled as five
 * consecutive strings.
 */
package com.telbenor.serviceindia.repo.model.request.staticData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaticUrl(
    @SerializedName("PrivacyPolicy")
    val privacyPolicy: String?,
    @SerializedName("ProductUserManual")
    val productUserManual: String?,
    @SerializedName("ServiceLocator")
    val serviceLocator: String?,
    @SerializedName("TermCondition")
    val termCondition: String?,
    @SerializedName("TroubleshootGuide")
    val troubleshootGuide: String?
) : Parcelable {

    /**
     * Fields are written in constructor order. Inserting or reordering a field here without making
     * the same change in createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privacyPolicy)
        parcel.writeString(productUserManual)
        parcel.writeString(serviceLocator)
        parcel.writeString(termCondition)
        parcel.writeString(troubleshootGuide)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticUrl> {
        override fun createFromParcel(parcel: Parcel): StaticUrl {
            // The five readString calls map by position onto the constructor parameters.
            return StaticUrl(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StaticUrl?> {
            return arrayOfNulls(size)
        }
    }
}
