package com.telbenor.serviceindia.repo.model.request.forgotPassword

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This class is also parcelled inside ForgotPasswordRequest, whose Creator calls this CREATOR
 * directly after a presence flag.
 */
data class ForgotPasswordRequestData (
    @SerializedName("userName") val userName: String?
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
        // The nullable string needs no flag because writeString encodes null itself.
        parcel.writeString(userName)
    }

    class Creator : Parcelable.Creator<ForgotPasswordRequestData> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordRequestData {
            // This reads exactly one string, the same amount writeToParcel wrote, so an enclosing
            // parcel stays aligned.
            return ForgotPasswordRequestData(parcel.readString())
        }

        override fun newArray(size: Int): Array<ForgotPasswordRequestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordRequestData> = Creator()
    }

}
