/*
 * A vertical layout showing the user's points against a target, with a tier-colored progress bar.
 * configure copies each label and value from the nested UI state. That state computes the text and
 * the tint attribute once, when it is constructed.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyPointsProgressBinding
import com.evvania.android.util.ColorUtils

class LoyaltyPointsProgressWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = WidgetLoyaltyPointsProgressBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stacks the inflated children top to bottom.
        orientation = VERTICAL
    }

    fun configure(uiState: LoyaltyPointsProgressUIState) {
        binding.run {
            currentPointsTextView.text = uiState.currentPointsLabel
            maxPointsTextView.text = uiState.maxPointsLabel
            // The tint attribute is resolved through the current theme each time configure runs.
            progressBar.setProgressColor(ColorUtils.themeColor(context, uiState.tintColor))
            progressBar.max = uiState.maxPoints
            progressBar.animateProgressTo(uiState.currentPoints)
            progressionPointsTextView.text = uiState.progressionPointsLabel
        }
    }

    data class LoyaltyPointsProgressUIState(private val currentTier: String, val currentPoints: Int, val maxPoints: Int) {
        val currentPointsLabel = "$currentPoints pts"

        val maxPointsLabel = maxPoints.toString()

        /**
         * For example, 70 of 100 points gives "You are 30 points away…", while 100 or more points
         * gives the congratulation text.
         */
        val progressionPointsLabel =
            if (maxPoints - currentPoints > 0) "You are ${maxPoints - currentPoints} points away from getting a $10 Coupon!"
            else "Congrats! You are now eligible for a $10 Coupon!"

        /**
         * This is an attribute id, not a color; it is resolved against the theme in configure.
         * Unknown tiers fall back to the friend color.
         */
        @AttrRes
        val tintColor = when (currentTier) {
            "friend" -> R.attr.colorLoyaltyTierFriend
            "crush" -> R.attr.colorLoyaltyTierCrush
            "lover" -> R.attr.colorLoyaltyTierLover
            "admirer" -> R.attr.colorLoyaltyTierAdmirer
            else -> R.attr.colorLoyaltyTierFriend
        }
    }
}
