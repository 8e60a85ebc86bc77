/*
 * Input for the hero carousel: the top inset in pixels and its page items.
 */
package com.evvania.android.ui.shop.widget

import com.evvania.android.data.home.HomepageItemContent

data class ShopHeroSectionUiState(
    val topInset: Int,
    val items: List<HomepageItemContent>
)
