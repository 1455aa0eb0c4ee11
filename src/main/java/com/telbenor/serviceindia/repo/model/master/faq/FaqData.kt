/*
 * Models one FAQ entry as mapped by Gson, plus a local expanded flag, and makes it Parcelable so
 * Faq can embed a list of them. equals and hashCode compare only the content fields and leave out
 * id and expanded. writeToParcel and Creator.createFromParcel must handle all ten fields in the
 * same order, and id, sequence and isActive each sit behind a presence flag.
 */
package com.telbenor.serviceindia.repo.model.master.faq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqData(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("productCategoryCode")
    var productCategoryCode: String? = null,

    @Expose
    @SerializedName("productCategoryName")
    var productCategoryName: String? = null,

    @Expose
    @SerializedName("sequence")
    var sequence: Int? = null,

    @Expose
    @SerializedName("questionHeading")
    var questionHeading: String? = null,

    @Expose
    @SerializedName("answer")
    var answer: String? = null,

    @Expose
    @SerializedName("isActive")
    var isActive: Boolean? = null,

    @Expose
    @SerializedName("userId")
    var userId: String? = null,

    @Expose
    @SerializedName("userRole")
    var userRole: String? = null,

    var expanded: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaqData

        // id and expanded are not compared. Entries with ids 1 and 2 but the same text, sequence,
        // flags and user fields are equal, and toggling expanded does not change equality.
        if (productCategoryCode != other.productCategoryCode) return false
        if (productCategoryName != other.productCategoryName) return false
        if (sequence != other.sequence) return false
        if (questionHeading != other.questionHeading) return false
        if (answer != other.answer) return false
        if (isActive != other.isActive) return false
        if (userId != other.userId) return false
        if (userRole != other.userRole) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same eight fields that equals compares, so equal entries get the same hash. A
        // null field adds 0, and each step multiplies the running total by 31 before adding the
        // next field.
        var result = productCategoryCode?.hashCode() ?: 0
        result = 31 * result + (productCategoryName?.hashCode() ?: 0)
        result = 31 * result + (sequence ?: 0)
        result = 31 * result + (questionHeading?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userRole?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a flag: 1 when present, 0 when null
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productCategoryCode)
        parcel.writeString(productCategoryName)
        val sequence = this.sequence
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(questionHeading)
        parcel.writeString(answer)
        val isActive = this.isActive
        if (isActive != null) {
            parcel.writeInt(1)
            // isActive uses up to two ints, which keeps its three states apart: null writes a
            // single 0, false writes 1 then 0, and true writes 1 then 1.
            parcel.writeInt(if (isActive) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(userId)
        parcel.writeString(userRole)
        // expanded is never null, so it is written as a bare 0 or 1 with no presence flag and must
        // stay the last value read.
        parcel.writeInt(if (expanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqData> {
        override fun createFromParcel(parcel: Parcel): FaqData {
            // Constructor arguments are evaluated left to right, so these reads follow the write
            // order. In each flagged argument, the first readInt is the presence flag and the
            // second is the value.
            return FaqData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FaqData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqData> = Creator()
    }

}
