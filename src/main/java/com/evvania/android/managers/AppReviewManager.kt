package com.evvania.android.managers

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks for a Play Store review after a good moment: a completed purchase or box review marks the
 * customer as eligible, and the next screen that checks shows the review prompt once.
 */
class AppReviewManager private constructor() {

    /**
     * Kept in the default preferences, so it survives until the prompt is shown.
     */
    fun markCustomerAsEligibleToRateTheApp() {
        preferences(AppManager.getContext()).edit().putBoolean(ELIGIBLE_KEY, true).apply()
    }

    fun displayReviewPromptIfEligible(activity: Activity) {
        val preferences = preferences(activity)
        if (!preferences.getBoolean(ELIGIBLE_KEY, false)) return

        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // Once the flow is launched the customer is no longer eligible, whatever they do.
                preferences.edit().putBoolean(ELIGIBLE_KEY, false).apply()
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }

    private fun preferences(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val ELIGIBLE_KEY = "eligibleToRateTheApp"

        @Volatile
        private var INSTANCE: AppReviewManager? = null

        fun getInstance(): AppReviewManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: AppReviewManager().also { INSTANCE = it } }
    }
}
