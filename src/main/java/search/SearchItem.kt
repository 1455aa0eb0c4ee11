package search

import android.os.Parcelable

/**
 * One entry of the smart search list: the item and its position in the list it came from.
 */
class SearchItem(val item: Parcelable, val index: Int)
