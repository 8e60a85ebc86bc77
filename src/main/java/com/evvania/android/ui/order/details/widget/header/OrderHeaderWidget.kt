/*
 * Groupie list item that draws the order header from a prebuilt OrderHeaderUIState and reports
 * user taps to the action callback as Action values. Each bind rebuilds the section rows, toggles
 * the reorder, payment and notification opt-in blocks from the state's flags, and wires their
 * listeners. Finally it masks the payment and section views for Clarity session recording.
 */
package com.evvania.android.ui.order.details.widget.header

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderHeaderBinding
import com.evvania.android.ui.account.payment.widget.AccountPaymentWidget
import com.microsoft.clarity.Clarity
import com.xwray.groupie.viewbinding.BindableItem

class OrderHeaderWidget(
    private val uiState: OrderHeaderUIState,
    private val action: (Action) -> Unit,
) : BindableItem<WidgetOrderHeaderBinding>() {
    /**
     * Every tap the header can report; the callback decides what each one does.
     */
    sealed class Action {
        data object TapOnCopyOrderNumber : Action()
        data object TapOnReorder : Action()
        data object TapOnPaymentInfo : Action()
        data object TapOnNotificationOptin : Action()
    }

    /**
     * Every instance returns the same id, derived from the class name, so the adapter treats a
     * header built from new state as the same item and rebinds it rather than adding another.
     */
    override fun getId(): Long = OrderHeaderWidget::class.java.simpleName.hashCode().toLong()

    override fun initializeViewBinding(view: View): WidgetOrderHeaderBinding {
        return WidgetOrderHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetOrderHeaderBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // Reorder button
        viewBinding.reorderContentLayout.isVisible = uiState.displayReorderButton

        // The separator appears only when the reorder block is hidden.
        viewBinding.bottomSeparator.isVisible = !uiState.displayReorderButton

        // Header sections
        viewBinding.sectionsContent.removeAllViews()
        // Rows are rebuilt after the container is cleared, so a rebind never stacks old rows;
        // every row after the first gets a spacing_md top margin.
        uiState.sections.forEachIndexed { index, section ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                if (index > 0){
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_md)
                }
            }
            viewBinding.sectionsContent.addView(
                OrderHeaderSectionWidget(context).apply {
                    // Each row receives the copy action, but only a row with a trailing icon
                    // attaches a listener, which in fromOrder is the order number row.
                    configure(uiState =  section, action = {
                        action(Action.TapOnCopyOrderNumber)
                    })
                },
                params
            )
        }

        // Reorder button listener
        viewBinding.reorderButton.setOnClickListener {
            action(Action.TapOnReorder)
        }

        // Payment component
        viewBinding.paymentContent.isVisible = uiState.displayPaymentInfo
        // A null payment leaves the widget unconfigured; displayPaymentInfo is already false in
        // that case, so the block is hidden.
        uiState.payment?.let { payment ->
            viewBinding.accountPaymentWidget.setResource(resource = payment)
            viewBinding.accountPaymentWidget.setListener(object : AccountPaymentWidget.AccountPaymentWidgetListener {
                override fun onTap() = action(Action.TapOnPaymentInfo)
            })
        }

        // The opt-in widget is configured even when hidden, using the same state object that
        // controls its visibility.
        viewBinding.notificationOptinContentLayout.isVisible = uiState.notificationOptinUIState.display
        viewBinding.notificationOptinWidget.configure(uiState = uiState.notificationOptinUIState, action = {
            this.action(Action.TapOnNotificationOptin)
        })


        // Masking runs on every bind, so the order number, address and payment views stay hidden
        // in Clarity recordings.
        occludeSensitiveViews(viewBinding)
    }

    override fun getLayout(): Int = R.layout.widget_order_header

    private fun occludeSensitiveViews(viewBinding: WidgetOrderHeaderBinding) {
        Clarity.maskView(viewBinding.paymentContent)
        Clarity.maskView(viewBinding.sectionsContent)
    }
}
