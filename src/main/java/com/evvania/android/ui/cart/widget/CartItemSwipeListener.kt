/*
 * Swipe listener for a cart row that recomputes the offer divider's colour on each drag update,
 * from the revealed fraction of the buttons container.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartItemBinding
import com.evvania.android.util.AbstractSwipeListener
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.swipelayout.SwipeLayout

class CartItemSwipeListener(private val viewBinding: WidgetCartItemBinding, private val context: Context) : AbstractSwipeListener() {

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
        super.onUpdate(layout, leftOffset, topOffset)

        // Fade the offer ribbon out as the action buttons are revealed
        val offsetPercent = Math.abs(leftOffset.toFloat() / viewBinding.buttonsContainer.width)
        // Alpha is 1 minus that fraction: a leftOffset of -150 on a 300-pixel container gives 0.5,
        // and a full reveal gives 0.
        viewBinding.verticalDivider.setBackgroundColor(ColorUtils.modifyAlpha(ColorUtils.themeColor(context, R.attr.colorOffer), 1 - offsetPercent))
    }
}
