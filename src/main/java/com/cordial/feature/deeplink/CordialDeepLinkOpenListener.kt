package com.cordial.feature.deeplink

import android.content.Context
import android.net.Uri

/**
 * Opens a deep link from a tapped push notification; onComplete, when given, is called once it
 * is handled.
 */
fun interface CordialDeepLinkOpenListener {
    fun openDeepLink(context: Context, deepLink: CordialDeepLink, fallbackUri: Uri?, onComplete: (() -> Unit)?)
}
