/*
 * Shows one chosen recommendation as a thumbnail in the preview strip. Binding loads the product
 * image by its id, shows a close icon, and reports the item to the listener when its content area
 * is tapped, so the owner can remove it.
 */
package com.evvania.android.ui.checkout.postpurchase

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.databinding.WidgetRecommendationPreviewItemBinding
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class RecommendationPreviewItem(private val item: PantyRecommendation, private val listener: RecommendationsPreviewItemListener) : BindableItem<WidgetRecommendationPreviewItemBinding>() {

    override fun getLayout() = R.layout.widget_recommendation_preview_item

    override fun initializeViewBinding(view: View) = WidgetRecommendationPreviewItemBinding.bind(view)

    override fun bind(viewBinding: WidgetRecommendationPreviewItemBinding, position: Int) {
        // The requested image size is twice the thumb_image_width integer resource. For example,
        // 60 gives a 120×120 request.
        val imageSize = (viewBinding.contentLayout.resources.getInteger(R.integer.thumb_image_width) * 2.0f).toInt()
        viewBinding.contentLayout.setBackgroundResource(android.R.color.transparent)
        viewBinding.imageView.visibility = View.VISIBLE
        // A white placeholder is shown while the image loads. The image is resized to the square
        // size and cropped from the centre to fill it.
        Glide.with(viewBinding.imageView.context)
                .load(ImageUtils.getThumbnailImageUrl(item.id))
                .placeholder(android.R.color.white)
                .override(imageSize, imageSize)
                .centerCrop()
                .into(viewBinding.imageView)
        viewBinding.closeIcon.visibility = View.VISIBLE

        // The whole content area responds to taps, not only the close icon. The captured item is
        // reported rather than a position.
        viewBinding.contentLayout.setOnClickListener {
            listener.onItemRemoved(item)
        }
    }

    interface RecommendationsPreviewItemListener {
        fun onItemRemoved(item: PantyRecommendation)
    }
}
