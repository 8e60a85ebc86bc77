/*
 * Keeps the tapped message ids as one comma-joined string in preferences, read and rewritten whole
 * on each change.
 */
package com.cordial.feature.inappmessage.display

import com.cordial.storage.preferences.PreferenceKeys
import com.cordial.storage.preferences.Preferences

/**
 * The in-app messages whose related push notification was tapped; they are not shown.
 */
class InAppMessagesToDelete(private val preferences: Preferences) {

    /**
     * A missing value gives an empty list, and empty items between commas are dropped.
     */
    fun getAll(): List<String> =
        preferences.getString(PreferenceKeys.IN_APP_MESSAGES_TO_DELETE)?.split(",")
            ?.filter { it.isNotEmpty() }.orEmpty()

    fun add(mcID: String) = save(getAll() + mcID)

    fun removeInAppMessageToDelete(mcID: String) = save(getAll() - mcID)

    /**
     * distinct stops an id from being stored twice: adding b to a,b still stores a,b.
     */
    private fun save(mcIDs: List<String>) =
        preferences.put(PreferenceKeys.IN_APP_MESSAGES_TO_DELETE, mcIDs.distinct().joinToString(","))
}
