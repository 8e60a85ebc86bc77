package com.evvania.android.ui.survey.collection

import com.evvania.android.util.FirebaseProvider

class CollectionSurveyManager {

    companion object {
        /**
         * A single lazily created instance, so the dismissed flag is shared by every caller.
         */
        val instance by lazy { HOLDER.INSTANCE }
    }

    /**
     * Kept only in memory, so it resets when the process restarts.
     */
    private var surveyDismissedByCustomer = false

    fun displayInCategory(category: Int) = categoryIsEligibleForSurvey(category) && !surveyDismissedByCustomer

    fun dismissSurvey() {
        surveyDismissedByCustomer = true
    }

    private fun categoryIsEligibleForSurvey(category: Int): Boolean {
        // The remote list holds strings, so the category id is compared as text.
        return FirebaseProvider.getEligibleSurveyCategories().contains(category.toString())
    }

    private object HOLDER {
        val INSTANCE = CollectionSurveyManager()
    }
}
