/*
 * Builds the "how it works" card: three remote step images plus a "get started" button. Each image
 * goes through the same Glide chain with a theme-colored placeholder and center-crop. The button
 * tap is reported to the host through `ItemClickListener`.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingHowItWorksBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

internal class EliteOnboardingHowItWorksItem(
    private val listener: ItemClickListener
) : BindableItem<WidgetEliteOnboardingHowItWorksBinding>() {
    interface ItemClickListener {
        fun onGetStartedClicked()
    }

    override fun initializeViewBinding(view: View): WidgetEliteOnboardingHowItWorksBinding {
        return WidgetEliteOnboardingHowItWorksBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_elite_onboarding_how_it_works
    }

    /**
     * The context is taken from the card's content layout and shared by all three image requests
     * below.
     */
    override fun bind(viewBinding: WidgetEliteOnboardingHowItWorksBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // Each step image gets its own request. Loads run independently, so the steps can appear
        // in any order.
        Glide.with(context)
            .load("https://www.shop.example/assets/images/elite/lp/how-it-works/how-it-works-1.jpg")
            .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
            .centerCrop()
            .into(viewBinding.step1ImageView)

        Glide.with(context)
            .load("https://www.shop.example/assets/images/elite/lp/how-it-works/how-it-works-2.jpg")
            .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
            .centerCrop()
            .into(viewBinding.step2ImageView)

        // Unlike the first two steps, this third URL points to a PNG. The same placeholder and
        // center-crop still apply.
        Glide.with(context)
            .load("https://www.shop.example/assets/images/elite/lp/how-it-works/how-it-works-3.png")
            .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
            .centerCrop()
            .into(viewBinding.step3ImageView)

        // Only one action leaves this card. Rebinding replaces the click listener instead of
        // adding another.
        viewBinding.button.setOnClickListener { listener.onGetStartedClicked() }
    }
}
