/*
 * Wraps a TextInputLayout that holds an AutoCompleteTextView as a pick-only dropdown field. The
 * properties forward error, hint and text to the inflated views. setAdapter makes the field
 * non-typable and opens the list on tap, and a selection is reported through
 * setOnItemClickListener.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ListAdapter
import com.evvania.android.databinding.WidgetMaterialDropdownBinding
import com.google.android.material.textfield.TextInputLayout

class MaterialDropDownWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var error: CharSequence?
        get() = binding.textInputLayout.error
        set(value) {
            binding.textInputLayout.error = value
        }

    var hint: CharSequence?
        get() = binding.textInputLayout.hint
        set(value) {
            binding.textInputLayout.hint = value
        }

    /**
     * Setting text passes false for filtering, so assigning a value does not refilter or open the
     * dropdown. Reading returns the current text as a String.
     */
    var text: CharSequence?
        get() = binding.autoCompleteTextView.text.toString()
        set(value) = binding.autoCompleteTextView.setText(value, false)

    val textInputLayout: TextInputLayout
    val editText: EditText?
    private lateinit var binding: WidgetMaterialDropdownBinding

    init {
        binding = WidgetMaterialDropdownBinding.inflate(LayoutInflater.from(context), this)
        textInputLayout = binding.textInputLayout
        editText = binding.textInputLayout.editText
    }

    fun <T> setAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        binding.autoCompleteTextView.setAdapter(adapter)
        // A null key listener blocks keyboard input, so a value can only come from the adapter
        // list.
        binding.autoCompleteTextView.setKeyListener(null)
        binding.autoCompleteTextView.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }
    }

    fun setErrorEnabled(enabled: Boolean) {
        binding.textInputLayout.isErrorEnabled = enabled
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) = binding.autoCompleteTextView.setOnItemClickListener(listener)

    fun clearError() {
        error = ""
        setErrorEnabled(false)
    }
}
