/*
 * Binds a fixed icon drawable, title and subtitle into a single Groupie row. All values come from
 * the constructor and are set again on every bind.
 */
package com.evvania.android.ui.loyalty.missions.dashboard.widget

import android.view.View
import androidx.annotation.DrawableRes
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyMissionsEmptyBinding
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyMissionsEmptyWidget(
    @DrawableRes private val icon: Int,
    private val title: String,
    private val subtitle: String
) : BindableItem<WidgetLoyaltyMissionsEmptyBinding>() {

    override fun bind(viewBinding: WidgetLoyaltyMissionsEmptyBinding, position: Int) {
        with(viewBinding) {
            imageView.setImageResource(icon)
            titleTextView.text = title
            subtitleTextView.text = subtitle
        }
    }

    override fun getId(): Long {
        // The id comes from the class name, so every instance shares one id. The adapter sees any
        // two of these rows as the same item and compares only their contents.
        return LoyaltyMissionsEmptyWidget::class.java.simpleName.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_loyalty_missions_empty
    }

    override fun initializeViewBinding(view: View): WidgetLoyaltyMissionsEmptyBinding {
        return WidgetLoyaltyMissionsEmptyBinding.bind(view)
    }
}
