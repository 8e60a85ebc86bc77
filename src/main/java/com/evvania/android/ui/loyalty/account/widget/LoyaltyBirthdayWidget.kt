/*
 * A frame layout that draws itself from a LoyaltyBirthdayUIState. It hides completely when display
 * is false, and otherwise shows either the birthday entry content or the confirmation banner.
 */
package com.evvania.android.ui.loyalty.account.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evvania.android.databinding.WidgetLoyaltyBirthdayBinding

class LoyaltyBirthdayWidget constructor(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    private var binding: WidgetLoyaltyBirthdayBinding = WidgetLoyaltyBirthdayBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * displayConfirmation chooses exactly one of the entry content and the banner. Each call
     * replaces the button's previous listener.
     */
    fun configure(uiState: LoyaltyBirthdayUIState,
                  action: () -> Unit) {
        // Widget Visibility
        visibility = if (uiState.display) VISIBLE else GONE

        // Data Add State
        binding.contentLayout.visibility = if (!uiState.displayConfirmation) VISIBLE else GONE

        // Data Confirmation State
        binding.confirmationBannerWidget.visibility =
            if (uiState.displayConfirmation) VISIBLE else GONE

        binding.addBirthdayButton.setOnClickListener {
            action()
        }
    }
}
