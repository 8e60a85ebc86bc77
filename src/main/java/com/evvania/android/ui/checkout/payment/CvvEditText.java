/*
 * Validates a security code field by its text alone, and flags the field through setInvalidField
 * when the check fails.
 */
package com.evvania.android.ui.checkout.payment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.evvania.android.R;
import com.evvania.android.widget.AMEditText;

/**
 * Card security code field: three or four digits.
 */
public class CvvEditText extends AMEditText {

    public CvvEditText(Context context) {
        super(context);
    }

    public CvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isValid() {
        String cvv = getText().toString();
        // Example: "123" and "1234" pass; "12", "12a" or an empty field fail, since the text must
        // be digits of length three or four.
        boolean valid = TextUtils.isDigitsOnly(cvv) && (cvv.length() == 3 || cvv.length() == 4);
        setInvalidField(!valid);
        return valid;
    }

    public String getInvalidReason() {
        return getContext().getString(R.string.invalid_card_cvv);
    }
}
