package com.evvania.android.data.feedback

import android.net.Uri

/**
 * What the customer sends from the feedback flow: the kind of feedback (a FeedbackItem type), the
 * message, the screenshot of the screen it was started from (attached only when asked), and data
 * about the app and device collected with it.
 */
data class FeedbackResult(
    @FeedbackItem.FeedbackType val feedbackType: Int,
    val message: String,
    val screenshotUri: Uri?,
    val attachScreenshot: Boolean,
    val data: MutableMap<String, String> = linkedMapOf()
)
