/*
 * Displays the empty-cart state by having its embedded order-status animation view show the
 * empty-cart content as soon as the view is inflated.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.databinding.ViewCartEmptyBinding

class CartEmptyView : RelativeLayout {

    private val binding = ViewCartEmptyBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.orderStatusAnimationView.displayEmptyCart()
    }
}
