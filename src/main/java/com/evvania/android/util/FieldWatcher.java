/*
 * Clears the invalid-field marker on an AMEditText or an AutocompleteAddressTextView as soon as it
 * holds text. Each constructor sets exactly one of the two fields and leaves the other null.
 */
package com.evvania.android.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.evvania.android.widget.AMEditText;
import com.evvania.android.widget.AutocompleteAddressTextView;

public class FieldWatcher implements TextWatcher {

    private AMEditText editText;
    private AutocompleteAddressTextView autocompleteTextView;

    public FieldWatcher(AMEditText editText) {
        this.editText = editText;
    }

    public FieldWatcher(AutocompleteAddressTextView autocompleteTextView) {
        this.autocompleteTextView = autocompleteTextView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text clears the marker; deleting all the text does not set it back.
        if (editText != null && !TextUtils.isEmpty(s)) {
            editText.setInvalidField(false);
        }

        if (autocompleteTextView != null && !TextUtils.isEmpty(s)) {
            autocompleteTextView.setInvalidField(false);
        }
    }
}
