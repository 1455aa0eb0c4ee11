/*
 * Describes one file entry as four nullable strings: fileName, fileBase64, fileExtension and
 * filePath. Gson serializes them under the annotated keys, and they can be copied through a
 * Parcel. Every property defaults to null, so the Parcel constructor can delegate to the empty
 * primary constructor and then fill the fields one by one. SubmitMyProductData writes and reads
 * lists of these entries inline within its own Parcel.
 */
package com.telbenor.serviceindia.repo.model.request.submitMyProduct

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileUpload(

        @SerializedName("fileName") @Expose var fileName: String? = null,
        @SerializedName("fileBase64") @Expose var fileBase64: String? = null,
        @SerializedName("fileExtension") @Expose var fileExtension: String? = null,
        @SerializedName("filePath") @Expose var filePath: String? = null

) : Parcelable {

        /**
         * Reads the four strings in exactly the order writeToParcel writes them. A null passed to
         * writeString reads back as null, so missing fields round-trip without extra markers.
         */
        private constructor(`in`: Parcel) : this() {
                this.fileName = `in`.readString()
                this.fileBase64 = `in`.readString()
                this.fileExtension = `in`.readString()
                this.filePath = `in`.readString()
        }


        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(fileName)
                dest.writeString(fileBase64)
                dest.writeString(fileExtension)
                dest.writeString(filePath)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<FileUpload> = object : Parcelable.Creator<FileUpload> {


                        override fun createFromParcel(`in`: Parcel): FileUpload {
                                return FileUpload(`in`)
                        }

                        override fun newArray(size: Int): Array<FileUpload?> {
                                return arrayOfNulls(size)
                        }

                }
        }

}
