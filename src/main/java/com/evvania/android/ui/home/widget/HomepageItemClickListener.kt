/*
 * Callbacks the homepage items use to hand taps back to their host: blocks, orders, products and
 * links.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.data.blocks.Block
import com.evvania.android.data.catalog.product.ProductModel

interface HomepageItemClickListener {
    fun onBlockItemClicked(block: Block)
    fun onOrderStatusItemClicked(orderId: String)
    fun onProductItemClicked(product: ProductModel)
    fun onSocialMediaLinkItemClicked(url: String)
}
