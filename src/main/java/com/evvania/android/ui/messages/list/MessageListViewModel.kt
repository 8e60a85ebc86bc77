/*
 * Turns the customer's inbox messages and notification opt-in status into one observable screen
 * state, and emits one-shot navigation targets when the user taps. The init block seeds the
 * message list with null, records the current notification status, combines both sources into
 * uiState and then starts the fetch. A repository callback replaces the null list with the fetched
 * messages. Calling verifyIfNotificationAreDisabled re-reads the status and makes uiState
 * recompute.
 */
package com.evvania.android.ui.messages.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsEventLabel
import com.evvania.android.api.NetworkResource
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class MessageListViewModel(
    private val repository: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        data class Empty(val notificationsDisabled: Boolean) : UiState() {

            /**
             * A null list means no fetch has finished yet. Otherwise an empty list becomes Empty
             * and any other list becomes Success. For example, three messages with notifications
             * off give Success(items, true), so the opt-in section is shown.
             */
            val title get() = when(notificationsDisabled) {
                true -> "Be <b><i>the first</i></b> to know!"
                false -> "Your message inbox is empty!"
            }

            val subtitle get() = when(notificationsDisabled) {
                true -> "Allow notifications and find out about\nour app exclusive deals, newest collections\nand order updates."
                false -> "Check back soon for early access\nand exclusive deals!"
            }

            val displayNotificationsButton: Boolean get() {
                return notificationsDisabled
            }
        }
        data class Success(
            val items: List<InboxMessage>,
            val displayPushOptinSection: Boolean
        ) : UiState()

        companion object {
            fun from(list: List<InboxMessage>?, notificationsDisabled: Boolean): UiState = when {
                list == null -> Loading
                list.isEmpty() -> Empty(notificationsDisabled)
                else -> Success(list, notificationsDisabled)
            }
        }
    }

    /**
     * Nullable so that null can stand for "still loading", which is separate from an empty result.
     */
    private val _messages = MutableLiveData<List<InboxMessage>?>()
    /**
     * The stored value is ignored by the combiner below, which reads the status again. Setting
     * this field only serves to make uiState recompute.
     */
    private val _notificationStatusTrigger = MutableLiveData<Boolean>()

    val uiState: LiveData<UiState>

    init {
        // Must be seeded before combineLatest so the first state is Loading.
        _messages.value = null
        _notificationStatusTrigger.value = customerManager.hasNotificationsDisabled()

        // Assigned before loadMessages runs, so a repository callback that fires straight away
        // already has an observed source to update.
        uiState = combineLatest(_messages, _notificationStatusTrigger) { list, _ ->
            UiState.from(list, customerManager.hasNotificationsDisabled())
        }

        loadMessages()
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    private fun loadMessages() {
        repository.messageRepository.getMessages { data: NetworkResource<List<InboxMessage>> ->
            _messages.value = data.data.let {
                if (it != null) it
                else emptyList()
            }
        }
    }

    /**
     * Call this when the screen comes back into view, for example after the user returns from
     * system settings, so the empty-state copy and opt-in section match the current permission.
     */
    fun verifyIfNotificationAreDisabled() {
        _notificationStatusTrigger.value = customerManager.hasNotificationsDisabled()
    }

    fun tapAllowNotifications() {
        nextScreen.value = Screen.appNotifications()

        analyticsTracker.trackEvent(AnalyticsEvent.pushNotificationOptinClick(AnalyticsEventLabel.messagesPage()))
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin(
            "push",
            "inbox_messages",
            "marketing"
        ))
    }

    fun tapMessage(message: InboxMessage) {
        nextScreen.value = Screen.messageDetails(message.id)
    }

    /**
     * Ignores modelClass and always builds a MessageListViewModel. The unchecked cast only holds
     * when this ViewModel type is the one requested.
     */
    class MessageListViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return MessageListViewModel(repository, customerManager, analyticsTracker) as T
        }
    }
}
