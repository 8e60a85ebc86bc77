/*
 * Callbacks for taps on shop widgets. The items here call only onBlockItemClicked, passing their
 * Block.
 */
package com.evvania.android.ui.shop.widget

import com.evvania.android.data.blocks.Block

interface ShopItemClickListener {
    fun onRateTheAppItemClicked()
    fun onSendFeedbackItemClicked()
    fun onSocialMediaLinkItemClicked(link: String)
    fun onOrderStatusItemClicked(orderStatus: String)
    fun onBlockItemClicked(block: Block)
}
