package com.cordial.feature.deeplink

import android.net.Uri

/**
 * A deep link a push notification carries.
 */
class CordialDeepLink(val uri: Uri?)
