/*
 * Footer row that gives each social icon a click listener passing its fixed profile address to
 * action, and always spans the full grid width.
 */
package com.evvania.android.ui.shop.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetShopFooterItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class ShopFooterItem(
    private val action: (String) -> Unit
) : BindableItem<WidgetShopFooterItemBinding>() {

    /**
     * The id comes from the class name's hash, so every footer instance shares one id and Groupie
     * treats them as the same item when diffing.
     */
    override fun getId() = ShopFooterItem::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_shop_footer_item

    override fun initializeViewBinding(view: View) = WidgetShopFooterItemBinding.bind(view)

    /**
     * Listeners are set again on every bind, which replaces those left by an earlier item on a
     * recycled view.
     */
    override fun bind(viewBinding: WidgetShopFooterItemBinding, position: Int) {
        with(viewBinding) {
            instagramIcon.setOnClickListener { action("https://instagram.com/exampleshop/") }
            facebookIcon.setOnClickListener { action("https://www.facebook.com/exampleshopofficial/") }
            youtubeIcon.setOnClickListener { action("https://www.youtube.com/user/ExampleShopTV") }
            pinterestIcon.setOnClickListener { action("https://pinterest.com/exampleshopofficial/") }
            xIcon.setOnClickListener { action("https://x.com/exampleshop") }
        }
    }

    /**
     * Returning the full spanCount makes the row fill the whole width.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}
