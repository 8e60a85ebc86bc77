/*
 * Shows a label and a value in two text views. Both share one text appearance, taken from the
 * view's XML attribute once at inflation, and `setColor` recolors both together.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.evvania.android.R
import kotlinx.android.synthetic.main.view_multi_textview.view.*

class MultiTextView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    // A style resource id read from the first styleable attribute, defaulting to
    // `TextAppearance_Body_Primary`.
    @StyleRes private val textStyle: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.view_multi_textview, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiTextView)
        textStyle = typedArray.getResourceId(0, R.style.TextAppearance_Body_Primary)
        typedArray.recycle()

        setupTextStyle(textStyle)
    }

    fun setLabelAndValue(label: String?, value: String?) {
        labelTextView.text = label
        valueTextView.text = value
    }

    private fun setupTextStyle(@StyleRes textStyle: Int) {
        labelTextView.setTextAppearance(textStyle)
        valueTextView.setTextAppearance(textStyle)
    }

    // Overrides any color the text appearance set. Because the appearance is applied only in init,
    // a color set here is not reset later by this class.
    fun setColor(@ColorInt color: Int) {
        labelTextView.setTextColor(color)
        valueTextView.setTextColor(color)
    }
}
