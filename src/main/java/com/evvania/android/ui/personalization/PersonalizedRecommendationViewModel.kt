/*
 * Loads the recommendation's CMS document from the personalization repository and exposes its
 * elements, title, loading flag, errors and navigation targets as LiveData for the activity. init
 * tracks the screen view and starts the load, so the work begins as soon as ViewModelFactory
 * creates the instance. Like, dislike and link taps are reported to the analytics tracker. Link
 * taps are also resolved by DeeplinkManager into a Screen that is posted to nextScreen.
 */
package com.evvania.android.ui.personalization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.api.Status
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.data.personalization.PersonalizedRecommendation
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils

class PersonalizedRecommendationViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val recommendation: PersonalizedRecommendation
) : ViewModel() {

    val nextScreen = SingleLiveEvent<Screen<*>>()
    val components = MutableLiveData<List<ElementItem<Content>>>()
    /**
     * Derived from components: true while the value is null (before a successful load) or an empty
     * list, and false once at least one element arrives. An error does not change it.
     */
    val displayLoading: LiveData<Boolean> = Transformations.map(components) { content: List<ElementItem<Content>>? ->
        content == null || content.isEmpty()
    }
    /**
     * Set at construction, so an observer receives the recommendation title on its first
     * subscription.
     */
    val screenTitle = MutableLiveData<String>().apply {
        value = recommendation.title
    }
    val errorMessage: SingleLiveEvent<String?> = SingleLiveEvent()

    init {
        // Runs once per view model instance, so a configuration change that reuses the instance
        // does not track the screen again.
        analyticsTracker.trackScreen(AnalyticsScreen.suggestedForYou(recommendation.id))
        loadDocument(recommendation.document)
    }

    private fun loadDocument(documentId: String) {
        repositoryFactory.personalizationRepository.getDocument(documentId) { resource ->
            when (resource.status) {
                // A SUCCESS with null data becomes an empty list, which leaves displayLoading
                // true. Statuses other than SUCCESS and ERROR are ignored.
                Status.SUCCESS -> {
                    val document = resource.data
                    components.value = document?.elements() ?: emptyList()
                }
                Status.ERROR -> {
                    errorMessage.value = resource.errorMessage
                }
                else -> {}
            }
        }
    }

    fun tapLike() {
        analyticsTracker.trackEvent(AnalyticsEvent.suggestedForYouTapLike(recommendation.id))
    }

    fun tapDislike() {
        analyticsTracker.trackEvent(AnalyticsEvent.suggestedForYouTapDislike(recommendation.id))
    }

    fun tapLink(link: String, eventAction: String) {
        // An empty link returns before tracking, so its eventAction is not recorded either.
        if (link.isEmpty()) return
        DeeplinkManager(
            repository = repositoryFactory,
            customerManager = customerManager
        ).processDeepLink(StringUtils.formattedUrl(link), object : DeeplinkManager.Listener {
            override fun onDeeplinkProcessed(screen: Screen<*>) {
                nextScreen.value = screen
            }
        })
        // Called as soon as processDeepLink returns, regardless of whether onDeeplinkProcessed has
        // fired yet.
        trackEvent(eventAction)
    }

    private fun trackEvent(eventAction: String) {
        // An empty action string produces no analytics event.
        if (eventAction.isNotEmpty()) {
            analyticsTracker.trackEvent(AnalyticsEvent.suggestedForYouEventAction(eventAction))
        }
    }

    /**
     * Carries the constructor arguments that ViewModelProvider's default factory cannot supply.
     * create ignores modelClass and does an unchecked cast, so it only suits requests for
     * PersonalizedRecommendationViewModel.
     */
    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val recommendation: PersonalizedRecommendation
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonalizedRecommendationViewModel(
                repositoryFactory = repository,
                customerManager = customerManager,
                analyticsTracker = analyticsTracker,
                recommendation = recommendation
            ) as T
        }
    }
}
