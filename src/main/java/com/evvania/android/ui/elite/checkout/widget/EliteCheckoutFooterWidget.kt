/*
 * Vertical LinearLayout that inflates its footer layout into itself and passes order totals state
 * straight through to the nested totals summary widget.
 */
package com.evvania.android.ui.elite.checkout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetEliteCheckoutFooterBinding
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState

class EliteCheckoutFooterWidget(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(context, attrs) {

    private var binding: WidgetEliteCheckoutFooterBinding

    init {
        // Inflating with this as parent attaches the layout's views as children here, so the
        // binding is ready before any configure call.
        binding = WidgetEliteCheckoutFooterBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    /**
     * Keeps no state of its own; each call only forwards the new totals.
     */
    fun configure(uiState: OrderTotalsSummaryUIState) {
        binding.orderTotalsSummaryWidget.configure(uiState)
    }
}
