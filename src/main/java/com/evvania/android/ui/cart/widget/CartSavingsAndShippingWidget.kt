/*
 * Renders the savings-and-shipping banner as a list item from a CartSavingsAndShippingUIState: a
 * highlight tag, a savings line and a shipping line. Both labels contain <b> markup and are parsed
 * with HtmlCompat before display. The savings line carries fixed icons and the click callback,
 * while the shipping line's leading icon comes from the state. The widget does not read the
 * state's top-level display flag.
 */
package com.evvania.android.ui.cart.widget

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartSavingsAndShippingBinding
import com.evvania.android.widget.textview.withLeadingIcon
import com.evvania.android.widget.textview.withTrailingIcon
import com.xwray.groupie.viewbinding.BindableItem

class CartSavingsAndShippingWidget(
    private val uiState: CartSavingsAndShippingUIState,
    private val action: () -> Unit
) : BindableItem<WidgetCartSavingsAndShippingBinding>() {

    /**
     * The id comes from the binding class's hashCode, so it is the same for every instance.
     */
    override fun getId(): Long = WidgetCartSavingsAndShippingBinding::class.java.hashCode().toLong()
    override fun getLayout(): Int = R.layout.widget_cart_savings_and_shipping
    override fun initializeViewBinding(view: View) = WidgetCartSavingsAndShippingBinding.bind(view)

    override fun bind(viewBinding: WidgetCartSavingsAndShippingBinding, position: Int) = with(viewBinding) {
        configureHighlightLabel()
        configureSavingsSection(uiState.savingsState)
        configureShippingSection(uiState.shippingState)
    }

    private fun WidgetCartSavingsAndShippingBinding.configureHighlightLabel() {
        highlightTagWidget.text = uiState.highlightLabel
    }

    private fun WidgetCartSavingsAndShippingBinding.configureSavingsSection(savingsState: CartSavingsUIState) {
        savingsTextView.isVisible = savingsState.display
        savingsTextView.withLeadingIcon(R.drawable.ic_sparkle_fill, R.dimen.icon_sm)
        savingsTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.icon_sm)
        // Tapping anywhere on the savings line, including the info icon, calls action. The
        // listener is attached even when the line is hidden.
        savingsTextView.setOnClickListener { action() }
        // Compact mode renders the <b> segments as bold text.
        savingsTextView.text = HtmlCompat.fromHtml(savingsState.label, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun WidgetCartSavingsAndShippingBinding.configureShippingSection(shippingState: CartShippingUIState) {
        shippingTextView.withLeadingIcon(shippingState.iconResource, R.dimen.icon_sm)
        shippingTextView.text = HtmlCompat.fromHtml(shippingState.label, HtmlCompat.FROM_HTML_MODE_COMPACT)
        shippingTextView.isVisible = shippingState.display
    }
}
