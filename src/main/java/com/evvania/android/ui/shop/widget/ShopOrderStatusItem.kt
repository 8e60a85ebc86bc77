/*
 * Renders one order's status row in a Groupie list and reports taps through the action callback as
 * order-details or order-update events that carry the order id. Each bind configures the status
 * widget from the UI state and shows the update section only when the state allows it. It also
 * starts a countdown from the order creation date: every tick rewrites the countdown text, and
 * finishing hides the update section again.
 */
package com.evvania.android.ui.shop.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetShopOrderStatusItemBinding
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.widget.CountDownWidget
import com.xwray.groupie.viewbinding.BindableItem

class ShopOrderStatusItem(
    private val uiState: OrderStatusUIState,
    private val action: (Action) -> Unit,
) : BindableItem<WidgetShopOrderStatusItemBinding>() {
    override fun bind(viewBinding: WidgetShopOrderStatusItemBinding, position: Int) {
        viewBinding.orderStatusWidget.configure(uiState)
        viewBinding.orderStatusWidget.setOnClickListener {
            action(Action.TapOnOrderDetails(orderId = uiState.orderId))
        }

        viewBinding.orderUpdateContentLayout.isVisible = uiState.displayOrderUpdate

        // The remaining time is computed at bind time, so each rebind restarts the countdown from
        // a fresh value.
        val timeLeftToUpdateOrder = AMTimeUtils.getTimeLeftToUpdateOrder(uiState.orderCreateDate)
        viewBinding.countDownWidget.start(timeLeftToUpdateOrder, object : CountDownWidget.Listener {
            override fun onTick(hours: Long, minutes: Long, seconds: Long) {
                // Each field is zero-padded to two digits, so 1 hour, 5 minutes and 9 seconds
                // shows as "01h : 05m : 09s".
                viewBinding.countDownWidget.text = String.format("%02dh : %02dm : %02ds", hours, minutes, seconds)
            }

            override fun onFinish() {
                viewBinding.orderUpdateContentLayout.isVisible = false
            }
        })

        viewBinding.orderUpdateContentLayout.setOnClickListener {
            action(Action.TapOnOrderUpdate(orderId = uiState.orderId))
        }
    }

    override fun initializeViewBinding(view: View): WidgetShopOrderStatusItemBinding {
        return WidgetShopOrderStatusItemBinding.bind(view)
    }

    /**
     * The id comes from the state's hashCode, so whether an item keeps its identity across updates
     * depends on how OrderStatusUIState defines its hash.
     */
    override fun getId(): Long = uiState.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_shop_order_status_item

    /**
     * Taking the full span count makes the row fill the whole grid width.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    sealed class Action {
        data class TapOnOrderDetails(val orderId: String) : Action()

        data class TapOnOrderUpdate(val orderId: String) : Action()
    }
}
