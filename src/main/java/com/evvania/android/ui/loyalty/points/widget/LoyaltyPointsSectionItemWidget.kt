/*
 * A Groupie list row that shows the loyalty points section layout as inflated, since its bind step
 * sets nothing on the views.
 */
package com.evvania.android.ui.loyalty.points.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyPointsSectionItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyPointsSectionItemWidget : BindableItem<WidgetLoyaltyPointsSectionItemBinding>() {

    override fun getLayout(): Int = R.layout.widget_loyalty_points_section_item

    /**
     * Groupie calls this once per inflated view to create the binding that it later passes to
     * bind.
     */
    override fun initializeViewBinding(view: View): WidgetLoyaltyPointsSectionItemBinding {
        return WidgetLoyaltyPointsSectionItemBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetLoyaltyPointsSectionItemBinding, position: Int) {
    }
}
