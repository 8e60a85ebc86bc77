/*
 * fetchContent first tries the content DAO. On a miss it fetches the message to learn its content
 * URL, downloads that URL, and caches the body while handing it back. Caching reads the total
 * cached size. When the new content would push the total past MAX_CACHE_SIZE, it deletes contents
 * from the front of the metadata list until enough is freed, then inserts.
 */
package com.cordial.feature.inboxmessage.fetchinboxmessagecontent.usecase

import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.util.byteSize

/**
 * The content of an inbox message: from the cache, else fetched from the message's URL and
 * cached; the oldest contents leave the cache to keep it under MAX_CACHE_SIZE bytes.
 */
internal class InboxMessageContentUseCase(private val injection: CordialInjection) {
    private val dao = injection.inboxMessageContentDao

    fun fetchContent(mcID: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        dao.getInboxMessageContent(mcID) { cached ->
            if (cached != null) {
                onSuccess(cached)
                return@getInboxMessageContent
            }
            GetInboxMessageUseCaseImpl(injection, mcID).fetchInboxMessage({ message ->
                val url = message.url
                if (url == null) {
                    onError("The inbox message has no content")
                    return@fetchInboxMessage
                }
                // The content URL is requested without a JWT argument, unlike the API calls.
                SDKNetwork.send(injection, SDKRequest(null, url, "GET")) { result ->
                    if (result is SDKResult.Success) {
                        // cache works through callbacks, so onSuccess does not wait for the
                        // content to be stored.
                        cache(mcID, result.body)
                        onSuccess(result.body)
                    } else {
                        onError("Failed to fetch the inbox message content")
                    }
                }
            }, onError)
        }
    }

    private fun cache(mcID: String, content: String) {
        // Content larger than the whole cache is not stored but still reaches onSuccess.
        if (content.byteSize > MAX_CACHE_SIZE) return
        dao.getInboxMessageContentCacheSize { cacheSize ->
            val excess = cacheSize + content.byteSize - MAX_CACHE_SIZE
            if (excess <= 0) {
                dao.insert(mcID, content, null)
                return@getInboxMessageContentCacheSize
            }
            dao.getInboxMessageContentsMetadata { metadata ->
                var freed = 0
                // Takes items while the freed total is below excess. With excess 51,424 and sizes
                // 30,000, 40,000 and 20,000, the first two are taken (freed 70,000) and the third
                // stays.
                val oldest = metadata.orEmpty().takeWhile { item ->
                    (freed < excess).also { if (it) freed += item.inboxMessageContentSize }
                }
                // With no metadata, the content is inserted without deleting anything.
                if (oldest.isEmpty()) dao.insert(mcID, content, null)
                else dao.deleteInboxMessageContents(oldest.map { it.mcID }) { dao.insert(mcID, content, null) }
            }
        }
    }

    private companion object {
        const val MAX_CACHE_SIZE = 1024 * 1024
    }
}
