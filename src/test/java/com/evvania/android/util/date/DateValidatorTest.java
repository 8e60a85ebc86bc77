/*
 * Checks that DateValidator accepts a string only when it is a real calendar date matching the
 * formatter's whole pattern, and that it leaves the formatter unchanged.
 */
package com.evvania.android.util.date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvania.android.util.AMTimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;

public class DateValidatorTest {

    @Test
    public void onlyRealDatesInTheWholePatternPass() {
        SimpleDateFormat birthDate = AMTimeUtils.getBirthDateFormatter();
        // 2000 is a leap year and 2001 is not, so only the first 29 February passes.
        assertTrue(DateValidator.isValid(birthDate, "2000-02-29"));
        assertFalse(DateValidator.isValid(birthDate, "2001-02-29"));
        assertFalse(DateValidator.isValid(birthDate, "2000-13-01"));
        assertFalse(DateValidator.isValid(birthDate, "2000-01-01x"));
        assertFalse(DateValidator.isValid(birthDate, ""));
        // The caller's formatter stays lenient.
        assertTrue(birthDate.isLenient());
    }
}
