/*
 * Holds a user account record that Gson maps to and from JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the
 * nested Creator reads them back by position straight into the constructor, so both sequences must
 * keep the same order and encodings. Equality and hashing rest on userId alone. CREATOR exposes
 * one Creator as the static field Android's parcel code looks up.
 */
package com.telbenor.serviceindia.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class User(
    @Expose @SerializedName(value = "userId") var userId: String? = null,
    @Expose @SerializedName(value = "authority") var authority: String? = null,
    @Expose @SerializedName(value = "city") var city: String? = null,
    @Expose @SerializedName(value = "phoneNo") var phoneNo: String? = null,
    @Expose @SerializedName(value = "countryCode") var countryCode: String? = null,
    @Expose @SerializedName(value = "email") var email: String? = null,
    @Expose @SerializedName(value = "enabled") var enabled: Boolean? = null,
    @Expose @SerializedName(value = "firstName") var firstName: String? = null,
    @Expose @SerializedName(value = "lastName") var lastName: String? = null,
    @Expose @SerializedName(value = "address") var address: String? = null,
    @Expose @SerializedName(value = "pincode") var pincode: String? = null,
    @Expose @SerializedName(value = "postalCode") var postalCode: String? = null,
    @Expose @SerializedName(value = "state") var state: String? = null,
    @Expose @SerializedName(value = "region") var region: String? = null,
    @Expose @SerializedName(value = "createdBy") var createdBy: String? = null,
    @Expose @SerializedName(value = "creationDate") var creationDate: String? = null,
    @Expose @SerializedName(value = "lastUpdatedBy") var lastUpdatedBy: String? = null,
    @Expose @SerializedName(value = "lastUpdatedDate") var lastUpdatedDate: String? = null,
    @Expose @SerializedName(value = "regionCode") var regionCode: String? = null,
    @Expose @SerializedName(value = "stateCode") var stateCode: String? = null,
    @Expose @SerializedName(value = "loginId") var loginId: String? = null,
    @Expose @SerializedName(value = "version") var versionCode: String = "",
    var password: String? = null,
    var accessToken: String? = null,
    var tokenType: String? = null,
    var lastLogin: Date? = null,
    var socialLogin: Boolean = false,
    var provider: String? = null,
    var providerID: String? = null,
    @SerializedName(value = "isFeedbackReminder") var isFeedbackReminder: Boolean = false
) : Parcelable {

    // Two Users are equal when their userId values match, whatever their other fields hold; two
    // Users whose userId is null also compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain User.
        if (other?.javaClass != javaClass) return false
        other as User
        return userId == other.userId
    }

    // Kept consistent with equals by hashing only userId, with null giving 0.
    override fun hashCode(): Int {
        return userId?.hashCode() ?: 0
    }


    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here has a matching read at the same position in Creator.createFromParcel;
    // adding, removing or reordering a field in one place alone shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(authority)
        parcel.writeString(city)
        parcel.writeString(phoneNo)
        parcel.writeString(countryCode)
        parcel.writeString(email)
        // A null flag is written alone; otherwise a 1 marker precedes the value
        parcel.writeInt(enabled?.let {
            // This runs while the outer argument is being computed, so the marker lands in the
            // parcel first; true writes 1 then 1, false writes 1 then 0.
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        parcel.writeString(pincode)
        parcel.writeString(postalCode)
        parcel.writeString(state)
        parcel.writeString(region)
        parcel.writeString(createdBy)
        parcel.writeString(creationDate)
        parcel.writeString(lastUpdatedBy)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(regionCode)
        parcel.writeString(stateCode)
        parcel.writeString(loginId)
        // versionCode is non-null, so a string is always written here, which the reader's !!
        // relies on.
        parcel.writeString(versionCode)
        parcel.writeString(password)
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        // Date is Serializable, so it is written through Java serialization and read back with a
        // cast to Date?.
        parcel.writeSerializable(lastLogin)
        // Booleans are stored as 1 or 0 and read back as any non-zero int meaning true.
        parcel.writeInt(if (socialLogin) 1 else 0)
        parcel.writeString(provider)
        parcel.writeString(providerID)
        parcel.writeInt(if (isFeedbackReminder) 1 else 0)

    }

    // The password is printed as asterisks.
    override fun toString(): String {
        return "User(userId=$userId, authority=$authority, city=$city, phoneNo=$phoneNo, countryCode=$countryCode, email=$email, enabled=$enabled, firstName=$firstName, lastName=$lastName, address=$address, pincode=$pincode, postalCode=$postalCode, state=$state, region=$region, createdBy=$createdBy, creationDate=$creationDate, lastUpdatedBy=$lastUpdatedBy, lastUpdatedDate=$lastUpdatedDate, regionCode=$regionCode, stateCode=$stateCode, loginId=$loginId, versionCode=$versionCode, password=***, accessToken=$accessToken, tokenType=$tokenType, lastLogin=$lastLogin, socialLogin=$socialLogin, provider=$provider, providerID=$providerID, isFeedbackReminder=$isFeedbackReminder)"
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments follow the constructor's positional order, which matches writeToParcel;
            // the enabled read first checks the marker int, so a lone 0 gives null while a 1 is
            // followed by a second read for the value.
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
                )
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

}
