/*
 * Row view for one order total line that inflates its title, subtitle and amount TextViews into
 * itself and exposes them through accessors, so callers set the text directly.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvania.android.databinding.WidgetOrderTotalSummaryItemBinding

class OrderTotalSummaryItemWidget(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Assigned in init, before any accessor can be called.
     */
    private var binding: WidgetOrderTotalSummaryItemBinding

    fun titleTextView(): TextView = binding.titleTextView
    fun subtitleTextView(): TextView = binding.subtitleTextView
    fun amountTextView(): TextView = binding.amountTextView

    init {
        binding = WidgetOrderTotalSummaryItemBinding.inflate(LayoutInflater.from(context), this)
    }
}
