/*
 * Checks a card expiry month and two-digit year against a Calendar that is captured when the class
 * loads. The static isValid delegates to one shared instance. The protected constructor lets a
 * subclass supply a fixed Calendar.
 */
package com.evvania.android.ui.checkout.payment;

import android.text.TextUtils;

import java.util.Calendar;

public class DateValidator {
    /**
     * The Calendar is read but never refreshed, so "now" is the moment the class was initialised.
     */
    private static final DateValidator INSTANCE = new DateValidator(Calendar.getInstance());
    private final Calendar mCalendar;

    @SuppressWarnings("WeakerAccess")
    protected DateValidator(Calendar calendar) {
        mCalendar = calendar;
    }

    public static boolean isValid(String month, String year) {
        return INSTANCE.isValidHelper(month, year);
    }

    protected boolean isValidHelper(String month, String year) {
        if (TextUtils.isEmpty(month)) return false;
        if (TextUtils.isEmpty(year)) return false;

        if (!TextUtils.isDigitsOnly(month) || !TextUtils.isDigitsOnly(year)) return false;

        final int monthInt = Integer.parseInt(month, 10);
        if (monthInt < 1 || monthInt > 12) return false;

        int currentYear = getCurrentTwoDigitYear();

        if (year.length() != 2) return false; // all valid exp. dates are 2 digit years

        final int yearInt = Integer.parseInt(year, 10);

        // For a current year of 95, year 10 gives 100+10-95=15 and passes both checks, while year
        // 20 gives 25 and is rejected.
        if (yearInt == currentYear) return monthInt > getCurrentMonth();

        // a smaller two digit year is only accepted when it wraps into the next century within 20 years
        if (yearInt < currentYear && (100 + yearInt - currentYear) > 20) return false;

        return yearInt <= currentYear + 20;
    }

    private int getCurrentMonth() {
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    private int getCurrentTwoDigitYear() {
        return mCalendar.get(Calendar.YEAR) % 100;
    }
}
