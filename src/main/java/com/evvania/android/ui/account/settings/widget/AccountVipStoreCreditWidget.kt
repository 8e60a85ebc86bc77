/*
 * Card that shows a VIP store credit amount. configure shows or hides the whole card from the UI
 * state, writes the amount through the rounded currency formatter and wires the learn-more button
 * to the given callback.
 */
package com.evvania.android.ui.account.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetAccountVipStoreCreditBinding
import com.evvania.android.util.PriceFormatUtils
import com.google.android.material.card.MaterialCardView

class AccountVipStoreCreditWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding: WidgetAccountVipStoreCreditBinding =
        WidgetAccountVipStoreCreditBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Calling configure again replaces the earlier click listener instead of adding a second one.
     */
    fun configure(uiState: AccountVipStoreCreditUIState, action: () -> Unit) {
        isVisible = uiState.display
        binding.storeCreditAmountTextView.text = PriceFormatUtils.withCurrencyRounded(uiState.amount)
        binding.learnMoreButton.setOnClickListener { action() }
    }
}
