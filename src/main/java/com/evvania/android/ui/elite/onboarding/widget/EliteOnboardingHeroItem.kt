/*
 * Renders the onboarding hero card: one remote image and two quiz buttons. Both buttons report
 * taps through a single `ItemClickListener` callback supplied by the host.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingHeroBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

internal class EliteOnboardingHeroItem(
    private val listener: ItemClickListener
) : BindableItem<WidgetEliteOnboardingHeroBinding>() {
    /**
     * Single callback shared by both quiz buttons, so the host cannot tell which one was pressed.
     */
    interface ItemClickListener {
        fun onTakeStyleQuizClicked()
    }

    override fun initializeViewBinding(view: View): WidgetEliteOnboardingHeroBinding {
        return WidgetEliteOnboardingHeroBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_elite_onboarding_hero
    }

    /**
     * The context comes from the image view, so the Glide request is scoped to the lifecycle of
     * the screen hosting that view.
     */
    override fun bind(viewBinding: WidgetEliteOnboardingHeroBinding, position: Int) {
        val context = viewBinding.imageView.context

        Glide.with(context)
            .load("https://email.shop.example/mobile-apps/media/elite/elite_onboarding_hero.png")
            .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
            .centerCrop()
            .into(viewBinding.imageView)

        // Both buttons are wired to the same action. This keeps the behavior identical wherever
        // the user taps.
        viewBinding.quizButton1.setOnClickListener { listener.onTakeStyleQuizClicked() }
        viewBinding.quizButton2.setOnClickListener { listener.onTakeStyleQuizClicked() }
    }
}
