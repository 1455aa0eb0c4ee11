/*
 * Immutable row data: menu label text and icon drawable resource id.
 */
package app.leftmenu

class LeftMenuItem(val leftMenuText: String, val iconRes: Int, itemSelected: Boolean) {
}
