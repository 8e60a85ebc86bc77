/*
 * Callback-based cache of inbox message contents keyed by mcID, which matches the MC_ID primary
 * key of the inboxmessagecontent table. Every method answers through an optional callback instead
 * of a return value. The content and metadata reads may answer null.
 */
package com.cordial.storage.db.dao.inboxmessage.inboxmessagecontent

import com.cordial.feature.inboxmessage.fetchinboxmessagecontent.model.InboxMessageContentMetadata

internal interface InboxMessageContentDao {
    fun insert(mcID: String, inboxMessageContent: String, callback: (() -> Unit)?)

    fun getInboxMessageContent(mcID: String, callback: ((String?) -> Unit)?)

    fun getInboxMessageContentCacheSize(callback: ((Int) -> Unit)?)

    fun getInboxMessageContentsMetadata(callback: ((List<InboxMessageContentMetadata>?) -> Unit)?)

    fun deleteInboxMessageContent(mcID: String, callback: (() -> Unit)?)

    fun deleteInboxMessageContents(mcIDs: List<String>, callback: (() -> Unit)?)

    fun clear(callback: (() -> Unit)?)
}
