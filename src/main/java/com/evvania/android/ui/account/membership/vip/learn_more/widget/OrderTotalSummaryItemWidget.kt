/*
 * A RelativeLayout row that inflates its own layout and exposes only its title TextView, so
 * callers such as VipSavingsWidget set the row's text and styling themselves.
 */
package com.evvania.android.ui.account.membership.vip.learn_more.widget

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
     * Passing this as the parent attaches the inflated views to this widget during construction.
     */
    private val binding =
        WidgetOrderTotalSummaryItemBinding.inflate(LayoutInflater.from(context), this)

    fun titleTextView(): TextView {
        return binding.titleTextView
    }

}
