/*
 * A card that either hides itself while points load or shows the points summary with a progress
 * bar, pending and expiring points, and tap actions. configure picks the branch from the UI state
 * type. The success path also fills the nested progress widget and wires each tappable element to
 * the callback.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyPointsStatusBinding
import com.evvania.android.widget.textview.withTrailingIcon
import com.google.android.material.card.MaterialCardView

class LoyaltyPointsStatusWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = WidgetLoyaltyPointsStatusBinding.inflate(LayoutInflater.from(context), this)

    sealed class Action {
        object PointsHistoryTap : Action()
        object ExpiringPointsInfoTap : Action()
        object PendingPointsInfoTap : Action()
    }

    fun configure(uiState: LoyaltyPointsUIState, action: (Action) -> Unit) {
        when (uiState) {
            is LoyaltyPointsUIState.Success -> displaySuccessState(uiState, action)
            is LoyaltyPointsUIState.Loading -> displayLoadingState()
        }
    }

    private fun displaySuccessState(state: LoyaltyPointsUIState.Success, action: (Action) -> Unit) {
        // This is needed because the loading state sets the card gone; without it, a card hidden
        // once would stay hidden.
        isVisible = true

        binding.run {
            titleTextView.text = state.title
            subtitleTextView.text = state.subtitle
            pointsProgressWidget.configure(state.progressUIState)
            // Listeners are replaced on each configure, so only the latest callback receives taps.
            pointsHistoryTextView.setOnClickListener { action(Action.PointsHistoryTap) }
            pendingPointsTextView.apply {
                // The pending label and the expiring banner are shown or hidden independently,
                // each by its own flag in the state.
                isVisible = state.displayPendingPoints
                text = state.pendingPointsLabel
                withTrailingIcon(R.drawable.ic_info, R.dimen.icon_sm)
                setOnClickListener { action(Action.PendingPointsInfoTap) }
            }
            expiringPointsBannerWidget.apply {
                isVisible = state.displayExpiringPoints
                body = state.expiringPointsLabel
                setOnClickListener { action(Action.ExpiringPointsInfoTap) }
            }
        }
    }

    private fun displayLoadingState() {
        // Gone rather than invisible, so the card takes no space in the layout.
        isGone = true
    }
}
