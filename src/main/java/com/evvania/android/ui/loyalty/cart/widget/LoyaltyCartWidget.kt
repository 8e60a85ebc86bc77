/*
 * A frame layout that shows the estimated loyalty points line from LoyaltyCartUIState. The points
 * count is bold, and a tap anywhere on the line runs the caller's action.
 */
package com.evvania.android.ui.loyalty.cart.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyCartBinding
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.textview.withTrailingIcon

class LoyaltyCartWidget constructor(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    private var binding: WidgetLoyaltyCartBinding = WidgetLoyaltyCartBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun configure(uiState: LoyaltyCartUIState,
                  action: () -> Unit) {
        // Widget Visibility
        visibility = if (uiState.display) VISIBLE else GONE

        // Info Icon
        binding.textView.withTrailingIcon(iconRes = R.drawable.ic_info, iconSizeRes = R.dimen.icon_sm)

        // Info Text
        TextDecorator.decorate(binding.textView, uiState.infoLabel)
            .setTextStyle(Typeface.BOLD, uiState.numberOfPointsLabel)
            .makeTextClickable({ _, _ -> action() }, false, uiState.infoLabel)
            .build()
    }
}
