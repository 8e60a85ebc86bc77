/*
 * Callback contract the navigation rows use to report a tapped item.
 */
package com.evvania.android.ui.home.widget.navigation

import com.evvania.android.data.navigation.NavigationItem

interface HomepageNavigationItemClickListener {
    fun onNavigationItemClicked(item: NavigationItem)
}
