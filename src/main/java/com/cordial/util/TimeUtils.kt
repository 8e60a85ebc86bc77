/*
 * Gives the current time as epoch milliseconds or as a UTC timestamp string. A new
 * SimpleDateFormat is built on every call, so calls from different threads share no formatter.
 */
package com.cordial.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    fun getCurrentTime() = System.currentTimeMillis()

    /** The date in ISO 8601, UTC. */
    fun getTimestamp(date: Date = Date()): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
