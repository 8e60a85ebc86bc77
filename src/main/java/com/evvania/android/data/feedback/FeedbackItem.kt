/*
 * Describes the feedback choices a user can pick, each pairing a title, description and icon with
 * an integer type. The companion factories build the fixed presets for bug, feature and general
 * feedback.
 */
package com.evvania.android.data.feedback

import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import com.evvania.android.R

class FeedbackItem(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    @FeedbackType val feedbackType: Int
) {
    companion object {
        const val BUG = 0
        const val FEATURE = 1
        const val GENERAL = 2

        fun bug() = FeedbackItem(
            "Report a bug",
            "Something doesn't seem quite right.",
            R.drawable.ic_bug_report,
            BUG
        )

        fun feature() = FeedbackItem(
            "Request a new feature",
            "It would be super cool if…",
            R.drawable.ic_lightbulb,
            FEATURE
        )

        fun general() = FeedbackItem(
            "Send app feedback",
            "Tell us how we’re doing!",
            R.drawable.ic_chat_24,
            GENERAL
        )
    }

    /**
     * Limits feedbackType to BUG, FEATURE or GENERAL through lint checks only; other integers
     * still compile and are not rejected at runtime.
     */
    @IntDef(BUG, FEATURE, GENERAL)
    annotation class FeedbackType
}
