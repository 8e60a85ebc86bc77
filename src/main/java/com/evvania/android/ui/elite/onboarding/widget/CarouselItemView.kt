/*
 * Shows one carousel slide by loading its image URL with Glide, center-cropped, into the item's
 * image view.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingStyleItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

internal class CarouselItemView(private val image: String) : BindableItem<WidgetEliteOnboardingStyleItemBinding>() {
    /**
     * The id is the URL's hash widened to Long. Two items with the same URL get equal ids, so the
     * adapter can treat them as the same item.
     */
    override fun getId(): Long {
        return image.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetEliteOnboardingStyleItemBinding {
        return WidgetEliteOnboardingStyleItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_elite_onboarding_style_item
    }

    /**
     * Until the image arrives, a flat drawable in the theme's background color fills the view.
     * `centerCrop` then scales the image to cover the view and trims the overflow.
     */
    override fun bind(viewBinding: WidgetEliteOnboardingStyleItemBinding, position: Int) {
        val context = viewBinding.imageView.context

        Glide.with(context)
            .load(image)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
            .centerCrop()
            .into(viewBinding.imageView)
    }
}
