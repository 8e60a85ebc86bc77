/*
 * The third page of the review form captures the fit as 1, 2 or 3 for the runs-small, true-to-size
 * and runs-large buttons. It mirrors the value in a fit rating view and passes it to the pages
 * callback after 500 ms. The text labels beside the radio buttons are clickable and check the
 * matching button, which routes through onCheckedChanged just like a direct tap.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetReviewPage3Binding

class ReviewPage3Widget @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs),
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private val binding: WidgetReviewPage3Binding = WidgetReviewPage3Binding.inflate(LayoutInflater.from(context), this)
    private var fitValue = 0
    private var callback: ReviewAdapter.ReviewPagesCallback? = null
    private val delayedCallback = Runnable {
        callback?.onFitSelected(fitValue)
    }

    init {
        binding.fitRadioGroup.setOnCheckedChangeListener(this)
        binding.runsSmallLabel.setOnClickListener(this)
        binding.trueToSizeLabel.setOnClickListener(this)
        binding.runsLargeLabel.setOnClickListener(this)
    }

    fun setListener(callback: ReviewAdapter.ReviewPagesCallback?) {
        this.callback = callback
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The else branch covers the runs-large button and also the -1 from a cleared group, so
        // clearing the group reports 3.
        fitValue = when (checkedId) {
            R.id.runsSmallRadioButton -> 1
            R.id.trueToSizeRadioButton -> 2
            else -> 3
        }
        binding.fitRatingView.setScore(fitValue)

        postDelayed(delayedCallback, 500)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.runsSmallLabel -> binding.fitRadioGroup.check(R.id.runsSmallRadioButton)
            R.id.trueToSizeLabel -> binding.fitRadioGroup.check(R.id.trueToSizeRadioButton)
            R.id.runsLargeLabel -> binding.fitRadioGroup.check(R.id.runsLargeRadioButton)
        }
    }

    // Removing the pending Runnable keeps onFitSelected from firing after the view leaves the
    // window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(delayedCallback)
    }
}
