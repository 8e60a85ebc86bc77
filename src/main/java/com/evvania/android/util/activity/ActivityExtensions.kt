/*
 * Extension helpers for activities. They check that an intent has a handler, install a toolbar as
 * the action bar with a formatted title, and decide whether to prompt for notification permission
 * from a stored flag and the system's rationale hint.
 */
package com.evvania.android.util.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.evvania.android.util.TextFormatUtils

/**
 * True when at least one activity matches the intent with the default-category filter, so starting
 * it has a handler.
 */
fun Activity.canResolveIntent(intent: Intent) =
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar,
    title: String? = "",
    @DrawableRes homeIcon: Int? = null
) {
    // Must run before the supportActionBar calls below, which find no bar until one is set here.
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    homeIcon?.let { supportActionBar?.setHomeAsUpIndicator(it) }
    supportActionBar?.title = TextFormatUtils.getSpannableTitle(title)
}

fun AppCompatActivity.setupTitle(title: String?) {
    supportActionBar?.title = TextFormatUtils.getSpannableTitle(title)
}

fun Activity.notificationsPermissionCanBeRequested(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false

    // The flag is read and then cleared, so on Android 13+ only the first call can get true from
    // it. Later calls depend only on whether the system says to show a rationale.
    val shouldAsk = PreferenceManager.getDefaultSharedPreferences(this)
        .getBoolean("request_notification_permission", true)
    PreferenceManager.getDefaultSharedPreferences(this).edit()
        .putBoolean("request_notification_permission", false)
        .apply()
    return shouldAsk || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
}
