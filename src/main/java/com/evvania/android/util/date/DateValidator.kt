package com.evvania.android.util.date

import java.text.ParsePosition
import java.text.SimpleDateFormat

/**
 * Checks that a date string is a real date in the formatter's pattern.
 */
object DateValidator {

    /**
     * True when the whole string parses strictly with the formatter: "2000-02-30" (no such day),
     * "2000-13-01" and "2000-1-1x" are rejected. The formatter is left as it was.
     */
    @JvmStatic
    fun isValid(formatter: SimpleDateFormat, date: String): Boolean {
        val strict = formatter.clone() as SimpleDateFormat
        strict.isLenient = false
        val position = ParsePosition(0)
        return strict.parse(date, position) != null && position.index == date.length
    }
}
