/*
 * Feeds a ViewPager2 with a looping list of style slides by reporting a huge item count and
 * mapping each position back onto four image URLs with modulo. `EliteOnboardingStylesItem` starts
 * at `firstPosition` and uses `getCurrentPosition` to map pages to indicator markers.
 */
package com.evvania.android.ui.elite.onboarding.widget

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class CarouselAdapter : GroupAdapter<GroupieViewHolder>() {
    private val slides = listOf(
        "https://www.shop.example/assets/images/elite/lp/styles-carousel/adventure.jpg",
        "https://www.shop.example/assets/images/elite/lp/styles-carousel/flirty.jpg",
        "https://www.shop.example/assets/images/elite/lp/styles-carousel/binge.jpg",
        "https://www.shop.example/assets/images/elite/lp/styles-carousel/romantic.jpg"
    )

    override fun getItem(position: Int): CarouselItemView {
        // Example: position 9 gives 9 % 4 = 1, so it shows the second slide. A new item is built
        // on every call.
        val data = slides[position % slides.size]
        return CarouselItemView(data)
    }

    override fun getItemCount(): Int {
        // An empty list reports 0 items. Otherwise `Int.MAX_VALUE` makes swiping appear endless.
        return if (slides.isEmpty()) 0 else Int.MAX_VALUE
    }

    val realCount: Int
        get() = slides.size

    fun getCurrentPosition(position: Int): Int {
        return position % slides.size
    }

    /**
     * With 4 slides, half of `Int.MAX_VALUE` is 1073741823. Subtracting its remainder of 3 gives
     * 1073741820, which maps to slide 0 and leaves room to swipe both ways.
     */
    val firstPosition: Int
        get() = itemCount / 2 - itemCount / 2 % slides.size
}
