/*
 * Renders an OrderFooterUI into the order details footer and turns its taps into Action values for
 * one callback. bind runs six configure steps, each on its own views: totals, Priority Care,
 * transaction rows, the Elite box notice, the cancel section and the return section. Visibility,
 * texts and rows are set from the state on each bind, and each click listener only reports an
 * Action; the host decides what happens next.
 */
package com.evvania.android.ui.order.details.widget.footer

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderFooterBinding
import com.evvania.android.ui.cart.widget.OrderTotalSummaryItemWidget
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareItemWidget
import com.xwray.groupie.viewbinding.BindableItem

class OrderFooterWidget(
    private val uiState: OrderFooterUI,
    private val action: (Action) -> Unit,
) : BindableItem<WidgetOrderFooterBinding>() {

    /**
     * The only values the action callback receives; none carries data.
     */
    sealed class Action {
        data object TapOnCancelOrderButton : Action()
        data object TapOnReturnAndExchangesFAQ : Action()
        data object TapOnCreateReturn : Action()
        data object TapOnPriorityCareFAQ : Action()
    }

    /**
     * Every instance shares one id, so a new state updates the existing footer item.
     */
    override fun getId(): Long = OrderFooterWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_order_footer

    override fun initializeViewBinding(view: View): WidgetOrderFooterBinding =
        WidgetOrderFooterBinding.bind(view)

    /**
     * The steps touch separate views, so their order does not matter.
     */
    override fun bind(viewBinding: WidgetOrderFooterBinding, position: Int) {
        viewBinding.totalsSummaryWidget.configure(uiState.totalsSummaryUIState)
        configurePriorityCare(viewBinding)
        configureTransactions(viewBinding)
        configureEliteBoxInfo(viewBinding)
        configureCancelOrderSection(viewBinding)
        configureReturnSection(viewBinding)
    }

    private fun configurePriorityCare(viewBinding: WidgetOrderFooterBinding) =
        viewBinding.priorityCareWidget.configure(uiState.priorityCareUIState) { widgetAction ->
            // A placed order's Priority Care can't be removed, so only the FAQ tap is passed on.
            if (widgetAction == PriorityCareItemWidget.Action.TapOnPriorityCareFAQ) {
                action(Action.TapOnPriorityCareFAQ)
            }
        }

    private fun configureTransactions(viewBinding: WidgetOrderFooterBinding) {
        val transactionsLayout = viewBinding.transactionsLayout
        // Hidden for an empty list; the header and rows are still set, so the panel matches the
        // state when shown.
        transactionsLayout.isVisible = uiState.displayTransactions
        transactionsLayout.header = transactionsLayout.context.getString(R.string.order_transactions_title)
        // Rows are rebuilt on every bind, so a recycled footer never keeps another order's rows.
        val contentLayout = transactionsLayout.contentLayout()
        contentLayout.removeAllViews()
        uiState.transactions.forEach { transaction ->
            val row = OrderTotalSummaryItemWidget(contentLayout.context)
            row.titleTextView().text = transaction.date
            row.subtitleTextView().visibility = View.GONE
            row.amountTextView().text = transaction.amount
            // Full width, as tall as its text.
            contentLayout.addView(
                row,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun configureEliteBoxInfo(viewBinding: WidgetOrderFooterBinding) {
        // Title and body are set even when hidden; OrderFooterUI leaves both empty then.
        viewBinding.eliteBoxInfoWidget.isVisible = uiState.eliteBoxInfo.display
        viewBinding.eliteBoxInfoWidget.title = uiState.eliteBoxInfo.title
        viewBinding.eliteBoxInfoWidget.body = uiState.eliteBoxInfo.body
    }

    private fun configureCancelOrderSection(viewBinding: WidgetOrderFooterBinding) {
        viewBinding.cancelOrderSection.isVisible = uiState.displayCancelOrderSection
        // The listener is set even while the section is hidden; it can fire only once the state
        // shows it.
        viewBinding.cancelOrderButton.setOnClickListener {
            action(Action.TapOnCancelOrderButton)
        }
    }

    private fun configureReturnSection(viewBinding: WidgetOrderFooterBinding) {
        viewBinding.rmaSectionView.isVisible = uiState.displayReturnSection
        viewBinding.createRMAButton.setOnClickListener {
            action(Action.TapOnCreateReturn)
        }
        // ORs the underline into the existing flags instead of replacing them; repeating it on
        // every bind changes nothing.
        viewBinding.rmaFaqTextView.paintFlags = viewBinding.rmaFaqTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The whole FAQ section is the tap target, not only its text.
        viewBinding.rmaFaqSectionView.setOnClickListener {
            action(Action.TapOnReturnAndExchangesFAQ)
        }
    }
}
