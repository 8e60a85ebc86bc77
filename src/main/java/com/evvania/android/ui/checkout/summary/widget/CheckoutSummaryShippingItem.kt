/*
 * Binds the checkout summary's shipping section. It shows a spinner until shipping info arrives,
 * then a nested list of shipping methods with the default one checked, plus a priority-care block.
 * Each method is a private child item, and tapping it reports that method through
 * CheckoutUserActionsInterface.setDefaultShippingMethod. The priority-care widget's actions go to
 * the same interface. The child list lives in a GroupAdapter owned by this item, which is attached
 * to the inner RecyclerView on each data bind and refreshed with update.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.databinding.WidgetCheckoutSummaryShippingBinding
import com.evvania.android.databinding.WidgetCheckoutSummaryShippingMethodItemBinding
import com.evvania.android.ui.checkout.shipping.DisplayableShippingInfo
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryShippingItem(
    private val resource: DataResource<DisplayableShippingInfo?>,
    private val listener: CheckoutUserActionsInterface
) : BindableItem<WidgetCheckoutSummaryShippingBinding>() {

    /**
     * Each item instance has one adapter. Binding the same instance again reuses it, so update
     * diffs the new method list against the one already shown.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(viewBinding: WidgetCheckoutSummaryShippingBinding, position: Int) {
        when {
            // Only missing data decides the spinner here; whether the resource is loading is not
            // checked.
            resource.data == null -> displayLoadingState(viewBinding)
            else -> displayData(resource.data!!, viewBinding)
        }
    }

    /**
     * Shows only the spinner and leaves any list or priority-care views from an earlier bind as
     * they are.
     */
    private fun displayLoadingState(binding: WidgetCheckoutSummaryShippingBinding) {
        binding.progressIndicator.show()
    }

    private fun displayData(info: DisplayableShippingInfo, binding: WidgetCheckoutSummaryShippingBinding) {
        binding.progressIndicator.hide()

        binding.recyclerView.setup(groupAdapter)

        val methodWidgets = info.shippingMethods.map {
            // Listener.onTap takes no argument, so the it here is the shipping method from map,
            // and the tap reports that method. A method counts as default when it equals
            // info.defaultShippingMethod.
            CheckoutSummaryShippingMethodItemWidget(it, it == info.defaultShippingMethod) { listener.setDefaultShippingMethod(it) }
        }

        groupAdapter.update(methodWidgets)

        // The priority-care block is hidden unless the service is active, but the widget below is
        // configured either way.
        binding.priorityCareContentLayout.visibility =
            if (!info.priorityCareServiceIsActive) {
                GONE
            } else {
                VISIBLE
            }

        binding.priorityCareWidget.configure(info.priorityCare) { action ->
            when (action) {
                is CheckoutSummaryPriorityCareWidget.Action.TapOnPriorityCareSwitch -> listener.togglePriorityCare(action.isActive)
                is CheckoutSummaryPriorityCareWidget.Action.TapOnDisclaimer -> listener.tapOnPriorityCareFAQ()
            }
        }
    }

    override fun getId(): Long = CheckoutSummaryShippingItem::class.simpleName?.hashCode()?.toLong() ?: 0L

    override fun initializeViewBinding(view: View) = WidgetCheckoutSummaryShippingBinding.bind(view)

    override fun getLayout() = R.layout.widget_checkout_summary_shipping

    private class CheckoutSummaryShippingMethodItemWidget(
        private val shippingMethod: ShippingMethod,
        private val isDefault: Boolean,
        private val listener: Listener
    ) : BindableItem<WidgetCheckoutSummaryShippingMethodItemBinding>() {

        override fun bind(viewBinding: WidgetCheckoutSummaryShippingMethodItemBinding, position: Int) = with(viewBinding) {
            titleTextView.text = shippingMethod.title
            subtitleTextView.text = shippingMethod.estimatedDelivery
            disclaimerTextView.text = shippingMethod.disclaimer
            // An empty disclaimer hides its text view rather than leaving a blank line.
            disclaimerTextView.visibility = if (shippingMethod.disclaimer.isNotEmpty()) VISIBLE else GONE
            feeTextView.text = PriceFormatUtils.getPriceWithCurrency(shippingMethod.shippingFee)
            // The radio state comes from the flag given at construction. A tap on the row only
            // calls the listener, and this item never changes isDefault itself.
            radioButton.isChecked = isDefault

            contentLayout.setOnClickListener { listener.onTap() }
        }

        override fun initializeViewBinding(view: View) = WidgetCheckoutSummaryShippingMethodItemBinding.bind(view)

        /**
         * The id comes from the method's hash, widened from Int to Long. Methods that hash equally
         * are treated as the same row by the adapter.
         */
        override fun getId(): Long = shippingMethod.hashCode().toLong()

        override fun getLayout() = R.layout.widget_checkout_summary_shipping_method_item

        fun interface Listener {
            fun onTap()
        }
    }
}
