/*
 * Shows one product gallery image as a Groupie list item, loading a small center-cropped thumbnail
 * with Glide into the bound layout and showing or hiding a sustainable badge from the item's flag.
 */
package com.evvania.android.ui.product.quick.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.databinding.WidgetQuickProductViewGalleryItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class QuickProductViewGalleryItemWidget(private val item: ProductGalleryItem) : BindableItem<WidgetQuickProductViewGalleryItemBinding>() {

    override fun bind(viewBinding: WidgetQuickProductViewGalleryItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // The thumbnail URL comes from item.value, and the image is resized to the cart thumbnail
        // width and cell height. The theme background color stays on screen until the image loads.
        Glide.with(context)
            .load(ImageUtils.getThumbnailSmallURL(item.value))
            .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
            .override(context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width), context.resources.getDimensionPixelSize(R.dimen.cart_cell_height))
            .centerCrop()
            .into(viewBinding.imageView)

        viewBinding.sustainableBadge.isVisible = item.displaySustainableBadge
    }

    override fun initializeViewBinding(view: View): WidgetQuickProductViewGalleryItemBinding {
        return WidgetQuickProductViewGalleryItemBinding.bind(view)
    }

    override fun getId(): Long {
        // The id is the hash of item.value, so two gallery items with the same value get the same
        // id and Groupie treats them as one item when it diffs updates.
        return item.value.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_quick_product_view_gallery_item
    }
}
