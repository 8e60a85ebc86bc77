/*
 * Holds a fixed date-time pattern string with milliseconds and no time-zone part, and hands it to
 * callers.
 */
package com.evvania.android.managers.referral.utils;

import java.text.SimpleDateFormat;

public class DateUtils {

    private static String formatString = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    static {
        new SimpleDateFormat(formatString);
    }

    public static String getFormatString() {
        return formatString;
    }
}
