/*
 * Shows the VIP amount saved as rounded currency in a vertical layout, or hides itself when the
 * state says not to display it.
 */
package com.evvania.android.ui.account.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetAccountVipSavingsBinding
import com.evvania.android.util.PriceFormatUtils

class AccountVipSavingsWidget @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet?)
    : LinearLayout(ctx, attributeSet) {

    private var binding = WidgetAccountVipSavingsBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        orientation = VERTICAL
    }

    fun configure(uiState: AccountVipSavingsUIState) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE
        // The text is set even when the view is hidden, so it always holds the latest amount.
        binding.amountSavedTextView.text = PriceFormatUtils.withCurrencyRounded(uiState.amount)
    }
}
