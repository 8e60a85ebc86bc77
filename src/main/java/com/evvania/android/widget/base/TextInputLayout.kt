/*
 * Adds an extension that clears a TextInputLayout's error as soon as its text changes, so a
 * validation message goes away while the user edits.
 */
package com.evvania.android.widget.base

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.addClearErrorTextWatcher() {
    // Nothing is attached when the layout has no edit text.
    editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            error = ""
            // Disabling the error hides the error view as well as clearing its text.
            isErrorEnabled = false
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    })
}
