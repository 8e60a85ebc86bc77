/*
 * Inflates its layout into a RelativeLayout and keeps only the binding, with no methods or
 * configuration of its own.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.evvania.android.databinding.WidgetCartEvvaNiaCaresBinding

class CartEvvaNiaCaresWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {
    private var binding = WidgetCartEvvaNiaCaresBinding.inflate(LayoutInflater.from(context), this)
}
