/*
 * Backs the loyalty dashboard screen. On creation it requests the dashboard, points history,
 * missions and rewards from the customer repository and stores each response in a private
 * LiveData. The public UI-state LiveData are mapped or combined from those private ones. Tap
 * handlers put a destination into the nextScreen event, and most of them also send an analytics
 * event. Birthday and notification opt-in states are read from CustomerManager once at creation,
 * and afterwards only verifyIfBirthdayInfoHasChanged updates the birthday state. A debug entry
 * point swaps the loaded data for fixture scenarios.
 */
package com.evvania.android.ui.loyalty.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.firebase.FirebaseEventValue
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.api.Status
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.loyalty.LoyaltyDashboard
import com.evvania.android.data.loyalty.LoyaltyMissionsSummary
import com.evvania.android.data.loyalty.LoyaltyPointsHistory
import com.evvania.android.data.loyalty.LoyaltyRewards
import com.evvania.android.data.loyalty.historyExpiringPoints
import com.evvania.android.data.loyalty.historyPoints
import com.evvania.android.data.loyalty.loyaltyDashboardAdmirer
import com.evvania.android.data.loyalty.loyaltyDashboardCrush
import com.evvania.android.data.loyalty.loyaltyDashboardCrushPendingNextTier
import com.evvania.android.data.loyalty.loyaltyDashboardCrushPendingPoints
import com.evvania.android.data.loyalty.loyaltyDashboardFriend
import com.evvania.android.data.loyalty.loyaltyDashboardLover
import com.evvania.android.data.loyalty.loyaltyDashboardLoverMaxPoints
import com.evvania.android.data.loyalty.loyaltyRewards
import com.evvania.android.data.loyalty.loyaltyRewardsEmpty
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Deeplink
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.loyalty.account.widget.LoyaltyBirthdayUIState
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyMissionsUIState
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyPerksUIState
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyPointsUIState
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyTierUIState
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsUIState
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class LoyaltyDashboardViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val firebaseProvider: FirebaseProvider
) : ViewModel() {
    /**
     * Feeds the points, perks, tier and loading states. It gets a value only from a successful
     * dashboard load or from debugLoyaltyDashboard.
     */
    private val _dashboard = MutableLiveData<LoyaltyDashboard>()
    private val _history = MutableLiveData<LoyaltyPointsHistory>()
    private val _rewards = MutableLiveData<LoyaltyRewards>()
    private val _missionsSummary = MutableLiveData<LoyaltyMissionsSummary>()
    /**
     * Turns rewards into their coupon list, using an empty list when the rewards or their coupons
     * are null. As an androidx map, it only recomputes while observed, here through
     * rewardsUIState, and tapOnRewardInfo reads its value.
     */
    private val _coupons = _rewards.map { it?.coupons ?: emptyList() }
    /**
     * Holds the birthday last seen from CustomerManager. It is the baseline that
     * verifyIfBirthdayInfoHasChanged compares against.
     */
    private val _birthday = MutableLiveData<String?>().apply { value = customerManager.getBirthday() }

    /**
     * A null or missing history gives an empty expiring-points list, so points still render with
     * only the dashboard loaded.
     */
    val pointsUIState = combineLatest(_dashboard, _history) { dashboard, history ->
        LoyaltyPointsUIState.from(dashboard, history?.expiringPoints ?: emptyList())
    }

    /**
     * Runs each time _dashboard receives a value and requires that value to be non-null.
     */
    val perksUIState = _dashboard.map { LoyaltyPerksUIState(it!!) }

    /**
     * Emits only if loadMissions actually requested missions.
     */
    val missionsUIState = _missionsSummary.map { LoyaltyMissionsUIState(it) }

    val tierUIState = _dashboard.map { LoyaltyTierUIState(it!!) }

    val rewardsUIState = _coupons.map { LoyaltyRewardsUIState(it, Placement.LoyaltyDashboard) }

    val birthdayUIState = MutableLiveData<LoyaltyBirthdayUIState>().apply {
        // The flag is true when no birthday is stored, whether it is null or empty.
        value = LoyaltyBirthdayUIState(customerManager.getBirthday().isNullOrEmpty())
    }

    val notificationOptinUIState = MutableLiveData<NotificationOptinUIState>().apply {
        value = NotificationOptinUIState(
            customerManager.hasNotificationsDisabled(),
            NotificationOptinPlacement.LoyaltyDashboard
        )
    }

    /**
     * Emits only once _dashboard has a value, and is true only when that value is null.
     */
    val displayLoading = _dashboard.map { it == null }

    /**
     * Only dashboard load errors are posted here. Points, rewards and missions failures are not
     * reported.
     */
    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Starts the four requests when the view model is built. The missions request may be skipped
     * by its flag.
     */
    init {
        loadDashboard()
        loadPoints()
        loadMissions()
        loadRewards()
    }

    private fun loadDashboard() {
        repositoryFactory.customerRepository.getLoyaltyDashboard { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    _dashboard.value = resource.data
                }
                Status.ERROR -> errorMessage.value = resource.errorMessage
                else -> {
                }
            }
        }
    }

    private fun loadPoints() {
        // Stores resource.data whatever the status, so a failed or intermediate response can write
        // null. pointsUIState tolerates a null history.
        repositoryFactory.customerRepository.getLoyaltyPoints { resource ->
            _history.value = resource.data
        }
    }

    private fun loadRewards() {
        // Like loadPoints, any status is written through. A null result reaches _coupons as an
        // empty list.
        repositoryFactory.customerRepository.getLoyaltyRewards { resource ->
            _rewards.value = resource.data
        }
    }

    private fun loadMissions() {
        // When the flag is off, no request is made and missionsUIState never emits.
        if (!firebaseProvider.displayLoyaltyMissions) return

        repositoryFactory.customerRepository.getLoyaltyMissions { resource ->
            _missionsSummary.value = resource.data
        }
    }

    fun tapOnPointsHistory() {
        nextScreen.value = Screen.loyaltyPoints()
        analyticsTracker.trackEvent(
            FirebaseEvent.LinkClick("point history", Deeplink.LOYALTY_POINTS_HISTORY.pattern)
        )
    }

    fun tapOnPendingPointsInfo() {
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyPendingPoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_pending_points"))
    }

    fun tapOnExpiringPointsInfo() {
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyExpiringPoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_expiring_points"))
    }

    fun tapOnTierRenewalInfo() {
        // The date is resolved at tap time from the current dashboard value.
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyTierRenewal(tierRenewalDate()))
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_tier_renewal"))
    }

    fun tapOnRewardInfo(couponCode: String) {
        // Looks up the tapped code in the coupons currently held by _coupons. An unknown code or
        // an unsupported coupon leads to no navigation and no analytics event.
        val coupon = _coupons.value.orEmpty().find { it.code == couponCode }

        if (coupon != null && coupon.isSupported()) {
            nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyCoupon(coupon))
            analyticsTracker.trackEvent(FirebaseEvent.InfoClick(FirebaseEventValue.LoyaltyCoupon(coupon.type)))
        }
    }

    fun tapOnLearnMoreAboutTheProgram() {
        nextScreen.value = Screen.loyaltyOnboarding()
        analyticsTracker.trackEvent(
            FirebaseEvent.LinkClick("learn more about the rewards program", "LOYALTY_ONBOARDING")
        )
    }

    fun tapOnTermsAndConditions() {
        nextScreen.value = Screen.loyaltyTermsAndConditions()
    }

    fun tapOnNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(
            FirebaseEvent.NotificationsOptin("push", "marketing", eventSource = "dashboard.loyalty")
        )
    }

    fun tapOnMissionsButton() {
        nextScreen.value = Screen.loyaltyMissions()
        analyticsTracker.trackEvent(
            FirebaseEvent.LinkClick("loyalty missions", AnalyticsScreen.loyaltyMissions().permalink)
        )
    }

    fun tapOnBirthdayButton() {
        nextScreen.value = Screen.accountBirthday(Placement.LoyaltyDashboard)
    }

    /**
     * Compares the stored baseline with CustomerManager's current birthday, and requires a
     * birthday to be stored at call time. For example, with a null baseline (read as "") and a
     * newly saved birthday, the first call updates the baseline and sets the confirmation flag. A
     * second call with the same value does nothing.
     */
    fun verifyIfBirthdayInfoHasChanged() {
        val previousBirthday = _birthday.value.orEmpty()
        val currentBirthday = customerManager.getBirthday()!!

        if (birthdayHasChanged(previousBirthday, currentBirthday)) {
            _birthday.value = currentBirthday
            // copy keeps the other fields of the existing state and only turns on the
            // confirmation. If the state has no value, it stays null.
            birthdayUIState.value = birthdayUIState.value?.copy(displayConfirmation = true)
        }
    }

    private fun birthdayHasChanged(previousBirthday: String, currentBirthday: String): Boolean {
        return previousBirthday != currentBirthday
    }

    private fun tierRenewalDate(): String {
        // Before the dashboard has loaded, this returns an empty string and the info screen gets
        // no formatted date.
        val dashboard = _dashboard.value ?: return ""
        return AMTimeUtils.getLoyaltyDateFormatted(dashboard.tierRenewalDate)
    }

    /**
     * Each recognised key overwrites the dashboard and history, and usually the rewards, with
     * fixtures. The derived UI states then re-emit as if they had been loaded. Unrecognised keys
     * change nothing.
     */
    fun debugLoyaltyDashboard(status: String) {
        when (status) {
            "dashboard_friend" -> {
                _dashboard.value = loyaltyDashboardFriend()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
            }
            "dashboard_crush" -> {
                _dashboard.value = loyaltyDashboardCrush()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
            }
            "dashboard_lover" -> {
                _dashboard.value = loyaltyDashboardLover()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
            }
            "dashboard_crush_expiring_points" -> {
                _dashboard.value = loyaltyDashboardCrush()
                _history.value = historyExpiringPoints()
                _rewards.value = loyaltyRewards()
            }
            "dashboard_lover_birthday" -> {
                _dashboard.value = loyaltyDashboardLover()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
                // Besides the fixtures, this key also resets the birthday state. The first
                // argument is the same no-birthday flag used at creation, and the second flag is
                // false.
                birthdayUIState.value = LoyaltyBirthdayUIState(true, false)
            }
            "dashboard_crush_pending_points" -> {
                _dashboard.value = loyaltyDashboardCrushPendingPoints()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
            }
            "dashboard_admirer" -> {
                // This key leaves _rewards as previously loaded.
                _dashboard.value = loyaltyDashboardAdmirer()
                _history.value = historyPoints()
            }
            "dashboard_lover_without_rewards" -> {
                _dashboard.value = loyaltyDashboardLover()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewardsEmpty()
            }
            "dashboard_crush_pending_next_tier" -> {
                _dashboard.value = loyaltyDashboardCrushPendingNextTier()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
            }
            "dashboard_lover_max_points" -> {
                _dashboard.value = loyaltyDashboardLoverMaxPoints()
                _history.value = historyPoints()
                _rewards.value = loyaltyRewards()
            }
        }
    }

    /**
     * Passes the same four dependencies straight to the view model.
     */
    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val firebaseProvider: FirebaseProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a LoyaltyDashboardViewModel. The cast is unchecked,
         * so callers must request this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LoyaltyDashboardViewModel(repository, customerManager, analyticsTracker, firebaseProvider) as T
        }
    }
}
