/*
 * Describes a file for upload by its name, Base64 content, extension and path, all mutable and
 * null by default. The @Expose marks let a Gson instance that excludes fields without @Expose
 * still include these four. As a plain class, not a data class, it compares by identity. Its
 * Parcel constructor and writeToParcel share one fixed field order.
 */
package com.telbenor.serviceindia.repo.model.response.myProduct

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileUpload(
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null,

    @Expose
    @SerializedName("fileBase64")
    var fileBase64: String? = null,

    @Expose
    @SerializedName("fileExtension")
    var fileExtension: String? = null,

    @Expose
    @SerializedName("filePath")
    var filePath: String? = null
) : Parcelable {

    /**
     * Delegates to the no-argument form, which leaves every field null, then fills the fields in
     * writeToParcel's order.
     */
    constructor(parcel: Parcel) : this() {
        fileName = parcel.readString()
        fileBase64 = parcel.readString()
        fileExtension = parcel.readString()
        filePath = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        // The whole Base64 content is copied into the parcel, so the parcel grows with the file.
        dest.writeString(fileBase64)
        dest.writeString(fileExtension)
        dest.writeString(filePath)
    }

    companion object CREATOR : Parcelable.Creator<FileUpload> {
        override fun createFromParcel(`in`: Parcel): FileUpload {
            return FileUpload(`in`)
        }

        override fun newArray(size: Int): Array<FileUpload?> {
            return arrayOfNulls(size)
        }

    }
}
