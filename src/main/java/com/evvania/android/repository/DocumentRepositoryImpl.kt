package com.evvania.android.repository

import android.util.LruCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.evvania.android.api.NetworkCallExecutor
import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentRevision
import com.evvania.android.data.cms.DocumentUtils
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Documents from getDocuments are kept only when their domain is in supportedDomains.
 */
class DocumentRepositoryImpl(
    retrofit: Retrofit,
    private val supportedDomains: List<String>
) : DocumentRepository, LifecycleObserver {

    private val service: DocumentService = retrofit.create(DocumentService::class.java)
    /**
     * Each cache holds up to 256 lists, keyed by the full request URL.
     */
    private val documentsCache: LruCache<String, List<Document>> = LruCache(256)
    private val documentsWithRevisionsCache: LruCache<String, List<Document>> = LruCache(256)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    interface DocumentService {
        @GET("/v7/cms/documents")
        fun getDocuments(): Call<List<Document>>

        @GET("/v7/cms/documents/{documentId}")
        fun getDocument(
            @Path("documentId") documentId: Int,
            @Query("variant") variant: Int): Call<Document>

        /**
         * These revision endpoints use absolute URLs, so Retrofit does not apply the base URL to
         * them.
         */
        @GET("https://cms-tools.example/v1/cms/tools/documents")
        fun getDocumentRevisions(): Call<List<Document>>

        @GET("https://cms-tools.example/v1/cms/tools/documents/{documentId}/revisions/{revisionId}")
        fun getDocumentRevision(
            @Path("documentId") documentId: Int,
            @Path("revisionId") revisionId: Int): Call<DocumentRevision>

        @GET("https://cms-tools.example/v1/cms/tools/documents/{documentId}/revisions/{revisionId}/variants/{variantId}")
        fun getDocumentRevisionVariant(
            @Path("documentId") documentId: Int,
            @Path("revisionId") revisionId: Int,
            @Path("variantId") variantId: Int): Call<Document>
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("unused")
    fun onStop() {
        // Only documentsCache is cleared here. documentsWithRevisionsCache keeps its entries until
        // size-based eviction.
        documentsCache.evictAll()
    }

    /** Fetches all CMS documents that belong to one of the supported domains */
    override fun getDocuments(callback: NetworkCallback<List<Document>>) {
        val call = service.getDocuments()
        val cacheKey = call.request().url.toString()

        if (documentsCache[cacheKey] != null) {
            callback.onNetworkCallback(NetworkResource.success(documentsCache[cacheKey]))
            return
        }

        NetworkCallExecutor(call).execute { networkCallback ->
            val data = networkCallback.data?.toMutableList() ?: emptyList()
            val supportedDocuments = data.filter { document ->
                supportedDomains.contains(document.domain)
            }

            // Failures are not cached and reach the callback with their original status.
            if (networkCallback.status == Status.SUCCESS) {
                documentsCache.put(cacheKey, supportedDocuments)
                callback.onNetworkCallback(NetworkResource.success(supportedDocuments))
            } else {
                callback.onNetworkCallback(networkCallback)
            }
        }
    }

    /**
     * Fetches a single CMS document with the given variant.
     *
     * @param variant The id of the variant to fetch
     */
    override fun getDocument(documentId: Int, variant: Int, callback: NetworkCallback<Document>) {
        NetworkCallExecutor(service.getDocument(documentId, variant)).execute(callback)
    }

    /**
     * Fetches the current Homepage document.
     *
     * This method searches for the homepage document by the permalink, and returns the correct
     * variant based on the given user segments. If no homepage document is found, the callback
     * gets an error.
     *
     * @param segments List of segments this user belongs to
     */
    override fun getHomepageDocument(segments: List<String>, callback: NetworkCallback<Document>) {
        // This goes through getDocuments, so it may be served from cache and sees only
        // supported-domain documents.
        getDocuments { resource ->
            val data = resource.data ?: emptyList()
            val inlinedDocuments = DocumentUtils.inlineDocuments(data)
            val baseDocument = inlinedDocuments.find { it.permalink == "homepage-native-apps" }

            // When no homepage document is found, including after a failed fetch, the callback gets
            // an error without data.
            if (baseDocument == null) {
                callback.onNetworkCallback(NetworkResource.error(resource.errorMessage))
                return@getDocuments
            }

            // The variant depends on the user's segments. getDocument is uncached, so every call
            // hits the network.
            val variant = DocumentUtils.documentVariant(baseDocument, segments)
            getDocument(baseDocument.id, variant.id) { networkResource ->
                callback.onNetworkCallback(networkResource)
            }
        }
    }

    /**
     * Fetches all CMS documents together with their revisions.
     *
     * @param callback Handles network response and data
     */
    override fun getDocumentsWithRevisions(callback: NetworkCallback<List<Document>>) {
        val call = service.getDocumentRevisions()
        val cacheKey = call.request().url.toString()

        if (documentsWithRevisionsCache[cacheKey] != null) {
            callback.onNetworkCallback(NetworkResource.success(documentsWithRevisionsCache[cacheKey]))
            return
        }

        NetworkCallExecutor(call).execute { networkCallback ->
            val data = networkCallback.data ?: emptyList()
            if (networkCallback.status == Status.SUCCESS) {
                documentsWithRevisionsCache.put(cacheKey, data)
                callback.onNetworkCallback(NetworkResource.success(data))
            } else {
                callback.onNetworkCallback(networkCallback)
            }
        }
    }

    /**
     * Fetches a document revision based of the [documentId] and [revisionId]
     *
     * @param documentId The id of the document to fetch
     * @param revisionId The id of the revision of the document that we want to fetch
     */
    override fun getDocumentRevision(documentId: Int, revisionId: Int, callback: NetworkCallback<DocumentRevision>) {
        NetworkCallExecutor(service.getDocumentRevision(documentId, revisionId)).execute(callback)
    }

    /**
     * Fetches a revision version of a document variant based on the [documentId], [revisionId], and [variantId]
     *
     * @param documentId The id of the document to fetch
     * @param revisionId The id of the revision of the document that we want to fetch
     * @param variantId The id of the variant of the document revision that we want to fetch
     */
    override fun getDocumentRevisionVariant(
        documentId: Int,
        revisionId: Int,
        variantId: Int,
        callback: NetworkCallback<Document>
    ) {
        NetworkCallExecutor(service.getDocumentRevisionVariant(documentId, revisionId, variantId)).execute(callback)
    }
}
