/*
 * Fills one shipment card of an order's details in a Groupie list from a single
 * OrderShipmentUIState: header, shipment count, estimated delivery, progress, banner, two tracking
 * buttons and a nested list of order items. bind runs one configure step per section on the shared
 * view binding, and each step reads only its own part of the state. Taps are not handled here;
 * they become Action values passed to the action callback the owner supplies.
 */
package com.evvania.android.ui.order.details.widget.shipment

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.order.OrderTracking
import com.evvania.android.databinding.WidgetOrderShipmentBinding
import com.evvania.android.ui.order.details.widget.item.OrderItemWidget
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class OrderShipmentWidget(
    private val uiState: OrderShipmentUIState,
    private val action: (Action) -> Unit
) : BindableItem<WidgetOrderShipmentBinding>() {

    /**
     * Each case carries only the value the callback needs to act on that tap.
     */
    sealed class Action {
        data class TapOnProduct(val amid: String) : Action()
        data class TapOnTrackOrderButton(val orderTracking: OrderTracking) : Action()
        data class TapOnTrackReturnButton(val returnId: String) : Action()
    }

    /**
     * One adapter per widget instance, kept across binds so that each bind's update call works on
     * the same adapter rather than a new one.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(viewBinding: WidgetOrderShipmentBinding, position: Int) {
        configureShipmentHeader(viewBinding)
        configureShipmentInfo(viewBinding)
        configureEstimatedDelivery(viewBinding)
        configureProgress(viewBinding)
        configureBanner(viewBinding)
        configureTrackOrderButton(viewBinding)
        configureTrackReturnButton(viewBinding)
        configureItems(viewBinding)
    }

    // Shipment header
    private fun configureShipmentHeader(binding: WidgetOrderShipmentBinding) {
        // The header container stays visible while either section inside it is displayed, e.g.
        // shipment info hidden but estimated delivery shown still shows the header.
        binding.shipmentHeaderContentLayout.isVisible =
            uiState.shipmentInfoUIState.display ||
                uiState.estimatedDeliveryUIState.display
    }

    // Shipment info
    private fun configureShipmentInfo(binding: WidgetOrderShipmentBinding) {
        val context = binding.contentLayout.context
        val shipmentInfoUIState = uiState.shipmentInfoUIState
        // The text is set even when the view is hidden, so the display flag alone decides whether
        // it appears.
        binding.shipmentInfoTextView.text = context.getString(
            R.string.shipment_info_title,
            shipmentInfoUIState.shipmentNumber,
            shipmentInfoUIState.totalShipments
        )
        binding.shipmentInfoTextView.isVisible = shipmentInfoUIState.display
    }

    // Estimated delivery
    private fun configureEstimatedDelivery(binding: WidgetOrderShipmentBinding) {
        binding.estimatedDeliveryContentLayout.isVisible = uiState.estimatedDeliveryUIState.display
        binding.deliveryLabelTextView.text = uiState.estimatedDeliveryUIState.deliveryLabel
        binding.estimatedDeliveryTextView.text = uiState.estimatedDeliveryUIState.estimatedDelivery
    }

    // Progress
    private fun configureProgress(binding: WidgetOrderShipmentBinding) {
        binding.statusProgressWidget.configure(uiState.progressUIState)
    }

    // Banner
    private fun configureBanner(binding: WidgetOrderShipmentBinding) {
        binding.bannerWidget.title = uiState.bannerUIState.title
        binding.bannerWidget.body = uiState.bannerUIState.body
        binding.bannerWidget.isVisible = uiState.bannerUIState.display
        binding.bannerWidget.type = uiState.bannerUIState.type
    }

    // Track order button
    private fun configureTrackOrderButton(binding: WidgetOrderShipmentBinding) {
        // This local shadows the uiState property, so within this method uiState means the
        // button's own sub-state.
        val uiState = uiState.trackOrderButtonUIState
        binding.trackOrderButton.isVisible = uiState.display
        binding.trackOrderButton.setOnClickListener {
            // If tracking is null the tap is dropped and no action is sent, even when the button
            // is visible.
            val tracking = uiState.tracking ?: return@setOnClickListener
            action(Action.TapOnTrackOrderButton(tracking))
        }
    }

    // Track return button
    private fun configureTrackReturnButton(binding: WidgetOrderShipmentBinding) {
        val uiState = uiState.trackReturnButtonUIState
        binding.trackReturnButton.isVisible = uiState.display
        binding.trackReturnButton.setOnClickListener {
            action(Action.TapOnTrackReturnButton(uiState.returnId))
        }
    }

    // Items
    private fun configureItems(binding: WidgetOrderShipmentBinding) {
        val context = binding.contentLayout.context
        // Layout manager and adapter are assigned on every bind because the recycled view may last
        // have been bound by another item.
        binding.shipmentRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.shipmentRecyclerView.adapter = groupAdapter
        val widgets = uiState.items.map { item ->
            OrderItemWidget(item) {
                // Each item widget's callback captures its own item, so a tap reports that item's
                // amid.
                action(Action.TapOnProduct(item.amid))
            }
        }
        groupAdapter.update(widgets)
    }

    override fun getId(): Long {
        // The id follows uiState.hashCode(), so states with equal hashes share an id, and a state
        // whose hash changes is seen as a different item.
        return uiState.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_order_shipment
    }

    override fun initializeViewBinding(view: View): WidgetOrderShipmentBinding {
        // Binds to the view already inflated from the layout returned by getLayout.
        return WidgetOrderShipmentBinding.bind(view)
    }
}
