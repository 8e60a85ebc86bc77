/*
 * Inflates the tier-pending layout into this vertical LinearLayout. It then shows or hides itself,
 * and sets its text, from a LoyaltyTierPendingUIState.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvania.android.databinding.WidgetLoyaltyTierPendingBinding

class LoyaltyTierPendingWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetLoyaltyTierPendingBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(uiState: LoyaltyTierPendingUIState) {
        // GONE rather than INVISIBLE, so a hidden notice takes no space in the card.
        visibility = if (uiState.display) VISIBLE else GONE
        binding.descriptionTextView.text = uiState.description
    }
}
