/*
 * Declares callback-based access to CMS documents: listings, single documents by id and variant,
 * the segment-specific homepage, and revisions with their variants.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentRevision

interface DocumentRepository {
    fun getDocuments(callback: NetworkCallback<List<Document>>)
    fun getDocument(documentId: Int, variant: Int, callback: NetworkCallback<Document>)
    /**
     * Implementations choose the homepage variant from these segments and send an error when no
     * homepage document exists.
     */
    fun getHomepageDocument(segments: List<String>, callback: NetworkCallback<Document>)

    fun getDocumentsWithRevisions(callback: NetworkCallback<List<Document>>)
    fun getDocumentRevision(documentId: Int, revisionId: Int, callback: NetworkCallback<DocumentRevision>)

    fun getDocumentRevisionVariant(
        documentId: Int,
        revisionId: Int,
        variantId: Int,
        callback: NetworkCallback<Document>
    )
}
