package com.evvania.android.util

import android.content.Context
import android.content.res.Configuration

/**
 * True when the app is currently shown in the dark (night) theme.
 */
fun nightModeEnabled(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
