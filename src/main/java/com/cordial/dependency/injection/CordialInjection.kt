/*
 * Builds each SDK service on first use and keeps that one instance for the life of this object;
 * Kotlin's lazy constructs a value on first access, under a lock by default. Services that take
 * this object reach the others through it. So services are built in the order they are first
 * accessed, and none has to be set up ahead of another.
 */
package com.cordial.dependency.injection

import android.content.Context
import com.cordial.feature.inappmessage.display.InAppMessageDisplayUseCase
import com.cordial.feature.inappmessage.display.InAppMessagesToDelete
import com.cordial.feature.sdksecurity.SDKSecurityUseCase
import com.cordial.storage.db.CacheManager
import com.cordial.storage.db.CordialDB
import com.cordial.storage.db.dao.contactlogout.ContactLogoutDBHelper
import com.cordial.storage.db.dao.inboxmessage.inboxmessagecontent.InboxMessageContentDBHelper
import com.cordial.storage.db.dao.contactcart.ContactCartDBHelper
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import com.cordial.storage.preferences.Preferences

/**
 * The SDK's dependencies for one application context; the use cases take what they need from it.
 */
class CordialInjection(val context: Context) {
    val preferences by lazy { Preferences(context) }
    internal val dataBase by lazy { CordialDB(context) }
    val cacheManager by lazy { CacheManager(this) }
    val sdkSecurityUseCase by lazy { SDKSecurityUseCase(this) }
    val contactLogoutDao by lazy { ContactLogoutDBHelper() }
    val contactCartDao by lazy { ContactCartDBHelper() }
    internal val inboxMessageContentDao by lazy { InboxMessageContentDBHelper() }
    val requestCache by lazy { RequestCacheDBHelper() }
    val inAppMessageDisplayUseCase by lazy { InAppMessageDisplayUseCase(this) }
    /**
     * Wraps the same Preferences instance as the preferences member, so both read and write one
     * store.
     */
    val inAppMessagesToDelete by lazy { InAppMessagesToDelete(preferences) }
}
