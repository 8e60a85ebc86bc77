/*
 * Loads one inbox message by id as soon as the view model is created and exposes the result,
 * errors and navigation targets as LiveData. On success the message is published, then marked as
 * read, and the message list is refetched. On error the repository's message goes to errorMessage,
 * and other statuses are ignored. handleDeepLink turns a URL into a Screen through DeeplinkManager
 * and posts it to nextScreen.
 */
package com.evvania.android.ui.messages.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.api.Status
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class MessageDetailsViewModel(
    private val messageId: String,
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager
) : ViewModel() {

    /**
     * Has no value until the first successful load, and loading is derived from it, so loading
     * also emits nothing before then. After a success it emits true if callback.data was null and
     * false otherwise.
     */
    val message = MutableLiveData<InboxMessage>()

    // Loading while no message has been received yet
    val loading: LiveData<Boolean> = message.map { it == null }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Runs once per instance; because the activity's provider retains the instance, rotation does
     * not fetch again.
     */
    init {
        loadMessageDetails(messageId)
    }

    private fun loadMessageDetails(messageId: String) {
        repositoryFactory.messageRepository.getMessageDetails(messageId) { callback ->
            when (callback.status) {
                Status.SUCCESS -> {
                    message.setValue(callback.data)
                    // Marking as read happens only after a successful load, and after the message
                    // has already been published to observers.
                    markMessageAsRead(messageId)
                }

                Status.ERROR -> {
                    errorMessage.value = callback.message
                }

                else -> Unit
            }
        }
    }

    private fun markMessageAsRead(messageId: String) {
        repositoryFactory.messageRepository.markMessageAsRead(messageId)

        // Reload the message list; the result is not used here
        repositoryFactory.messageRepository.getMessages { }
    }

    // Deep link handling
    fun handleDeepLink(deeplink: String) {
        // A new manager is created for each link, using the same repository and customer manager
        // as this view model.
        val deeplinkManager = DeeplinkManager(repositoryFactory, customerManager)

        deeplinkManager.processDeepLink(deeplink) { screen: Screen<*> ->
            nextScreen.value = screen
        }
    }

    class MessageDetailsViewModelFactory(
        private val messageId: String,
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a MessageDetailsViewModel whatever class is requested; the cast is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MessageDetailsViewModel(messageId, repository, customerManager) as T
        }
    }
}
