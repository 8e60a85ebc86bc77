/*
 * Cart footer view that shows the shopping policy text, formatted with the VIP charge amount, and
 * a feedback line whose link text is bold and clickable. Callers set it up through configure,
 * which can be called again to refresh both parts.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartLegalDisclaimerBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextDecorator

class CartLegalDisclaimerWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The layout is inflated with this view as its parent, so its children sit directly inside
     * this vertical LinearLayout.
     */
    private val binding = WidgetCartLegalDisclaimerBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorBackgroundSubtle))
    }

    fun configure(showShoppingPolicy: Boolean, vipChargeAmount:String, action: () -> Unit) {
        binding.shoppingPolicyTextView.visibility = if (showShoppingPolicy) View.VISIBLE else View.GONE
        binding.shoppingPolicyTextView.text = context.getString(R.string.shopping_policy, vipChargeAmount)
        configureFeedbackSection(action)
    }

    private fun configureFeedbackSection(function: () -> Unit) {
        // Only the link substring is styled and made clickable; the click handler discards its
        // arguments and runs the supplied callback.
        TextDecorator.decorate(binding.feedbackTextView, context.getString(R.string.send_feedback_disclaimer))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.send_feedback_disclaimer_link))
            .makeTextClickable({ _, _ -> function() }, true, context.getString(R.string.send_feedback_disclaimer_link))
            .build()
    }

}
