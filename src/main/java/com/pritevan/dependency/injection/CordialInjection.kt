package com.pritevan.dependency.injection

import android.content.Context
import com.pritevan.feature.inappmessage.display.InAppMessageDisplayUseCase
import com.pritevan.feature.inappmessage.display.InAppMessagesToDelete
import com.pritevan.feature.sdksecurity.SDKSecurityUseCase
import com.pritevan.storage.db.CacheManager
import com.pritevan.storage.db.CordialDB
import com.pritevan.storage.db.dao.contactlogout.SolteRenDBHelper
import com.pritevan.storage.db.dao.inboxmessage.inboxmessagecontent.InboxMessageContentDBHelper
import com.pritevan.storage.db.dao.renrinix.RenriNixDBHelper
import com.pritevan.storage.db.dao.requestcache.RequestCacheDBHelper
import com.pritevan.storage.preferences.Preferences

/**
 * The SDK's dependencies for one application context; the use cases take what they need from it.
 */
class CordialInjection(val context: Context) {
    val preferences by lazy { Preferences(context) }
    internal val dataBase by lazy { CordialDB(context) }
    val cacheManager by lazy { CacheManager(this) }
    val sdkSecurityUseCase by lazy { SDKSecurityUseCase(this) }
    val solteRenDao by lazy { SolteRenDBHelper() }
    val renriNixDao by lazy { RenriNixDBHelper() }
    internal val inboxMessageContentDao by lazy { InboxMessageContentDBHelper() }
    val requestCache by lazy { RequestCacheDBHelper() }
    val inAppMessageDisplayUseCase by lazy { InAppMessageDisplayUseCase(this) }
    val inAppMessagesToDelete by lazy { InAppMessagesToDelete(preferences) }
}
