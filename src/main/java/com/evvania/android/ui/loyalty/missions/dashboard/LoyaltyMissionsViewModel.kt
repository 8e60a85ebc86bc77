/*
 * Drives a two-tab loyalty missions dashboard, where tab 0 lists missions still to do and tab 1
 * lists completed ones. The fetched summary and the selected tab index live in separate LiveData,
 * and uiState is rebuilt from both whenever either changes. It reads Loading until a summary
 * exists, then becomes the filtered missions or a tab-specific empty state. Mission taps emit a
 * target through nextScreen and send status updates and analytics. A forever-observer registered
 * in init and removed in onCleared watches each new summary for an unseen completion and pushes a
 * completion screen.
 */
package com.evvania.android.ui.loyalty.missions.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.loyalty.LoyaltyMission
import com.evvania.android.data.loyalty.LoyaltyMissionsSummary
import com.evvania.android.data.loyalty.loyaltyBirthdayMissionCompleted
import com.evvania.android.data.loyalty.loyaltyDownloadTheAppMissionCompleted
import com.evvania.android.data.loyalty.loyaltyDownloadTheAppMissionStarted
import com.evvania.android.data.loyalty.loyaltyMissionsAvailable
import com.evvania.android.data.loyalty.loyaltyMissionsCompleted
import com.evvania.android.data.loyalty.loyaltySmsMissionCompleted
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class LoyaltyMissionsViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and the result is an unchecked cast to T, so a request for another
         * ViewModel type is not caught here.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LoyaltyMissionsViewModel(repository, customerManager, analyticsTracker) as T
    }

    /**
     * Starts at 0 so the available-missions tab is selected before any selectPage call.
     */
    private val _activeTopNavigationItemIndex = MutableLiveData(0)
    /**
     * Both items are rebuilt on each index change, and only the item whose position equals the
     * index is marked active; an index outside 0..1 leaves neither active.
     */
    val topNavigationItems: LiveData<List<NavigationItemUIState>> =
        _activeTopNavigationItemIndex.map { activeIndex ->
            listOf(
                NavigationItemUIState.loyaltyMissionAvailable(),
                NavigationItemUIState.loyaltyMissionCompleted()
            ).mapIndexed { index, navigationItem ->
                NavigationItemUIState.from(navigationItem.label, activeIndex == index)
            }
        }

    /**
     * null means nothing has loaded yet, which uiState turns into Loading; loadMissions and
     * debugMissionsDashboard are the only writers.
     */
    private val _missionsSummary: MutableLiveData<LoyaltyMissionsSummary?> = MutableLiveData(null)

    /**
     * A null index is treated as tab 0.
     */
    val uiState: LiveData<UiState> = combineLatest(_missionsSummary, _activeTopNavigationItemIndex) { summary, index ->
        UiState.from(summary, index ?: 0)
    }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Kept so onCleared can detach the exact instance passed to observeForever.
     */
    private var missionCompletionObserver: Observer<LoyaltyMissionsSummary?>? = null

    sealed class UiState {
        data object Loading : UiState()
        data class Success(val missions: List<LoyaltyMission>) : UiState()
        /**
         * The index selects the copy: tab 1 gets the trophy and the not-yet-completed text, and
         * every other index gets the sparkle and the congratulations text.
         */
        data class Empty(private val activeTopNavigationIndex: Int) : UiState() {
            val icon get() = if (activeTopNavigationIndex == 1) R.drawable.il_trophy else R.drawable.il_sparkle

            val title
                get() = if (activeTopNavigationIndex == 1) "You haven’t completed any\nLoyalty Missions yet" else "Congratulations! You completed all your Loyalty Missions"

            val subtitle
                get() = if (activeTopNavigationIndex == 1) "Complete your first mission and start earning Loyalty Points!" else "Check back later for new Loyalty Missions in the future!"
        }

        companion object {
            /**
             * Example: three eligible missions with one completed give Success with two missions
             * on tab 0 and Success with one on tab 1; with none completed, tab 1 gives Empty(1).
             */
            fun from(summary: LoyaltyMissionsSummary?, topNavigationIndex: Int): UiState {
                summary ?: return Loading
                val missions = missions(summary, topNavigationIndex)

                return if (missions.isEmpty())
                    Empty(topNavigationIndex)
                else
                    Success(missions)
            }

            // tab 0 lists the missions still to do, any other tab the completed ones
            private fun missions(summary: LoyaltyMissionsSummary?, tag: Int?): List<LoyaltyMission> {
                // A null tag falls back to the first tab.
                val index = tag ?: 0
                return (summary?.missions ?: emptyList())
                    .filter { it.eligible }
                    .filter { if (index == 0) !it.isCompleted else it.isCompleted }
            }
        }
    }

    /**
     * observeForever delivers the current value when it is attached, so a summary set before
     * registration is still checked for completions.
     */
    init {
        loadMissions()
        observeMissionCompletionEvent()
    }

    /**
     * Statuses other than SUCCESS and ERROR are ignored, so the previous uiState stays; a success
     * carrying null data puts uiState back to Loading.
     */
    fun loadMissions() {
        repositoryFactory.customerRepository.getLoyaltyMissions { result ->
            when (result.status) {
                Status.SUCCESS -> _missionsSummary.value = result.data
                Status.ERROR -> errorMessage.value = result.errorMessage
                else -> {}
            }
        }
    }

    fun tapOnMission(mission: LoyaltyMission) {
        if (mission.isStarted) continueMission(mission) else startMission(mission)
    }

    private fun startMission(mission: LoyaltyMission) {
        nextScreen.value = Screen.loyaltyMissionOnboarding(mission)
        // The reply is ignored, so the local summary keeps the mission unstarted until
        // loadMissions fetches again.
        repositoryFactory.customerRepository.updateLoyaltyMissionStatus(mission.id, "started") {}
        analyticsTracker.trackEvent(FirebaseEvent.LoyaltyMissionStart(mission.slug))
    }

    private fun continueMission(mission: LoyaltyMission) {
        // A started mission whose slug is not one of the three constants sends the user back to
        // the previous screen.
        nextScreen.value = when (mission.slug) {
            MISSION_DOWNLOAD_THE_APP -> Screen.externalLink("market://details?id=com.example.shop")
            MISSION_BIRTHDAY -> Screen.accountBirthday(Placement.LoyaltyMissions)
            MISSION_SMS -> Screen.notificationsSMSOptin()
            else -> Screen.previous()
        }
    }

    /**
     * No bounds check; the value drives both the tab items and uiState.
     */
    fun selectPage(i: Int) {
        _activeTopNavigationItemIndex.value = i
    }

    /**
     * observes in the client side for a new completed mission event
     * and presents the respective mission completion screen
     **/
    private fun observeMissionCompletionEvent() {
        // Runs on every summary change, including debug samples, and stops early when there is no
        // summary or no matching completed mission.
        val observer = Observer<LoyaltyMissionsSummary?> { missionsSummary ->
            missionsSummary ?: return@Observer

            val missionCompletionEvent = missionsSummary.findCompletedMission() ?: return@Observer

            // show the next screen with the mission completion info
            nextScreen.value = Screen.loyaltyMissionCompletion(missionCompletionEvent)

            val missionId = missionCompletionEvent.id

            // tell the backend that the mission completion was seen
            repositoryFactory.customerRepository.updateLoyaltyMissionNotificationStatus(missionId, "seen") {}

            analyticsTracker.trackEvent(
                FirebaseEvent.LoyaltyMissionComplete(
                    missionSlug = missionCompletionEvent.slug,
                    points = missionCompletionEvent.rewardPoints
                )
            )
        }
        missionCompletionObserver = observer
        _missionsSummary.observeForever(observer)
    }

    /**
     * Only the first completed, unseen event counts. If there is none, the id comparison is false
     * for every mission and the result is null. A match must also be eligible and completed.
     */
    private fun LoyaltyMissionsSummary.findCompletedMission(): LoyaltyMission? {
        val completionEvent = events
            .find { it.isCompleted && it.isUnseen }

        return missions
            .filter { it.eligible }
            .find { it.isCompleted && completionEvent?.missionId == it.id }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the observer would stay
        // attached to _missionsSummary.
        missionCompletionObserver?.let { _missionsSummary.removeObserver(it) }
    }

    /**
     * Replaces the summary with sample data for a known key and leaves it unchanged for any other
     * key; the new value also passes through the completion observer and can trigger navigation.
     */
    fun debugMissionsDashboard(status: String) {
        when (status) {
            "all_missions_available" -> _missionsSummary.value = loyaltyMissionsAvailable()
            "sms_mission_completed" -> _missionsSummary.value = loyaltySmsMissionCompleted()
            "download_the_app_mission_completed" -> _missionsSummary.value = loyaltyDownloadTheAppMissionCompleted()
            "download_the_app_mission_started" -> _missionsSummary.value = loyaltyDownloadTheAppMissionStarted()
            "all_missions_completed" -> _missionsSummary.value = loyaltyMissionsCompleted()
            "birthday_mission_completed" -> _missionsSummary.value = loyaltyBirthdayMissionCompleted()
        }
    }

    /**
     * Slugs compared in continueMission to pick where a started mission resumes.
     */
    companion object {
        private const val MISSION_DOWNLOAD_THE_APP = "download-the-app"
        private const val MISSION_BIRTHDAY = "birthday-mission"
        private const val MISSION_SMS = "subscribe-to-sms"
    }
}
