/*
 * Loads the customer's loyalty points history once, when the view model is created, and turns it
 * into the screen state that observers read from uiState. The repository callback puts either the
 * history into _history or an error text into errorMessage. Because uiState is derived from
 * _history, each new history, whether it comes from the repository or from debug, produces a fresh
 * Success, Empty or Loading state. Info taps push a destination into nextScreen and log an
 * analytics event.
 */
package com.evvania.android.ui.loyalty.points

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.loyalty.LoyaltyHistoryItem
import com.evvania.android.data.loyalty.LoyaltyPointsHistory
import com.evvania.android.data.loyalty.historyExpiringPoints
import com.evvania.android.data.loyalty.historyNoPoints
import com.evvania.android.data.loyalty.historyPendingAndExpiringPoints
import com.evvania.android.data.loyalty.historyPendingPoints
import com.evvania.android.data.loyalty.historyPoints
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPointsHeaderUIState
import com.evvania.android.util.SingleLiveEvent

class LoyaltyPointsViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _history = MutableLiveData<LoyaltyPointsHistory>()
    /**
     * Recomputed each time a value is set on _history. Until the first value arrives uiState holds
     * nothing, and a null value maps to Loading.
     */
    val uiState: LiveData<UiState> = _history.map { UiState.from(it) }
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val nextScreen: SingleLiveEvent<Screen<*>> = SingleLiveEvent()

    init {
        loadHistory()
    }

    private fun loadHistory() {
        // Only SUCCESS touches _history, so after an ERROR the last state stays on screen.
        // Statuses other than SUCCESS and ERROR are ignored.
        repositoryFactory.customerRepository.getLoyaltyPoints { result ->
            when (result.status) {
                Status.SUCCESS -> _history.value = result.data
                Status.ERROR -> errorMessage.value = result.errorMessage
                else -> {
                }
            }
        }
    }

    fun tapExpiringPointsInfo() {
        // Navigation is set before the analytics event is sent. Both tap handlers follow this
        // pattern and differ only in the info content and the event label.
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyExpiringPoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_expiring_points"))
    }

    fun tapPendingPointsInfo() {
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyPendingPoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_pending_points"))
    }

    /**
     * Replaces the current history with a built-in sample chosen by key, which reaches uiState
     * just like a repository result. An unknown key leaves the state unchanged.
     */
    fun debug(status: String) {
        when (status) {
            "points" -> _history.value = historyPoints()
            "pending_and_expiring_points" -> _history.value = historyPendingAndExpiringPoints()
            "no_points" -> _history.value = historyNoPoints()
            "expiring_points" -> _history.value = historyExpiringPoints()
            "pending_points" -> _history.value = historyPendingPoints()
        }
    }

    sealed class UiState {
        data class Success(private val history: LoyaltyPointsHistory) : UiState() {
            val header = LoyaltyPointsHeaderUIState(history)
            val items: List<LoyaltyHistoryItem> = history.points
        }

        data class Empty(private val history: LoyaltyPointsHistory) : UiState() {
            val header = LoyaltyPointsHeaderUIState(history)
            val currentTier: String = history.currentTier
        }

        object Loading : UiState()

        companion object {
            /**
             * A null history yields Loading, and otherwise isEmpty decides. A history with points
             * gives Success, which carries history.points for the list, and an empty one gives
             * Empty, which carries the tier name.
             */
            fun from(history: LoyaltyPointsHistory?): UiState {
                history ?: return Loading
                return if (history.isEmpty) Empty(history) else Success(history)
            }
        }
    }

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a LoyaltyPointsViewModel, so it only fits requests
         * for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoyaltyPointsViewModel(
                repository,
                customerManager,
                analyticsTracker
            ) as T
        }
    }
}
