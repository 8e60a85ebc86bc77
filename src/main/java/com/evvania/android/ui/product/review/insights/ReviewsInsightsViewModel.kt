/*
 * Holds the state of the review insights sheet, built from one ReviewInsightsScreenData. The
 * selected keyword is the only mutable input: the summary state and the highlight list are both
 * derived from it, so a keyword tap updates both. A tap on the reviews button becomes a Screen on
 * nextScreen, and survey answers go to the survey repository together with the customer's
 * membership segment.
 */
package com.evvania.android.ui.product.review.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.data.reviews.ReviewInsightsHighlight
import com.evvania.android.data.reviews.ReviewInsightsKeyword
import com.evvania.android.data.reviews.ReviewInsightsScreenData
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsSummaryUIState
import com.evvania.android.util.SingleLiveEvent

class ReviewsInsightsViewModel(
    private val screenData: ReviewInsightsScreenData,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val repositoryFactory: RepositoryFactory
) : ViewModel() {

    /**
     * Starts at the keyword chosen before the sheet opened, which may be null.
     */
    private val _selectedKeyword = MutableLiveData<ReviewInsightsKeyword?>().apply {
        value = screenData.selectedKeyword
    }

    val reviewInsightsUIState: LiveData<ReviewInsightsSummaryUIState> = _selectedKeyword.map { keyword ->
        ReviewInsightsSummaryUIState(
            screenData.summary,
            keyword,
            false,
            true
        )
    }

    /**
     * Finds the keyword equal to the selection and returns its reviews with duplicate ids removed,
     * keeping the first. Example: reviews with ids 4, 7 and 4 give 4 and 7. If no keyword matches,
     * or the match has no reviews, the list is empty.
     */
    val reviews: LiveData<List<ReviewInsightsHighlight>> = _selectedKeyword.map { keyword ->
        val reviews = screenData.summary.keywords
            .firstOrNull { it == keyword }
            ?.reviews
            .orEmpty()
            .distinctBy { it.id }

        reviews
    }

    /**
     * Read once when the view model is constructed, so it does not follow later login changes.
     */
    val displayFeedbackWidget: LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = customerManager.isLoggedIn
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    fun tapOnReviewInsightsKeyword(keyword: ReviewInsightsKeyword) {
        // Setting the value recomputes reviewInsightsUIState and reviews for their observers.
        _selectedKeyword.value = keyword
        analyticsTracker.trackEvent(FirebaseEvent.ProductReviewInsightKeywordClick)
    }

    fun tapOnReviewsButton() {
        val screen = Screen.productReviews(screenData.product)
        nextScreen.value = screen
    }

    fun submitSurvey(survey: Survey) {
        repositoryFactory.surveyRepository.submitReviewInsightsSurvey(customerManager.membershipSegment, survey)
    }
}
