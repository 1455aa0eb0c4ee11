/*
 * Bundles a list of feedback answers with user and ticket identifiers for Gson and for Parcel
 * transport. The list is written as a presence flag, then its size, then each element through
 * ServiceFeedback.writeToParcel. The element layout therefore comes entirely from that class.
 * Creator mirrors this order and then reads the three strings.
 */
package com.telbenor.serviceindia.repo.model.request.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceFeedbackData(
        @SerializedName("serviceFeedbackList") val serviceFeedbackList: List<ServiceFeedback>?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("userRole") val userRole: String?,
        @SerializedName("serviceTicketNo") val serviceTicketNo: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 and then size 0, so null and empty
        // stay distinct after a round trip.
        if (serviceFeedbackList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceFeedbackList.size)
            // Elements are non-null by type, so each record is written inline with no per-element
            // flag.
            serviceFeedbackList.forEach { feedback ->
                feedback.writeToParcel(dest, 0)
            }
        }
        dest.writeString(userId)
        dest.writeString(userRole)
        dest.writeString(serviceTicketNo)
    }

    class Creator : Parcelable.Creator<ServiceFeedbackData> {
        override fun createFromParcel(src: Parcel): ServiceFeedbackData {
            val list = if (src.readInt() != 0) {
                val size = src.readInt()
                // Capacity is preset to the size. The loop counts down, so a size of 3 reads three
                // ServiceFeedback records in their written order.
                ArrayList<ServiceFeedback>(size).apply {
                    var i = size
                    while (i != 0) {
                        add(ServiceFeedback.CREATOR.createFromParcel(src))
                        i -= 1
                    }
                }
            } else {
                null
            }
            // The strings come after every list record, matching the write order.
            val uId = src.readString()
            val usRole = src.readString()
            val serviceTicket = src.readString()
            return ServiceFeedbackData(list, uId, usRole, serviceTicket)
        }

        override fun newArray(size: Int): Array<ServiceFeedbackData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFeedbackData> = Creator()
    }
}
