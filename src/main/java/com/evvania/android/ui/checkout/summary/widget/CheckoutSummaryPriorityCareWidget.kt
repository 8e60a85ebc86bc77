/*
 * Shows an optional priority-care offer with an on/off switch, its rounded fee and a description
 * whose learn-more link is clickable. configure hides the whole view when given null. Otherwise it
 * syncs the switch and texts to the data and reports user input back through a single Action
 * callback.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evvania.android.R
import com.evvania.android.data.cart.PriorityCare
import com.evvania.android.databinding.WidgetCheckoutPriorityCareBinding
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator

class CheckoutSummaryPriorityCareWidget(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val binding: WidgetCheckoutPriorityCareBinding = WidgetCheckoutPriorityCareBinding.inflate(
        LayoutInflater.from(context), this)

    fun configure(data: PriorityCare?, action: (Action) -> Unit) {
        // Visibility is set before the early return, so a null value also hides a widget that was
        // shown before.
        visibility = if (data != null) View.VISIBLE else View.GONE
        data ?: return

        // The listener is detached before isChecked is set, so restoring the saved state does not
        // fire TapOnPriorityCareSwitch. It is reattached afterwards so that user toggles are
        // reported.
        binding.switchWidget.setOnCheckedChangeListener(null)
        binding.switchWidget.isChecked = data.enabled
        binding.switchWidget.setOnCheckedChangeListener { _, isChecked ->
            action.invoke(Action.TapOnPriorityCareSwitch(isChecked))
        }

        val amount = PriceFormatUtils.withCurrencyRounded(data.amount)
        binding.priorityCareFeeTextView.text = "for $amount"

        val knowMoreText = context.getString(R.string.learn_more)
        val message = "Enjoy faster processing," +
            " priority customer support, and peace of mind with our rush replacement guarantee." +
            " $knowMoreText"
        // The learn-more text at the end of the message is made clickable and sends
        // TapOnDisclaimer.
        TextDecorator.decorate(binding.descriptionTextView, message)
            .setTextStyle(Typeface.BOLD, amount)
            .makeTextClickable({ _, _ ->
                action.invoke(Action.TapOnDisclaimer)
            }, true, knowMoreText)
            .build()
    }

    /**
     * Events passed to the callback given to configure.
     */
    sealed class Action {
        class TapOnPriorityCareSwitch(val isActive: Boolean) : Action() {
            /**
             * Equality and hash depend only on isActive, so two events for the same switch state
             * compare equal. hashCode gives 1 for true and 0 for false.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TapOnPriorityCareSwitch) return false

                if (isActive != other.isActive) return false

                return true
            }

            override fun hashCode(): Int {
                return if (isActive) 1 else 0
            }

            override fun toString(): String {
                return "TapOnPriorityCareSwitch(isActive=$isActive)"
            }
        }
        object TapOnDisclaimer : Action()
    }
}
