/*
 * Drives a screen where the customer adds recommended items to an order they have already placed.
 * At construction it loads the order and its recommendations; the recommendations and a map of
 * selected ids to quantities combine into per-item UI states, and the footer state is derived from
 * those. The header state comes from the loaded order. updateOrder sends the selected items and
 * reports loading, success or error through orderConfirmationUIState. Taps and dismissal emit
 * one-shot navigation targets through nextScreen.
 */
package com.evvania.android.ui.order.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.DataResource
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.order.Order
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.checkout.order.DisplayableOrderPlacedInfo
import com.evvania.android.ui.order.update.widget.PostPurchaseItemUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class OrderUpdateViewModel(
    private val orderId: String,
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker) : ViewModel() {

    /** Main data source for observables */
    private val _order = MutableLiveData<Order>()
    /**
     * Starts as an empty list, so items maps over nothing until the recommendations callback
     * arrives.
     */
    private val _recommendations = MutableLiveData<List<PantyRecommendation>>().apply { value = emptyList() }
    /**
     * Keys are recommendation ids and values are quantities; an id being present is what marks the
     * item as selected.
     */
    private val _selectedItems = MutableLiveData<Map<String, Int>>().apply { value = mutableMapOf() }

    /**
     * Represent the state of the header elements of the screen
     *
     * @param timeLeftToUpdateTheOrder the remaining time to complete the order changeability
     * @param estimatedDelivery the estimated delivery date to show
     */
    data class HeaderSectionUIState(val timeLeftToUpdateTheOrder: Long,
                                    private val estimatedDelivery: String) {

        companion object {
            fun from(order: Order): HeaderSectionUIState {
                // Time left is computed once for each order emission and does not count down by
                // itself.
                val remainingTimeToUpdateOrder = AMTimeUtils.getTimeLeftToUpdateOrder(order.createdAt)
                return HeaderSectionUIState(remainingTimeToUpdateOrder, order.estimatedDelivery.toString())
            }
        }
    }

    /**
     * Represent the state of the footer elements for the submit form
     *
     * @param selectedItemsLabel the string to show as information of how many items are selected
     * @param ctaLabel the CTA text representing the action of the screen as a result of the selected item and the order summary
     * @param ctaIsEnabled true if the button can be clicked
     */
    data class SubmitSectionUIState(val selectedItemsLabel: String,
                                    val ctaLabel: String,
                                    val ctaIsEnabled: Boolean) {

        companion object {
            fun from(items: List<PostPurchaseItemUIState>): SubmitSectionUIState {
                val selectedItems = items.filter { it.isSelected }
                // Example: one selected item at 10 with quantity 2 and another at 5 with quantity
                // 1 give a subtotal of 25.
                val subtotal = selectedItems.map { it.discountedPrice.times(it.quantity) }.sum()
                // Counts units rather than distinct items, so the example above gives "3 items
                // selected".
                val amount = selectedItems.fold(0) { amount, item -> amount.plus(item.quantity) }
                // Only an amount of exactly 1 takes the singular; 0 and anything above 1 read
                // "items".
                val itemPlural = if (amount == 1) "item" else "items"

                return SubmitSectionUIState(
                    selectedItemsLabel = if (selectedItems.isEmpty()) "0 $itemPlural selected" else "$amount $itemPlural selected",
                    ctaLabel = if (selectedItems.isEmpty()) "update my order" else "${"update my order"} for ${PriceFormatUtils.getPriceWithCurrency(subtotal)} ",
                    ctaIsEnabled = selectedItems.isNotEmpty()
                )
            }
        }
    }

    /**
     * Public Observables used by the UI get the data when ready
     */
    val items = combineLatest(_recommendations, _selectedItems) { recommendations, selectedItems ->

        (recommendations ?: listOf()).map { recommendation ->
            PostPurchaseItemUIState.from(
                pantyRecommendation = recommendation,
                quantity = selectedItems.orEmpty()[recommendation.id] ?: 1,
                selected = selectedItems.orEmpty().contains(recommendation.id)
            )
        }
    }
    /**
     * Recomputed each time _order receives a new value.
     */
    val headerSectionUIState = _order.map { HeaderSectionUIState.from(it) }
    /**
     * Derived from items, so any change to the recommendations or the selection also updates the
     * footer.
     */
    val submitSectionUIState = items.map { SubmitSectionUIState.from(it) }
    val orderConfirmationUIState = MutableLiveData<DataResource<DisplayableOrderPlacedInfo>>()
    private val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Both requests start at construction and are independent, so the header and the item list can
     * fill in either order.
     */
    init {
        loadOrderDetails(orderId)
        loadRecommendations(orderId)
    }

    private fun loadOrderDetails(orderId: String) {
        // Only SUCCESS and ERROR change state; any other status is ignored.
        repositoryFactory.orderRepository.getOrderDetails(orderId) {
            when(it.status) {
                Status.SUCCESS -> {
                    _order.value = it.data
                }
                Status.ERROR -> {
                    errorMessage.value = it.message
                }
                else -> {}
            }
        }
    }

    private fun loadRecommendations(orderId: String) {
        repositoryFactory.cartRepository.getPostPurchaseRecommendations(orderId) {
            // Null data becomes an empty list, and impressions are tracked on every callback with
            // whatever list results.
            _recommendations.value = it.data ?: listOf()
            trackItemsImpressions(it.data ?: listOf())
        }
    }

    /**
     * Toggles selection; a newly selected item starts at quantity 1, and deselecting drops any
     * quantity it had.
     */
    fun tapOnItem(itemId: String) {
        // A copy is edited and then posted, so observers receive a new map instance.
        val selectedItems = _selectedItems.value.orEmpty().toMutableMap()

        if (selectedItems.contains(itemId)) {
            selectedItems.remove(itemId)
        } else {
            selectedItems[itemId] = 1
        }

        _selectedItems.value = selectedItems
    }

    /**
     * Writing the key also selects an item that was not selected; the quantity is stored as given.
     */
    fun updateItemQuantity(itemId: String, quantity: Int) {
        val selectedItems = _selectedItems.value.orEmpty().toMutableMap()
        selectedItems[itemId] = quantity
        _selectedItems.value = selectedItems
    }

    fun updateOrder() {
        // Does nothing until the order details have loaded.
        val order = _order.value ?: return
        val selectedIds = _selectedItems.value.orEmpty()
        // Keeps recommendation order and skips selected ids that have no matching recommendation;
        // each kept item takes its selected quantity, falling back to its own quantity.
        val selectedItems = (_recommendations.value ?: listOf())
            .filter { selectedIds.contains(it.id) }
            .map { item ->
                item.copy(_quantity = selectedIds[item.id] ?: item.quantity)
            }

        // Loading is posted before the request so the UI can reflect it while the update is in
        // flight.
        orderConfirmationUIState.value = DataResource.loading()
        repositoryFactory.cartRepository.updateOrderWithItems(orderId, selectedItems) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    orderConfirmationUIState.value = DataResource.withData(
                        DisplayableOrderPlacedInfo.buildFromOrder(
                            initialOrder = order,
                            cart = customerManager.cart,
                            updatedOrder = result.data!!,
                            displayLoyaltyInformation = customerManager.isEligibleToAccessLoyaltyContent(),
                        )
                    )
                    // After a successful update, any pending order is reported as a purchase.
                    verifyPendingOrder()
                }
                Status.ERROR -> {
                    orderConfirmationUIState.value = DataResource.error(result.message)
                }
                else -> {}
            }
        }
        // Runs as soon as the request is issued, whatever its outcome.
        trackItemsAddedToBag(selectedItems)
    }

    fun tapOnOrderDetails() {
        nextScreen.value = Screen.order(orderId)
        analyticsTracker.trackEvent(FirebaseEvent.OrderDetailsClick)
    }

    fun tapOnLoyaltyPointsInfo() {
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyEarningPoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_earning_points"))
    }

    fun tapOnLoyaltyRewardsInfo() {
        nextScreen.value = Screen.loyaltyOnboarding()
    }

    fun dismiss() {
        // Navigates to the shop only after a successful update; in every other state, dismissing
        // emits nothing.
        if (orderConfirmationUIState.value?.status == DataResource.Status.SUCCESS) {
            nextScreen.value = Screen.shop()
        }
    }

    /**
     * Analytics
     */
    private fun trackItemsImpressions(items: List<PantyRecommendation>) {
        // Every recommendation is converted with the HomePage placement.
        val products = items.map { ProductFactory.fromPostPurchaseItem(it, Placement.HomePage) }
        analyticsTracker.trackProductImpressions(products)
    }

    private fun trackItemsAddedToBag(items: List<PantyRecommendation>) {
        items.forEach {
            analyticsTracker.trackProductTap(ProductFactory.fromPostPurchaseItem(it, Placement.HomePage))
            // Each submitted item records a tap and then an add-to-bag event with its quantity.
            analyticsTracker.trackProductAddToBag(ProductFactory.fromPostPurchaseItem(it, Placement.HomePage), it.quantity)
        }
    }

    /**
     * Tracks the pending order once and then clears it, so a later call finds null and returns
     * early.
     */
    private fun verifyPendingOrder() {
        val pendingOrder = customerManager.pendingOrder
        val segment = customerManager.membershipSegment
        if (pendingOrder == null) return
        analyticsTracker.trackPurchase(pendingOrder, segment!!)
        customerManager.clearPendingOrder()
    }

    /**
     * Holds the constructor arguments so the ViewModel can be created through ViewModelProvider.
     */
    class ViewModelFactory(
        private val orderId: String,
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds an OrderUpdateViewModel, cast to the requested
            // type.
            return OrderUpdateViewModel(orderId, repository, customerManager, analyticsTracker) as T
        }
    }
}
