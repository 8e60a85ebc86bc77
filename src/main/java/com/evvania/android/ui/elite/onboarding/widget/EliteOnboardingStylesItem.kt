/*
 * Binds the styles card: a ViewPager2 driven by a looping `CarouselAdapter`, plus a page
 * indicator. The pager starts near the middle of the adapter's huge range. A page-change callback
 * converts each selected position into a real slide index for the indicator. The indicator's
 * markers are rebuilt from `realCount`.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingStylesBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class EliteOnboardingStylesItem : BindableItem<WidgetEliteOnboardingStylesBinding>() {
    override fun initializeViewBinding(view: View): WidgetEliteOnboardingStylesBinding {
        return WidgetEliteOnboardingStylesBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_elite_onboarding_styles
    }

    override fun bind(viewBinding: WidgetEliteOnboardingStylesBinding, position: Int) {
        // A new adapter is created per bind, so the pager's state resets on every bind.
        val carouselAdapter = CarouselAdapter()

        val viewPager = viewBinding.viewPager
        viewPager.adapter = carouselAdapter
        // Starting at `firstPosition` (1073741820 for four slides) shows slide 0 with room to
        // swipe both left and right.
        viewPager.currentItem = carouselAdapter.firstPosition

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: page 1073741821 gives 1073741821 % 4 = 1, so the second marker becomes
                // active.
                viewBinding.pageIndicator.activeMarker = carouselAdapter.getCurrentPosition(position)
            }
        })

        // Old markers are removed before `initWith` builds the set from `realCount` (four here),
        // so a recycled indicator does not keep markers from an earlier bind.
        viewBinding.pageIndicator.apply {
            removeAllMarkers(false)
            initWith(carouselAdapter.realCount)
        }
    }
}
