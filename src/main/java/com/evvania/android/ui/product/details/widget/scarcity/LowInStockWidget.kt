/*
 * Inflates the low-stock layout into this ConstraintLayout at construction; it has no methods, so
 * what it shows comes only from that layout resource.
 */
package com.evvania.android.ui.product.details.widget.scarcity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvania.android.databinding.WidgetLowInStockBinding

class LowInStockWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: WidgetLowInStockBinding = WidgetLowInStockBinding.inflate(LayoutInflater.from(context), this)
}
