/*
 * Renders a testimonials block for a Groupie list, made of a button that forwards clicks to
 * ItemClickListener and a ViewPager carousel of four fixed quotes with a page indicator. Each bind
 * builds a fresh CarouselAdapter that reports an effectively endless page count. Every pager
 * position is folded back onto a real slide by modulo. The same modulo turns the selected page
 * into the active indicator marker.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingTestimonialItemBinding
import com.evvania.android.databinding.WidgetEliteOnboardingTestimonialsBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteOnboardingTestimonialsItem(
    private val listener: ItemClickListener
) : BindableItem<WidgetEliteOnboardingTestimonialsBinding>() {

    override fun bind(viewBinding: WidgetEliteOnboardingTestimonialsBinding, position: Int) {
        viewBinding.button.setOnClickListener { listener.onGetStartClicked() }

        val context = viewBinding.viewPager.context
        val adapter = CarouselAdapter(context)

        viewBinding.viewPager.apply {
            setAdapter(adapter)
            // Must follow setAdapter, because ViewPager ignores a current item while it has no
            // adapter.
            currentItem = adapter.firstPosition
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Raw positions run into the billions, so they are reduced to 0..realCount-1
                    // first; for example, 1073741825 % 4 gives marker 1.
                    viewBinding.pageIndicator.setActiveMarker(adapter.getCurrentPosition(position))
                }
            })
        }

        viewBinding.pageIndicator.apply {
            // Runs before initWith, so the indicator is rebuilt for this adapter's realCount on
            // every bind.
            removeAllMarkers(false)
            initWith(adapter.realCount)
        }
    }

    override fun initializeViewBinding(view: View) =
        WidgetEliteOnboardingTestimonialsBinding.bind(view)

    override fun getLayout() = R.layout.widget_elite_onboarding_testimonials

    interface ItemClickListener {
        fun onGetStartClicked()
    }

    // - Carousel -

    class CarouselAdapter(private val context: Context) : PagerAdapter() {
        private val slides = listOf(
            CarouselSlide(
                quote = "Loved being able to feel and try on before purchasing!",
                name = "Olivia P."
            ),
            CarouselSlide(
                quote = "Finally, I can wear lingerie for the first time. I am a well endowed woman (34G) and it’s usually tough to find things in my size.",
                name = "Naomi R."
            ),
            CarouselSlide(
                quote = "I got a lot of different colors and styles in my box – some that I didn’t think I’d be into, but ended up loving. Thank you!",
                name = "Grace W."
            ),
            CarouselSlide(
                quote = "The Elite box is so much fun! I enjoy being able to try on at home without being pressured to commit to pieces that don’t fit.",
                name = "Ivy S."
            )
        )

        /**
         * Int.MAX_VALUE pages make the carousel look endless, and getCurrentPosition maps each
         * page onto a real slide.
         */
        override fun getCount() = Int.MAX_VALUE

        val realCount: Int
            get() = slides.size

        /**
         * Needs a non-empty slides list, because a realCount of zero would throw
         * ArithmeticException here and in firstPosition.
         */
        fun getCurrentPosition(position: Int) = position % realCount

        /**
         * Halves the count and rounds down to a multiple of realCount: 2147483647 / 2 =
         * 1073741823, and subtracting 1073741823 % 4 = 3 gives 1073741820, which is slide 0, with
         * room to swipe both ways.
         */
        val firstPosition: Int
            get() = (count / 2).let { it - it % realCount }

        /**
         * instantiateItem returns the slide view itself as the page key, so the match is by
         * identity.
         */
        override fun isViewFromObject(view: View, any: Any) = view === any

        /**
         * A new view is built for each page the pager requests, and destroyItem takes it out of
         * the container again.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val slideView = CarouselSlideView(context)
            container.addView(
                slideView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            slideView.setSlide(slides[getCurrentPosition(position)])
            return slideView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    data class CarouselSlide(
        val quote: String,
        val name: String
    )

    class CarouselSlideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {
        private var binding: WidgetEliteOnboardingTestimonialItemBinding

        init {
            // Inflating with this view as parent makes the layout's views children of this
            // LinearLayout, which is then stacked vertically.
            binding = WidgetEliteOnboardingTestimonialItemBinding.inflate(
                LayoutInflater.from(context),
                this
            )
            orientation = VERTICAL
        }

        fun setSlide(slide: CarouselSlide) {
            binding.apply {
                quoteTextView.text = slide.quote
                nameTextView.text = slide.name
            }
        }
    }
}
