/*
 * Takes the first cached in-app message row, deletes it and opens InAppMessageActivity with its
 * JSON. The activity calls back here when it finishes, so messages show one after another.
 */
package com.cordial.feature.inappmessage.display

import android.content.Intent
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.inappmessage.ui.activity.InAppMessageActivity
import com.cordial.lifecycle.AppLifecycleHandler
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper

/**
 * Shows the oldest cached in-app message while the app is in the foreground; the message then
 * leaves the cache.
 */
class InAppMessageDisplayUseCase(private val injection: CordialInjection) {

    fun fetchInAppMessageFromCache() {
        // In the background nothing is read or deleted, so the messages stay cached.
        if (!AppLifecycleHandler.isAppInForeground()) return
        val cache = injection.requestCache
        cache.getAll(RequestCacheDBHelper.IN_APP_MESSAGE) { rows ->
            val (id, json) = rows.firstOrNull() ?: return@getAll
            // The activity starts only after the row is deleted, so the next call reads the
            // following row.
            cache.delete(listOf(id)) {
                val intent = Intent(injection.context, InAppMessageActivity::class.java)
                    .putExtra(InAppMessageActivity.EXTRA_MESSAGE, json)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // FLAG_ACTIVITY_NEW_TASK is needed because the injection's context need not be an
                // Activity.
                injection.context.startActivity(intent)
            }
        }
    }
}
