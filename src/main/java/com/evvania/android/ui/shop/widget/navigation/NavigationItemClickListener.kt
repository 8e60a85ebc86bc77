/*
 * Callback that navigation rows invoke with the item the user tapped.
 */
package com.evvania.android.ui.shop.widget.navigation

import com.evvania.android.data.navigation.NavigationItem

internal fun interface NavigationItemClickListener {
    fun onNavigationItemClicked(item: NavigationItem)
}
