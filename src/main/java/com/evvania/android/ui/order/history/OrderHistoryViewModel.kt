/*
 * Holds the state of the order history screen. Orders come from the repository callback, and two
 * mapped LiveData turn each new list into sections: one list split by membership segment and a
 * separate elite-only section. Because init starts the load, creating the model triggers a fetch.
 * Taps turn order ids into Screen targets through single-shot events. debug swaps in canned lists,
 * which flow through the same mapped LiveData.
 */
package com.evvania.android.ui.order.history

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.order.OrderSummaryItem
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.OrderRepository
import com.evvania.android.util.SingleLiveEvent

class OrderHistoryViewModel(
    private val repository: OrderRepository,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    private val orders = MutableLiveData<List<OrderSummaryItem>>()
    /**
     * The membership segment is read each time a new list arrives, not once when the model is
     * created.
     */
    val orderHistorySections: LiveData<List<OrderHistorySection>> = orders.map { buildOrderHistorySections(customerManager.membershipSegment, it) }
    val eliteOrderHistorySection: LiveData<OrderHistorySection> = orders.map { OrderHistorySection.eliteOrders(it) }
    val displayLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        loadOrders()
    }

    fun loadOrders() {
        // setValue must run on the main thread, so this method and the repository callback both
        // need to run there.
        displayLoading.setValue(true)
        repository.getOrders { response ->
            displayLoading.setValue(false)
            // The loading flag is cleared for every status. Only SUCCESS replaces orders, and
            // ERROR only emits the message; other statuses change nothing else.
            when (response.status) {
                Status.SUCCESS -> {
                    orders.value = response.data
                }
                Status.ERROR -> errorMessage.setValue(response.message)
                else -> {}
            }
        }
    }

    fun tapOrder(orderId: String) {
        // If the orders haven't loaded yet or the id is unknown, this returns without navigating.
        val order = orders.value?.find { it.id == orderId } ?: return

        // Elite orders eligible for keep-or-return open the review screen. Any type other than the
        // two handled here sets no screen.
        when (order.type) {
            "elite_box" -> nextScreen.value = if (order.eligibleForKeepReturn) Screen.eliteOrderReview(orderId) else Screen.order(orderId)
            "normal" -> nextScreen.value = Screen.order(orderId)
        }
    }

    fun tapOnReorder(orderId: String) {
        nextScreen.value = Screen.reorder(orderId)
        analyticsTracker.trackEvent(FirebaseEvent.ReorderClick)
    }

    private fun buildOrderHistorySections(membershipSegment: String, orders: List<OrderSummaryItem>): List<OrderHistorySection> {
        // "elite" and "exelite" members get two sections, elite first and then normal. Any other
        // segment gets a single "All" section.
        return if (listOf("elite", "exelite").contains(membershipSegment)) {
            listOf(OrderHistorySection.eliteOrders(orders), OrderHistorySection.normalOrders(orders))
        } else {
            listOf(OrderHistorySection.allOrders(orders))
        }
    }

    fun debug(status: String) {
        when (status) {
            "order_history_elite" -> {
                // Assigning orders re-runs both mapped LiveData, so observers render the canned
                // data.
                orders.value = OrderSummaryItem.historyElite()
                Log.e("order items", (orders.value ?: emptyList()).toString())
                buildOrderHistorySections("elite", orders.value ?: emptyList())
            }

            "order_history_shipped" -> {
                orders.value = OrderSummaryItem.historyShipped()
                buildOrderHistorySections(customerManager.membershipSegment, orders.value ?: emptyList())
            }

            "order_history_processing" -> {
                orders.value = OrderSummaryItem.historyProcessing()
                buildOrderHistorySections(customerManager.membershipSegment, orders.value ?: emptyList())
            }

            "order_history_canceled" -> {
                orders.value = OrderSummaryItem.historyCanceled()
                buildOrderHistorySections(customerManager.membershipSegment, orders.value ?: emptyList())
            }
        }
    }

    class OrderHistoryViewModelFactory(
        private val repository: OrderRepository,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and an OrderHistoryViewModel is always built. The cast is
         * unchecked, so asking for another class only fails later, where the caller uses the
         * result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrderHistoryViewModel(repository, customerManager, analyticsTracker) as T
        }
    }
}
