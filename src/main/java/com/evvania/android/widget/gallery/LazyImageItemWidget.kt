/*
 * A Groupie item whose image is not fetched when it binds. bind only stores the context and image
 * view, wires the click to action and applies the overlay flag. A caller later triggers loadImage
 * to fetch thumbnailUrl into the stored view. unbind clears both references, so loadImage does
 * nothing before bind or after unbind.
 */
package com.evvania.android.widget.gallery

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLazyImageItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class LazyImageItemWidget(
    private val thumbnailUrl: String,
    private val displayOverlay: Boolean,
    private val action: () -> Unit,
) : BindableItem<WidgetLazyImageItemBinding>() {

    /**
     * These references are set only between bind and unbind and tie this item to the view it
     * currently holds.
     */
    private var context: Context? = null
    private var imageView: ImageView? = null

    override fun bind(viewBinding: WidgetLazyImageItemBinding, position: Int) {
        context = viewBinding.imageView.context
        imageView = viewBinding.imageView
        imageView?.setOnClickListener { action() }
        viewBinding.imageView.drawOverlay(displayOverlay)
    }

    fun loadImage() {
        // A null context means the item is not bound, so nothing is loaded.
        val context = context ?: return
        Glide.with(context)
            .load(thumbnailUrl)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .override(480, 612)
            .centerCrop()
            .into(imageView!!)
    }

    override fun unbind(viewHolder: GroupieViewHolder<WidgetLazyImageItemBinding>) {
        super.unbind(viewHolder)
        // Dropping the references keeps the item from loading into a view holder that has since
        // been recycled for another item.
        context = null
        imageView = null
    }

    override fun initializeViewBinding(view: View): WidgetLazyImageItemBinding {
        return WidgetLazyImageItemBinding.bind(view)
    }

    override fun getId(): Long {
        // The id is the URL's hash, so equal URLs give equal ids.
        return thumbnailUrl.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_lazy_image_item
    }
}
