/*
 * A Spinner whose validation is handed to its adapter. When the adapter implements
 * ValidateFieldInterface, isValid asks the adapter and swaps the background between the normal and
 * error drawables, and reset resets the adapter and restores the normal background. With any other
 * adapter, or with none, isValid returns true and the background is left unchanged.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.evvania.android.R;
import com.evvania.android.interfaces.ValidateFieldInterface;

public class AMSpinner extends AppCompatSpinner implements ValidateFieldInterface {

    public AMSpinner(Context context) {
        super(context);
    }

    public AMSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reset() {
        if (getAdapter() instanceof ValidateFieldInterface) {
            ValidateFieldInterface validationField = (ValidateFieldInterface) getAdapter();
            validationField.reset();
        }
        // The normal background is restored even when the adapter has no validation.
        setBackgroundResource(R.drawable.spinner_bg);
    }

    @Override
    public boolean isValid() {
        if (getAdapter() instanceof ValidateFieldInterface) {
            ValidateFieldInterface validationField = (ValidateFieldInterface) getAdapter();
            boolean valid = validationField.isValid();
            // The error background stays until a later valid check or a reset.
            setBackgroundResource(valid ? R.drawable.spinner_bg : R.drawable.spinner_bg_error);
            return valid;
        }
        return true;
    }
}
