/*
 * The second page of the review form records whether the user recommends the product as the
 * localized yes or no string. It passes that string to the pages callback 500 ms after the choice
 * and cancels a pending delivery on detach.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetReviewPage2Binding
import com.evvania.android.util.ResourceUtils

class ReviewPage2Widget @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), RadioGroup.OnCheckedChangeListener {

    private val binding: WidgetReviewPage2Binding = WidgetReviewPage2Binding.inflate(LayoutInflater.from(context), this)
    private var callback: ReviewAdapter.ReviewPagesCallback? = null
    private var recommend: String? = null
    // Reads recommend when it runs, so it delivers the latest choice.
    private val delayedCallback = Runnable {
        callback?.onRecommendationSelected(recommend)
    }

    init {
        binding.recommendationRadioGroup.setOnCheckedChangeListener(this)
        ResourceUtils.setTypeface(binding.yesRadioButton, R.font.montserrat)
        ResourceUtils.setTypeface(binding.noRadioButton, R.font.montserrat)
    }

    fun setListener(callback: ReviewAdapter.ReviewPagesCallback?) {
        this.callback = callback
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the yes button maps to no, including the -1 that RadioGroup reports
        // when the selection is cleared.
        recommend = if (checkedId == R.id.yesRadioButton) {
            context.getString(R.string.recommend_yes)
        } else {
            context.getString(R.string.recommend_no)
        }
        postDelayed(delayedCallback, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(delayedCallback)
    }
}
