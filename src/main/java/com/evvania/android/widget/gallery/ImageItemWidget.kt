/*
 * Binds one gallery image into a pager page. Glide loads the large URL for the item value and
 * shows a small-URL request as its thumbnail until the large image arrives. Taps on the page go to
 * the optional listener.
 */
package com.evvania.android.widget.gallery

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.databinding.WidgetImageItemBinding
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.xwray.groupie.viewbinding.BindableItem

class ImageItemWidget(
    private val item: ProductGalleryItem,
    private val listener: Listener? = null
) : BindableItem<WidgetImageItemBinding>() {

    override fun bind(viewBinding: WidgetImageItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // The small thumbnail is shown while the large image is loading.
        val thumbnailWidth = (context.resources.getInteger(R.integer.thumb_image_width) * 2.0f).toInt()
        val thumbnailHeight = (context.resources.getInteger(R.integer.thumb_image_height) * 2.0f).toInt()
        val thumbnailSmall = ImageUtils.getThumbnailSmallURL(item.value)
        val thumbnailLarge = ImageUtils.getThumbnailLargeURL(item.value)

        // dontAnimate drops the transition into the final image, and Priority.LOW lets Glide
        // schedule this request after higher-priority ones.
        Glide.with(context)
            .load(thumbnailLarge)
            .thumbnail(
                Glide.with(context)
                    .load(thumbnailSmall)
                    .override(thumbnailWidth, thumbnailHeight)
                    .fitCenter()
            )
            .dontAnimate()
            .priority(Priority.LOW)
            .fitCenter()
            .into(viewBinding.imageView)

        viewBinding.contentLayout.setOnClickListener { listener?.onItemTap(item) }
    }

    override fun initializeViewBinding(view: View): WidgetImageItemBinding {
        return WidgetImageItemBinding.bind(view)
    }

    override fun getId(): Long {
        // The id comes from the value's hash, so two entries with the same value share an id when
        // Groupie diffs them.
        return item.value.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_image_item
    }

    fun interface Listener {
        fun onItemTap(item: ProductGalleryItem)
    }
}
