/*
 * Shows an inline rating prompt. When the user picks stars, the rating is stored, and after 400 ms
 * the rating bar is swapped for buttons whose texts depend on whether the rating is at least 4. OK
 * then asks the listener to open the store rating (4 or more) or to send feedback (below 4). OK
 * and dismiss both collapse the widget. With no listener set, a tap only hides the widget.
 */
package com.evvania.android.widget

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import com.evvania.android.R
import com.evvania.android.util.AnimationUtils
import kotlinx.android.synthetic.main.widget_app_feedback.view.*

class AppFeedbackWidget(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet), RatingBar.OnRatingBarChangeListener {

    // The last handled rating, used by the OK button. It stays 0 until a rating arrives, and 0
    // counts as not satisfied.
    private var userRating = 0F
    var listener: AppFeedbackWidgetListener? = null

    interface AppFeedbackWidgetListener {

        fun onTapSendFeedback()

        fun onTapRateTheApp()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_app_feedback, this)

        setupOkButton()
        setupDismissButton()
        setupRatingBar()
    }

    private fun setupOkButton() {
        okButton.setOnClickListener {
            if (userIsSatisfied()) {
                listener?.onTapRateTheApp()
            } else {
                listener?.onTapSendFeedback()
            }

            hideFeedback()
        }
    }

    private fun setupDismissButton() {
        dismissButton.setOnClickListener {
            hideFeedback()
        }
    }

    private fun setupRatingBar() {
        ratingBar.onRatingBarChangeListener = this
    }

    // `fromUser` is ignored, so programmatic changes are handled too. Ratings below 1 are raised
    // to 1 rather than handled, so a zero-star answer is never accepted.
    override fun onRatingChanged(rb: RatingBar, rating: Float, fromUser: Boolean) {
        if (rating < 1F) {
            rb.rating = 1F
        } else {
            handleUserRating(rating)
        }
    }

    // Uses the same threshold of 4 as `handleAppRating`, so the button text and the action taken
    // always agree.
    private fun userIsSatisfied(): Boolean {
        return userRating >= 4F
    }

    private fun hideFeedback() {
        AnimationUtils.collapse(this)
        buttonsHolder.visibility = View.GONE
        titleTextView.visibility = View.GONE
    }

    private fun handleUserRating(rating: Float) {
        userRating = rating

        // Change the widget's UI after a short delay
        postDelayed({
            hideRatingBarAndHint()
            handleAppRating(rating)
        }, 400)
    }

    private fun handleAppRating(rating: Float) {
        // Example: 3.5 stars gets the negative texts, while 4 gets the store-rating texts.
        if (rating >= 4F) {
            okButton.text = context.getString(R.string.rate_in_playstore)
            titleTextView.text = context.getString(R.string.feedback_answer_positive)
        } else {
            okButton.text = context.getString(R.string.leave_feedback)
            titleTextView.text = context.getString(R.string.feedback_answer_negative)
        }
    }

    private fun hideRatingBarAndHint() {
        buttonsHolder.visibility = View.VISIBLE
        subtitleTextView.visibility = View.INVISIBLE
        ratingBar.visibility = View.GONE
        TransitionManager.beginDelayedTransition(this)
    }
}
