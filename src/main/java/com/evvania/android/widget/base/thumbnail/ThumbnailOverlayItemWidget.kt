/*
 * Shows one list row as a remotely loaded thumbnail with an optional translucent text label laid
 * over it, and passes taps on the row to an optional callback. Each bind starts a Glide load
 * scaled to fixed dimension resources and updates the label from the constructor values.
 */
package com.evvania.android.widget.base.thumbnail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetThumbnailOverlayItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class ThumbnailOverlayItemWidget(
    private val thumbnail: String,
    private val overlayLabel: String? = "",
    private val action: (() -> Unit)? = null
) : BindableItem<WidgetThumbnailOverlayItemBinding>() {

    override fun bind(viewBinding: WidgetThumbnailOverlayItemBinding, position: Int) {
        val context = viewBinding.imageView.context

        // The image is decoded at the cart thumbnail width by the cart cell height and then
        // center-cropped. The theme background color fills the view until the load finishes.
        Glide
            .with(context)
            .load(thumbnail)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
            .override(
                context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                context.resources.getDimensionPixelSize(R.dimen.cart_cell_height)
            )
            .centerCrop()
            .into(viewBinding.imageView)

        // Alpha 200 of 255 makes the label backing about 78 percent opaque white, so the thumbnail
        // shows faintly through it.
        viewBinding.overlayTextView.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(Color.WHITE, 200))
        // The label defaults to an empty string, so it stays hidden unless the caller passes
        // non-empty text.
        viewBinding.overlayTextView.visibility = if (!overlayLabel.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBinding.overlayTextView.text = overlayLabel

        // The listener is set on every bind even when action is null, so the row still takes taps
        // and a tap then does nothing.
        viewBinding.contentLayout.setOnClickListener { action?.invoke() }

    }

    override fun getLayout(): Int = R.layout.widget_thumbnail_overlay_item

    override fun initializeViewBinding(view: View): WidgetThumbnailOverlayItemBinding =
        WidgetThumbnailOverlayItemBinding.bind(view)
}
