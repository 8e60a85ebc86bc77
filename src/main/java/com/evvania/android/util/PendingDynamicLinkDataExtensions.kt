/*
 * Detects repeat handling of one dynamic link by comparing its click timestamp with the one last
 * stored in the default shared preferences.
 */
package com.evvania.android.util

import android.content.Context
import android.preference.PreferenceManager
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/***
 * This works because a PendingDynamicLinkData has a `clickTimestamp`
 */
fun PendingDynamicLinkData.consumed(context: Context): Boolean {
    // A stored 0 means nothing has been saved yet, and a link whose timestamp is 0 or negative is
    // never reported as consumed.
    val consumed = clickTimestamp > 0 && getDynamicLinkClickTimeStamp(context) == clickTimestamp
    // The timestamp is saved on every call, so the first call for a click returns false and each
    // later call with the same timestamp returns true.
    saveDynamicLinkClickTimeStamp(clickTimestamp, context)
    return consumed
}

private fun saveDynamicLinkClickTimeStamp(timestamp: Long, context: Context) {
    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    defaultSharedPreferences.edit().putLong("dynamicLinkClickTimeStamp", timestamp).apply()
}

private fun getDynamicLinkClickTimeStamp(context: Context): Long {
    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    return defaultSharedPreferences.getLong("dynamicLinkClickTimeStamp", 0)
}
