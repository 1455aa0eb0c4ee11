package com.telbenor.serviceindia.repo.model.request.forgotPasswordSubmit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ForgotPasswordSubmitRequest (
    @SerializedName("data") val data: ForgotPasswordSubmitRequestData?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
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
        // Nothing written here is a file descriptor, so this returns 0.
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
        // Nullable values are preceded by a presence flag
        if (data != null) {
            // A presence flag of 1 comes before the nested object. A flag of 0 alone stands for
            // null.
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        if (messageCode != null) {
            parcel.writeInt(1)
            // messageCode is a boxed Int, so the flag is needed to tell null apart from any value,
            // including 0.
            parcel.writeInt(messageCode)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ForgotPasswordSubmitRequest> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordSubmitRequest {
            // Arguments are read in the order writeToParcel wrote them. Reordering either side
            // corrupts every later field.
            return ForgotPasswordSubmitRequest(
                if (parcel.readInt() != 0) ForgotPasswordSubmitRequestData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordSubmitRequest?> {
            // Elements start as null, which matches the nullable array type.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordSubmitRequest> = Creator()
    }


}
