/*
 * Holds one troubleshooting entry (heading, description, link, content type, category and owner
 * fields) from the Gson-mapped data and makes it Parcelable. writeToParcel and createFromParcel
 * walk the fields in one fixed order. Strings are written directly, while the nullable id and
 * isActive each get a presence flag before their value. The type property is computed on demand
 * from contentType and is never parcelled itself.
 */
package com.telbenor.serviceindia.repo.model.master.activeTroubleshoot

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telbenor.serviceindia.ui.home.troubleshootGuide.TroubleshootMediaType

class ActiveTroubleshootData(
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
    @SerializedName(value = "contentType")
    var contentType: String? = null,

    @Expose
    @SerializedName(value = "linkUrl")
    var linkUrl: String? = null,

    @Expose
    @SerializedName(value = "heading")
    var heading: String? = null,

    @Expose
    @SerializedName(value = "description")
    var description: String? = null,

    @Expose
    @SerializedName(value = "isActive")
    var isActive: Boolean? = null,

    @Expose
    @SerializedName(value = "userId")
    var userId: String? = null,

    @Expose
    @SerializedName(value = "userRole")
    var userRole: String? = null

) : Parcelable {

    /**
     * contentType "image" in any letter case gives IMAGE. Every other value gives VIDEO, including
     * null, empty or unknown strings, because equals on a null receiver returns false here.
     */
    val type: TroubleshootMediaType
        get() = if (contentType.equals("IMAGE", true)) TroubleshootMediaType.IMAGE else TroubleshootMediaType.VIDEO


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(productCategoryCode)
        dest.writeString(productCategoryName)
        dest.writeString(contentType)
        dest.writeString(linkUrl)
        dest.writeString(heading)
        dest.writeString(description)
        if (isActive == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isActive!!) 1 else 0)
        }
        dest.writeString(userId)
        dest.writeString(userRole)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTroubleshootData> = object : Parcelable.Creator<ActiveTroubleshootData> {
            // Arguments follow writeToParcel field by field. For example, when id is null the
            // stream starts with a single 0, so the next read is already productCategoryCode.
            // isActive is read between description and userId, matching where the writer put it.
            override fun createFromParcel(source: Parcel): ActiveTroubleshootData = ActiveTroubleshootData(
                source.readInt().let { if (it != 0) source.readInt() else null },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it != 0) source.readInt() != 0 else null },
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<ActiveTroubleshootData?> = arrayOfNulls(size)
        }
    }
}
