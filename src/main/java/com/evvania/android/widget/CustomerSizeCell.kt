/*
 * Shows one size option as a dropdown. The option's name is the hint, its values are the choices
 * and its current selection is the text. A picked value is written back into the same
 * `SizeOptionModel` instance the caller passed in.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.evvania.android.R
import com.evvania.android.data.SizeOptionModel
import kotlinx.android.synthetic.main.view_customer_size_cell.view.*

class CustomerSizeCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_customer_size_cell, this)
    }

    fun setSize(size: SizeOptionModel) {
        dropDownWidget.hint = size.name
        dropDownWidget.setAdapter(ArrayAdapter(getContext(), R.layout.simple_spinner_dropdown_item, size.values))
        dropDownWidget.text = size.selectedValue
        dropDownWidget.setOnItemClickListener { _, _, position, _ ->
            size.selectedValue = size.values[position] as String
        }
    }
}
