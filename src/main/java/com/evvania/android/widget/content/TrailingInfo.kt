/*
 * A closed set of trailing row contents, each handled by its own branch in ListItemWidget.
 */
package com.evvania.android.widget.content

sealed class TrailingInfo {
    data class LoyaltyInfo(val tier: String, val points: Int): TrailingInfo()
    data class InfoBadge(val text: String): TrailingInfo()
    data class Text(val text: String): TrailingInfo()
}
