/*
 * A list row that renders a LoyaltyPointsHeaderUIState as a tier title, a points subtitle, an
 * expiring-points banner and the pending-points card. Taps on the banner or on the card are
 * reported through action as an Action value, and the response is left to whoever built the row.
 */
package com.evvania.android.ui.loyalty.points.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyPointsHeaderItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyPointsHeaderWidget(
    private val uiState: LoyaltyPointsHeaderUIState,
    val action: (Action) -> Unit
) : BindableItem<WidgetLoyaltyPointsHeaderItemBinding>() {

    override fun bind(viewBinding: WidgetLoyaltyPointsHeaderItemBinding, position: Int) {
        viewBinding.titleTextView.text = uiState.title
        viewBinding.subtitleTextView.text = uiState.subtitle

        // Expiring points
        viewBinding.expiringPointsBannerWidget.isVisible = uiState.displayExpiringPoints
        // The text and listener are bound whether or not the banner is visible, so visibility
        // alone decides whether it shows.
        viewBinding.expiringPointsBannerWidget.body = uiState.expiringPointsLabel
        viewBinding.expiringPointsBannerWidget.setOnClickListener {
            action(Action.ExpiringPointsInfoTap)
        }

        // Pending points
        viewBinding.pendingPointsWidget.isVisible = uiState.displayPendingPoints
        // The pending card gets its items and tap handler again on every bind, replacing those
        // from any earlier bind of this view.
        viewBinding.pendingPointsWidget.configure(uiState.pendingPoints) {
            action(Action.PendingPointsInfoTap)
        }
    }

    override fun initializeViewBinding(view: View): WidgetLoyaltyPointsHeaderItemBinding {
        return WidgetLoyaltyPointsHeaderItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_loyalty_points_header_item
    }

    /**
     * One value per tappable element, which lets the caller tell the banner apart from the pending
     * card.
     */
    sealed class Action {
        object ExpiringPointsInfoTap : Action()
        object PendingPointsInfoTap : Action()
    }
}
