package search

import android.os.Parcelable

/**
 * Receives the item picked in SmartSearchFragment.
 */
interface OnSearchListener {
    fun onItemSelected(parcelable: Parcelable?)
}
