/*
 * Holds one symptom record from the same Gson-mapped data and makes it Parcelable, so it can
 * travel inside its parent response or on its own. Strings pass straight through writeString and
 * readString. The nullable Int and Boolean are each written as a presence flag followed by the
 * value. createFromParcel reads everything back in the same fixed order, so any field added or
 * moved in one method must change in the other too.
 */
package com.telbenor.serviceindia.repo.model.master.activeSymptoms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveSymptomsData(
    @Expose
    @SerializedName(value = "userId")
    var userId: String? = null,

    @Expose
    @SerializedName(value = "userRole")
    var userRole: String? = null,

    @Expose
    @SerializedName(value = "id")
    var id: Int? = null,

    @Expose
    @SerializedName(value = "productCategoryCode")
    var productCategoryCode: String? = null,

    @Expose
    @SerializedName(value = "productCategoryName")
    var productCategoryName: String? = null,

    @Expose
    @SerializedName(value = "symptom")
    var symptom: String? = null,

    @Expose
    @SerializedName(value = "isActive")
    var isActive: Boolean? = null

) : Parcelable {
    /**
     * Any caller that renders these objects through toString, such as an ArrayAdapter, sees only
     * the symptom text. A null symptom gives an empty string instead of the default object
     * description.
     */
    override fun toString(): String {
        return symptom ?: ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userRole)
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(productCategoryCode)
        dest.writeString(productCategoryName)
        dest.writeString(symptom)
        // isActive takes up to two ints: null writes 0; true writes 1, 1; false writes 1, 0. The
        // reader turns the second int back into a Boolean with != 0.
        if (isActive == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isActive!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveSymptomsData> = object : Parcelable.Creator<ActiveSymptomsData> {
            override fun createFromParcel(source: Parcel): ActiveSymptomsData = ActiveSymptomsData(
                source.readString(),
                source.readString(),
                source.readInt().let { if (it != 0) source.readInt() else null },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it != 0) source.readInt() != 0 else null }

            )

            override fun newArray(size: Int): Array<ActiveSymptomsData?> = arrayOfNulls(size)
        }
    }
}
