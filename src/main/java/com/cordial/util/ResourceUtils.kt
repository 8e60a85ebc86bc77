/*
 * getIdentifier returns 0 when the app's package has no raw resource of that name.
 */
package com.cordial.util

import android.content.Context

object ResourceUtils {
    fun isRawResourceExists(context: Context, name: String) =
        context.resources.getIdentifier(name, "raw", context.packageName) != 0
}
