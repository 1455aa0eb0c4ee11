/*
 * Holds one AMC price entry: a fetched price payload that is null by default, a downloaded flag
 * that starts false, and two required strings. Parcelize makes it passable between Android
 * components.
 */
package com.telbenor.serviceindia.repo.model.response.amcPriceResponse

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AMCPriceDataListObj(
    var amcPriceData: AMCPriceData? = null,
    var dataDownloaded: Boolean = false,
    val warrantyExtension: String,
    val amcType: String
) : Parcelable {
    /**
     * A plain class gets no generated toString, so this one lists all four properties.
     */
    override fun toString(): String {
        return "AMCPriceDataListObj(amcPriceData=$amcPriceData, dataDownloaded=$dataDownloaded, warrantyExtension='$warrantyExtension', amcType='$amcType')"
    }
}
