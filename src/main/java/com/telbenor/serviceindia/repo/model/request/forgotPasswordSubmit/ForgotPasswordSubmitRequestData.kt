package com.telbenor.serviceindia.repo.model.request.forgotPasswordSubmit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * These five nullable strings are parcelled by position, with no names and no presence flags.
 */
data class ForgotPasswordSubmitRequestData (
    @SerializedName("userName") val userName : String?,
    @SerializedName("newPassword") val newPassword : String?,
    @SerializedName("confirmPassword") val confirmPassword : String?,
    @SerializedName("userId") val userId : String?,
    @SerializedName("otpTranscationId") val otpTranscationId : String?
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here defines the parcel layout, and the Creator reads the strings back
        // in this same order.
        parcel.writeString(userName)
        parcel.writeString(newPassword)
        parcel.writeString(confirmPassword)
        parcel.writeString(userId)
        // writeString accepts null, so absent fields need no separate flag.
        parcel.writeString(otpTranscationId)
    }

    class Creator : Parcelable.Creator<ForgotPasswordSubmitRequestData> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordSubmitRequestData {
            // Strings are read by position, so swapping two readString calls would silently swap
            // values such as newPassword and confirmPassword.
            return ForgotPasswordSubmitRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordSubmitRequestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is a static field so both the framework and the enclosing request can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordSubmitRequestData> = Creator()
    }


}
