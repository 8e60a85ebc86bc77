/*
 * A single shared instance decides whether the collection survey may appear in a category. The
 * customer must be eligible for that category in CustomerManager and must not have dismissed the
 * survey. The dismissal flag is held only in memory and nothing here clears it.
 */
package com.evvania.android.ui.survey.collection

import com.evvania.android.managers.customer.CustomerManager

class CollectionSurveyManager {

    companion object {
        /**
         * Renaming the getter avoids a JVM signature clash with the explicit getInstance() below.
         */
        @get:JvmName("lazyInstance")
        val instance by lazy { HOLDER.INSTANCE }

        @JvmStatic
        fun getInstance(): CollectionSurveyManager = instance
    }

    private var surveyDismissedByCustomer = false

    fun displayInCategory(category: Int) = categoryIsEligibleForSurvey(category) && !surveyDismissedByCustomer

    fun dismissSurvey() {
        surveyDismissedByCustomer = true
    }

    private fun categoryIsEligibleForSurvey(category: Int): Boolean {
        return CustomerManager.getInstance().isEligibleForSurveyInCategory(category)
    }

    private object HOLDER {
        val INSTANCE = CollectionSurveyManager()
    }
}
