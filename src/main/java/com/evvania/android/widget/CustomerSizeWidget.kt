/*
 * Shows one customer size as a drop-down whose hint is the size name and whose options are the
 * labels of its values, and writes the user's choice back into the CustomerSize object. Each call
 * to setSize rebuilds the adapter and replaces the click listener.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.evvania.android.R
import com.evvania.android.data.customer.CustomerSize
import com.evvania.android.databinding.WidgetCustomerSizeBinding

class CustomerSizeWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: WidgetCustomerSizeBinding

    init {
        binding = WidgetCustomerSizeBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setSize(
        size: CustomerSize,
        displayError: Boolean
    ) {
        binding.dropDownWidget.hint = size.name
        val adapterValues = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, size.values.map { it.label })
        binding.dropDownWidget.setAdapter(adapterValues)

        val value = size.selectedValue?.label ?: ""
        binding.dropDownWidget.text = value

        // The error shows only when it is requested and nothing is selected; otherwise any earlier
        // error is cleared.
        if (displayError && (value.isEmpty())) {
            binding.dropDownWidget.error = "Please select size"
        } else {
            binding.dropDownWidget.clearError()
        }

        // Adapter positions match size.values, because the adapter was built from that same list
        // in the same order; picking an item also clears the error.
        binding.dropDownWidget.setOnItemClickListener { _, _, position, _ ->
            size.selectedValue = size.values[position]
            binding.dropDownWidget.clearError()
        }
    }

}
