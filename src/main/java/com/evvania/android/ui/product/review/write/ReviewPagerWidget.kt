/*
 * Runs a four-step review wizard in a ViewPager and acts as the callback for the ReviewAdapter
 * pages. Each answer on the first three pages writes into a shared ProductReview.Builder, raises
 * the adapter's progress and moves on one page. The form page keeps the title and content in the
 * builder as the user types. Submit shows form errors and hands the builder to the listener only
 * when it can be posted; cancel rebuilds the pager and starts a new builder. setListener and
 * attachScrollView must be called before user input for submission, dismissal and scrolling to
 * take effect.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.evvania.android.data.reviews.ProductReview
import com.evvania.android.databinding.WidgetReviewPagerBinding
import com.evvania.android.util.ViewUtils

class ReviewPagerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), ReviewAdapter.ReviewPagesCallback {

    private val binding: WidgetReviewPagerBinding
    private var listener: ProductReviewWidget.ProductReviewWidgetListener? = null
    private var scrollView: NestedScrollView? = null
    private lateinit var reviewAdapter: ReviewAdapter
    private var reviewBuilder: ProductReview.Builder = ProductReview.Builder()

    init {
        binding = WidgetReviewPagerBinding.inflate(LayoutInflater.from(context), this)
        setupViewPager()
        setupSubmitButton()
        setupCancelButton()
    }

    private fun setupViewPager() {
        reviewAdapter = ReviewAdapter(context, this)
        binding.pageIndicator.initWith(4)
        // With four pages, a limit of 4 keeps every page created, so the form page that submit
        // looks up by tag stays findable and typed text is kept while the user pages back.
        binding.stepsViewPager.offscreenPageLimit = 4
        binding.stepsViewPager.adapter = reviewAdapter
        binding.stepsViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setActiveMarker(position)

                // the submit button is always enabled on the last page,
                // elsewhere only once the review can be posted
                binding.submitButton.isEnabled = (position == 3) || reviewBuilder.canBePosted()
                ViewUtils.hideKeyboard(context)
            }
        })
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            (binding.stepsViewPager.findViewWithTag<View>("reviewForm") as ReviewPage4Widget).validateForm()
            if (reviewBuilder.canBePosted()) {
                ViewUtils.hideKeyboard(context)
                listener?.onSubmitReview(reviewBuilder)
            }
        }
    }

    private fun setupCancelButton() {
        binding.cancelButton.setOnClickListener {
            resetForm()
            listener?.onDismissWritingReview()
        }
    }

    fun attachScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
    }

    fun resetPageIndicator() = binding.pageIndicator.setActiveMarker(0)

    override fun onRatingSelected(rating: Float) {
        // The rating is truncated, so 4.5 is stored as a score of 4.
        reviewBuilder.score(rating.toInt())
        reviewAdapter.setProgress(2)
        moveToNextPage()
    }

    override fun onRecommendationSelected(recommendation: String) {
        reviewBuilder.recommend(recommendation)
        reviewAdapter.setProgress(3)
        moveToNextPage()
    }

    override fun onFitSelected(rating: Int) {
        reviewBuilder.fitRating(rating)
        reviewAdapter.setProgress(4)
        moveToNextPage()
    }

    override fun onReviewFormUpdate(title: String, content: String) {
        reviewBuilder.title(title)
        reviewBuilder.content(content)
    }

    override fun onReviewFormFocused(view: View) {
        // The target is this widget's parent's top plus the focused view's top, less twice the
        // action bar height; with tops of 600 and 40 and a 56-pixel bar, the scroll goes to 640 -
        // 112 = 528.
        val relPos = (parent as View).top + view.top
        val yPos = relPos - ViewUtils.getActionBarHeight(context) * 2
        ViewUtils.smoothScrollToPosition(scrollView, yPos)
    }

    private fun moveToNextPage() {
        binding.stepsViewPager.currentItem = binding.stepsViewPager.currentItem + 1
    }

    private fun resetForm() {
        binding.submitButton.isEnabled = false
        binding.pageIndicator.setActiveMarker(0)
        reviewAdapter.resetProgress()
        // Setting the adapter again makes the ViewPager rebuild its pages starting from the first
        // one, which clears earlier answers on screen.
        binding.stepsViewPager.adapter = reviewAdapter
        reviewBuilder = ProductReview.Builder()
    }

    fun setListener(listener: ProductReviewWidget.ProductReviewWidgetListener?) {
        this.listener = listener
    }

    companion object
}
