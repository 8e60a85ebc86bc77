/*
 * Collections section content with default heading texts; display is true only when collections
 * holds at least one item.
 */
package com.evvania.android.ui.foryou.widget

import com.evvania.android.data.home.HomepageItemContent

data class CollectionsSectionUiState(
    val title: String = "More for You",
    val subtitle: String = "Explore our signature collections",
    val collections: List<HomepageItemContent>
) {
    val display = collections.isNotEmpty()
}
