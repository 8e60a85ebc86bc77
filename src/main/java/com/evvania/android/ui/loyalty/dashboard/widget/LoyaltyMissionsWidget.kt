/*
 * A card whose visibility follows the missions state and whose content area forwards taps to a
 * callback.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetLoyaltyMissionsBinding
import com.google.android.material.card.MaterialCardView

class LoyaltyMissionsWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = WidgetLoyaltyMissionsBinding.inflate(LayoutInflater.from(context), this)

    fun configure(uiState: LoyaltyMissionsUIState, action: () -> Unit) {
        // Hides the whole card when no mission is eligible, so the tap handler set below has no
        // effect until a later state shows it.
        isVisible = uiState.display
        binding.contentLayout.setOnClickListener { action() }
    }
}
