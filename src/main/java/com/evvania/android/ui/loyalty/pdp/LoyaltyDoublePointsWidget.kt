/*
 * Renders a tappable badge whose visibility and icon tint come from a
 * LoyaltyDoublePointsWidgetUIState. Callers call configure after inflation, and the click action
 * runs when the whole widget is tapped.
 */
package com.evvania.android.ui.loyalty.pdp

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evvania.android.databinding.WidgetLoyaltyDoublePointsBinding
import com.evvania.android.util.ColorUtils

class LoyaltyDoublePointsWidget(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = WidgetLoyaltyDoublePointsBinding.inflate(LayoutInflater.from(context), this)

    fun configure(uiState: LoyaltyDoublePointsWidgetUIState, action: () -> Unit) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE

        // The tint is a theme attribute resolved against this view's context, so it follows the
        // active theme.
        binding.iconImageView.backgroundTintList = ColorStateList.valueOf(ColorUtils.themeColor(context, uiState.tintColor))

        setOnClickListener {
            action()
        }
    }
}
