/*
 * Wraps a top navigation widget as a Groupie row. It hands the widget the list of navigation item
 * states and passes the Int the widget reports on selection to the supplied callback.
 */
package com.evvania.android.ui.loyalty.missions.dashboard.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyMissionsHeaderBinding
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyMissionsHeaderWidget(
    private val topNavigationItems: List<NavigationItemUIState>,
    private val action: (Int) -> Unit
) : BindableItem<WidgetLoyaltyMissionsHeaderBinding>() {

    override fun bind(viewBinding: WidgetLoyaltyMissionsHeaderBinding, position: Int) {
        // configure runs again on every bind, so a recycled view always gets this row's items and
        // callback.
        viewBinding.topNavigationWidget.configure(topNavigationItems) {
            action(it)
        }
    }

    override fun getId(): Long {
        // The id comes from the class name, so every header instance counts as the same adapter
        // item.
        return LoyaltyMissionsHeaderWidget::class.java.simpleName.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_loyalty_missions_header
    }

    override fun initializeViewBinding(view: View): WidgetLoyaltyMissionsHeaderBinding {
        return WidgetLoyaltyMissionsHeaderBinding.bind(view)
    }
}
