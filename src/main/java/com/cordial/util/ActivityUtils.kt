/*
 * Makes the status bar transparent and lays the activity's content out beneath it, with the stable
 * flag keeping insets steady.
 */
package com.cordial.util

import android.app.Activity
import android.graphics.Color
import android.view.View

object ActivityUtils {
    fun setStatusBarTransparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
