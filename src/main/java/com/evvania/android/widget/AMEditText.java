/*
 * An EditText that counts as valid when its text is not blank after trimming, and that marks a
 * failure with the custom state_invalid drawable state so a state-list background can show it.
 * isValid and reset both go through setInvalidField, which refreshes the drawable state so that
 * onCreateDrawableState adds or drops the flag.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvania.android.R;
import com.evvania.android.interfaces.ValidateFieldInterface;

public class AMEditText extends AppCompatEditText implements ValidateFieldInterface {

    private static final int[] STATE_INVALID_FIELD = {R.attr.state_invalid};

    private boolean isInvalid;

    public AMEditText(Context context) {
        this(context, null);
    }

    public AMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInvalidField(boolean invalidField) {
        isInvalid = invalidField;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Extra slots are reserved so the invalid state can be merged into the array that super
        // returns.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
        if (isInvalid) {
            mergeDrawableStates(drawableState, STATE_INVALID_FIELD);
        }
        return drawableState;
    }

    @Override
    public boolean isValid() {
        boolean valid = !TextUtils.isEmpty(getText().toString().trim());
        setInvalidField(!valid);
        return valid;
    }

    @Override
    public void reset() {
        setText("");
        setInvalidField(false);
    }
}
