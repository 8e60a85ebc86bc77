/*
 * Holds the three strings shown on the survey opt-in card, and offers one fixed preset for a
 * collection context and one for the filter-by-profile feature.
 */
package com.evvania.android.ui.catalog.category.widget.survey

data class SurveyOptinUIState(
        val title: String,
        val description: String,
        val ctaLabel: String
) {
    companion object {
        /**
         * The title is left empty so the widget hides its title view for this preset.
         */
        fun collection(): SurveyOptinUIState = SurveyOptinUIState(
                title = "",
                description = "Your feedback will help us have a great product selection each month - it only takes 1 minute!",
                ctaLabel = "Start survey"
        )

        fun filterByProfile(): SurveyOptinUIState = SurveyOptinUIState(
                title = "Help us improve \"Filter by profile\"",
                description = "Share your honest opinion about our new feature by answering a few quick questions. ",
                ctaLabel = "Start survey"
        )
    }
}
