/*
 * Inflates the product promotion layout into this LinearLayout and exposes its icon, offer text
 * and additional info text views, so the caller fills them in directly; the widget sets no content
 * of its own.
 */
package com.evvania.android.ui.product.details.widget.promo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvania.android.databinding.WidgetProductPromotionBinding

class ProductPromotionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = WidgetProductPromotionBinding.inflate(LayoutInflater.from(context), this)

    val icon: ImageView
        get() = binding.promoIcon

    val offerTextView: TextView
        get() = binding.promoTextView

    val additionalInfoTextView: TextView
        get() = binding.additionalInfoTextView
}
