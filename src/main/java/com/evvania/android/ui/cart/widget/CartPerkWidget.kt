/*
 * Sets the title and subtitle of a perk row from the title and subtitle XML attributes declared in
 * the CartPerkWidget styleable, read once while the view is constructed.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartPerkBinding

class CartPerkWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var binding: WidgetCartPerkBinding = WidgetCartPerkBinding.inflate(LayoutInflater.from(context), this)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CartPerkWidget)
        // getString returns null when the attribute is absent in XML, which leaves that TextView
        // with empty text.
        val title = a.getString(R.styleable.CartPerkWidget_title)
        val subtitle = a.getString(R.styleable.CartPerkWidget_subtitle)

        binding.titleTextView.text = title
        binding.subtitleTextView.text = subtitle

        // The TypedArray has to be recycled after the values are read out, and it must not be used
        // afterwards.
        a.recycle()
    }
}
