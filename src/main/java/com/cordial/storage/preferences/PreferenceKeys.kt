/*
 * Names the keys used with Preferences, such as JWT, which SDKNetwork removes on a 401, so readers
 * and writers share one string per setting.
 */
package com.cordial.storage.preferences

object PreferenceKeys {
    const val IS_CACHED_EVENTS_EMPTY = "IS_CACHED_EVENTS_EMPTY"
    const val JWT = "JWT"
    const val DEVICE_ID = "DEVICE_ID"
    const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    const val PRIMARY_KEY = "PRIMARY_KEY"
    const val IS_LOGGED_IN = "IS_LOGGED_IN"
    const val NOTIFICATION_STATUS = "NOTIFICATION_STATUS"
    const val LAST_IN_APP_TIMESTAMP = "LAST_IN_APP_TIMESTAMP"
    const val IN_APP_MESSAGES_TO_DELETE = "IN_APP_MESSAGES_TO_DELETE"
}
