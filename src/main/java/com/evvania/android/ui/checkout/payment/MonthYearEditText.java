/*
 * Splits the typed expiry into a month and a year after dropping every non-digit, and hands both
 * to DateValidator, marking the field invalid when the check fails.
 */
package com.evvania.android.ui.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.evvania.android.R;
import com.evvania.android.interfaces.CardFormInterface;
import com.evvania.android.widget.AMEditText;

/**
 * Card expiry field: the month and the two-digit year typed as digits, e.g. "0427" for April 2027.
 */
public class MonthYearEditText extends AMEditText {
    private CardFormInterface listener;

    public MonthYearEditText(Context context) {
        super(context);
    }

    public MonthYearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CardFormInterface listener) {
        this.listener = listener;
    }

    private String getDigits() {
        return getText().toString().replaceAll("[^0-9]", "");
    }

    public String getMonth() {
        String digits = getDigits();
        // With two digits or fewer, the whole string is the month; for example, "4" gives month
        // "4" and an empty year.
        return digits.length() > 2 ? digits.substring(0, 2) : digits;
    }

    public String getYear() {
        String digits = getDigits();
        // Everything after the first two digits, so "04/2027" gives "2027" and "0427" gives "27";
        // the length is not limited here.
        return digits.length() > 2 ? digits.substring(2) : "";
    }

    @Override
    public boolean isValid() {
        boolean valid = DateValidator.isValid(getMonth(), getYear());
        setInvalidField(!valid);
        return valid;
    }

    public String getInvalidReason() {
        return getContext().getString(R.string.invalid_card_expire_date);
    }
}
