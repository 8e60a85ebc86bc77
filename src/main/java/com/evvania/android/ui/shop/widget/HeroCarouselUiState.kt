/*
 * Holds a top inset and the blocks a hero carousel shows.
 */
package com.evvania.android.ui.shop.widget

import com.evvania.android.data.blocks.Block

internal data class HeroCarouselUiState(
    val topInset: Int,
    val items: List<Block>
)
