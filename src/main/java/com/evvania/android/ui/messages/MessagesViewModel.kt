/*
 * Holds the state for both the inbox list and the single-message screen. Each load method sets
 * loading on, calls the repository with a callback, clears loading, and then publishes either the
 * data or an error text. Activities observe these fields, and a tap becomes a Screen on
 * nextScreen. The nested factory supplies the constructor arguments, since ViewModelProvider
 * cannot build this class unaided.
 */
package com.evvania.android.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.api.Status
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.MessageRepository
import com.evvania.android.util.SingleLiveEvent

class MessagesViewModel(
        private val repository: MessageRepository,
        private val customerManager: CustomerManager
) : ViewModel() {

    val messages = MutableLiveData<List<InboxMessage>>()
    val messageDetails = MutableLiveData<InboxMessage>()
    val loading = MutableLiveData<Boolean>()
    /**
     * This is recomputed on each messages change: a successful load with an empty list or null
     * data gives true.
     */
    val displayEmptyView: LiveData<Boolean> = Transformations.map(messages) { it.isNullOrEmpty() }
    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    fun loadMessages() {
        loading.value = true

        repository.getMessages { response ->
            loading.value = false

            // Any status other than SUCCESS or ERROR only clears loading and leaves the other
            // fields unchanged.
            when (response.status) {
                Status.SUCCESS -> messages.value = response.data
                Status.ERROR -> errorMessage.value = response.message
                else -> {}
            }
        }
    }

    fun onMessageTapped(message: InboxMessage) {
        // Only the id is passed on; the details screen fetches the content itself by that id.
        nextScreen.value = Screen.messageDetails(message.id)
    }

    fun loadMessageDetails(messageId: String) {
        loading.value = true

        // Setting LiveData values this way requires the main thread, so the repository must
        // deliver this callback there.
        repository.getMessageDetails(messageId) { response ->
            loading.value = false

            when (response.status) {
                Status.SUCCESS -> messageDetails.value = response.data
                Status.ERROR -> errorMessage.value = response.message
                else -> {}
            }
        }
    }

    class MessagesViewModelFactory(
            private val repository: MessageRepository,
            private val customerManager: CustomerManager
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Whatever modelClass is requested, this builds a MessagesViewModel and returns it through
         * an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MessagesViewModel(repository, customerManager) as T
        }
    }
}
