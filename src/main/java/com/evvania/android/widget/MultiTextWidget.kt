/*
 * A label and value pair that share one text appearance, taken from the first attribute of the
 * MultiTextWidget styleable and defaulting to TextAppearance_Body. Callers then set both texts and
 * one shared color.
 */
package com.evvania.android.widget

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.evvania.android.R
import com.evvania.android.databinding.WidgetMultiTextBinding

class MultiTextWidget(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val binding: WidgetMultiTextBinding
    private val textStyle: Int

    init {
        binding = WidgetMultiTextBinding.inflate(LayoutInflater.from(context), this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiTextWidget)
        // Index 0 is the first attribute listed in the styleable, and the TypedArray must be
        // recycled once it has been read.
        textStyle = typedArray.getResourceId(0, R.style.TextAppearance_Body)
        typedArray.recycle()
        setupTextStyle(textStyle)
    }

    fun setLabelAndValue(label: String?, value: String?) {
        binding.labelTextView.text = label
        binding.valueTextView.text = value
    }

    /**
     * The Spanned overload keeps span styling on the value while the label stays plain text.
     */
    fun setLabelAndValue(label: String?, spannedValue: Spanned) {
        binding.labelTextView.text = label
        binding.valueTextView.text = spannedValue
    }

    private fun setupTextStyle(style: Int) {
        binding.labelTextView.setTextAppearance(style)
        binding.valueTextView.setTextAppearance(style)
    }

    fun setColor(color: Int) {
        binding.labelTextView.setTextColor(color)
        binding.valueTextView.setTextColor(color)
    }
}
