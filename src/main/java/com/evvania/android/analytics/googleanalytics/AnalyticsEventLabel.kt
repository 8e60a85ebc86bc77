package com.evvania.android.analytics.googleanalytics

/**
 * A fixed label naming where an event comes from; name is sent as the event label.
 */
data class AnalyticsEventLabel(
    val name: String
) {

    companion object {

        fun messagesPage(): AnalyticsEventLabel = AnalyticsEventLabel("messagesPage")
    }
}
