/*
 * Builds the inbox screen state from two inputs: the loaded message list and a notification-status
 * trigger. The combined uiState maps these inputs to Loading, Empty or Success. The message list
 * stays null until the repository callback fills it, and that null maps to Loading. Taps set
 * nextScreen for the activity to route, and the opt-in tap also logs an analytics event. The
 * nested factory passes the activity's dependencies into the constructor.
 */
package com.evvania.android.ui.messages.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class MessagesViewModel(
    private val repository: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()

        /**
         * The text depends on the notification setting. When it is disabled, the screen asks the
         * user to opt in and shows the button; otherwise it shows plain empty-inbox wording.
         */
        data class Empty(private val notificationsDisabled: Boolean) : UiState() {
            val title: String
                get() = if (notificationsDisabled) {
                    "Be <b><i>the first</i></b> to know!"
                } else {
                    "Your message inbox is empty!"
                }

            val subtitle: String
                get() = if (notificationsDisabled) {
                    "Allow notifications and find out about\nour app exclusive deals, newest collections\nand order updates."
                } else {
                    "Check back soon for early access\nand exclusive deals!"
                }

            val displayNotificationsButton: Boolean
                get() = notificationsDisabled
        }

        data class Success(
            val items: List<InboxMessage>,
            val notificationOptinUIState: NotificationOptinUIState
        ) : UiState()

        companion object {
            /**
             * Null means not loaded yet, and an empty list means loaded with nothing to show. For
             * example, three messages with notifications disabled give Success with an opt-in
             * state placed in InboxMessages.
             */
            fun from(messages: List<InboxMessage>?, notificationsDisabled: Boolean) = when {
                messages == null -> Loading
                messages.isEmpty() -> Empty(notificationsDisabled)
                else -> Success(
                    items = messages,
                    notificationOptinUIState = NotificationOptinUIState(notificationsDisabled, NotificationOptinPlacement.InboxMessages)
                )
            }
        }
    }

    /**
     * Seeded with the current setting so the combined state has a value from the start.
     */
    private val notificationStatusTrigger: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = customerManager.hasNotificationsDisabled() }
    private val messages = MutableLiveData<List<InboxMessage>?>().apply { value = null }
    /**
     * The trigger's value is ignored; the setting is read again from customerManager on each
     * recomputation, so the trigger only forces a refresh.
     */
    val uiState: LiveData<UiState> = combineLatest(messages, notificationStatusTrigger) { list, _ ->
            UiState.from(list, customerManager.hasNotificationsDisabled())
        }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * The messages are requested once per ViewModel instance.
     */
    init {
        loadMessages()
    }

    private fun loadMessages() {
        repository.messageRepository.getMessages {
            // Missing data becomes an empty list, so the screen moves to Empty instead of staying
            // on Loading.
            messages.value = it.data ?: emptyList()
        }
    }

    /**
     * Called from onResume. Setting the value notifies observers even when it is unchanged, which
     * prompts a fresh read of the setting.
     */
    fun verifyIfNotificationAreDisabled() {
        notificationStatusTrigger.value = customerManager.hasNotificationsDisabled()
    }

    fun tapOnNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin("push", "marketing", eventSource = "messages"))
    }

    fun tapMessage(message: InboxMessage) {
        nextScreen.value = Screen.messageDetails(message.id)
    }

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always constructs a MessagesViewModel and casts it to the requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MessagesViewModel(
                repository = repository,
                customerManager = customerManager,
                analyticsTracker = analyticsTracker
            ) as T
    }
}
