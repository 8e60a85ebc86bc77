/*
 * Hosts the write-a-review flow for a product as one view that swaps between a collapsed prompt
 * and an expanded pager of review pages. setState is the single switch: each of its four private
 * states picks which child is visible and animates this view's height between two dimension sizes.
 * setListener connects the children to the outer listener. A write tap moves the view to expanded,
 * a submit moves it to loading, and a dismiss moves it back to collapsed. setRatedProduct moves it
 * to the rated state. attachScrollView supplies the container used to bring the expanded form into
 * view.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.evvania.android.R
import com.evvania.android.data.reviews.ProductReview
import com.evvania.android.databinding.WidgetProductReviewBinding
import com.evvania.android.util.ViewUtils

class ProductReviewWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface ProductReviewWidgetListener {
        fun onStartWritingReview()
        fun onSubmitReview(reviewBuilder: ProductReview.Builder)
        fun onDismissWritingReview()
    }

    private val binding: WidgetProductReviewBinding = WidgetProductReviewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reloaded on each collapse and expand, so the start offset set for the expanded state never
     * carries over to the collapsed reveal.
     */
    private var revealAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.review_reveal_animation)

    private var scrollView: NestedScrollView? = null

    /**
     * Runs after the binding and animation initializers above, so setState can use both; the
     * widget starts collapsed.
     */
    init {
        setState(STATE_COLLAPSED)
    }

    fun setListener(listener: ProductReviewWidgetListener) {
        binding.reviewCollapsedWidget.listener = ReviewCollapsedWidget.ReviewCollapsedListener {
            listener.onStartWritingReview()
            setState(STATE_EXPANDED)
        }
        binding.reviewPagerWidget.setListener(object : ProductReviewWidgetListener {
            override fun onStartWritingReview() {
                // no-op
            }

            override fun onSubmitReview(reviewBuilder: ProductReview.Builder) {
                // Loading is set before the outer listener runs, so a state that listener sets
                // synchronously, such as through setRatedProduct, wins.
                setState(STATE_LOADING)
                listener.onSubmitReview(reviewBuilder)
            }

            override fun onDismissWritingReview() {
                listener.onDismissWritingReview()
                ViewUtils.hideKeyboard(context)
                reset()
            }
        })
    }

    fun setState(state: Int) {
        when (state) {
            STATE_COLLAPSED -> {
                revealAnimation = AnimationUtils.loadAnimation(context, R.anim.review_reveal_animation)
                binding.reviewCollapsedWidget.visibility = VISIBLE
                binding.reviewCollapsedWidget.animation = revealAnimation

                binding.reviewPagerWidget.visibility = GONE
                collapse()
            }
            STATE_EXPANDED -> {
                binding.reviewCollapsedWidget.visibility = GONE

                revealAnimation = AnimationUtils.loadAnimation(context, R.anim.review_reveal_animation)
                // Delays the pager's reveal by 200 ms.
                revealAnimation.startOffset = 200
                binding.reviewPagerWidget.resetPageIndicator()
                binding.reviewPagerWidget.visibility = VISIBLE
                binding.reviewPagerWidget.animation = revealAnimation
                expand()
            }
            // setRatedProduct fills the collapsed widget with the rating before switching here.
            STATE_RATED -> {
                binding.reviewCollapsedWidget.visibility = VISIBLE
                binding.reviewPagerWidget.visibility = GONE

                collapse()
            }
            STATE_LOADING -> {
                binding.reviewCollapsedWidget.displayLoadingState()
                binding.reviewCollapsedWidget.visibility = VISIBLE
                binding.reviewPagerWidget.visibility = GONE

                collapse()
            }
        }
    }

    private fun expand() {
        com.evvania.android.util.AnimationUtils.expand(this, resources.getDimensionPixelSize(R.dimen.review_widget_expanded))
        // Scrolling happens only when the widget is not already visible in the scroll view, which
        // stays null until attachScrollView is called.
        if (!ViewUtils.viewIsVisibleInViewPort(this, scrollView)) {
            // Targets the widget's top minus two promo-bar heights; with top at 1200 px and a 48
            // px bar, the target is 1104.
            val calculatedHeight = top - (resources.getDimensionPixelSize(R.dimen.promo_bar_height) * 2)
            ViewUtils.smoothScrollTo(scrollView, calculatedHeight)
        }
    }

    private fun collapse() {
        com.evvania.android.util.AnimationUtils.collapse(this, resources.getDimensionPixelSize(R.dimen.review_widget_collapsed))
    }

    fun attachScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
        binding.reviewPagerWidget.attachScrollView(scrollView)
    }

    fun setRatedProduct(productRating: Float) {
        binding.reviewCollapsedWidget.displayRatedState(productRating)
        setState(STATE_RATED)
    }

    /**
     * Reset to initial widget state
     */
    fun reset() {
        setState(STATE_COLLAPSED)
    }

    companion object {
        private const val STATE_COLLAPSED = 1
        private const val STATE_EXPANDED = 2
        private const val STATE_RATED = 3
        private const val STATE_LOADING = 4
    }
}
