/*
 * Loads the CMS document whose permalink is "homepage-native-apps" as soon as the view model is
 * created, then picks its live revision (or its first one) and fetches that revision's details.
 * Revisions and variants are LiveData derived from the stored document and revision, so each new
 * fetch result updates them. Calls must follow that order: a revision fetch needs the document,
 * and a variant fetch needs both document and revision, or they return without doing anything.
 */
package com.evvania.android.ui.shop.previewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentRevision
import com.evvania.android.data.cms.DocumentVariant
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory

class HomepagePreviewerViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager
) : ViewModel() {

    private val _homepageDocument = MutableLiveData<Document>()
    /**
     * Re-derived each time a document is stored, so observers see the revision list from the
     * latest fetch.
     */
    val revisions: LiveData<List<DocumentRevision>> = _homepageDocument.map { it.revisions }

    private val _revision = MutableLiveData<DocumentRevision>()
    val variants: LiveData<List<DocumentVariant>> = _revision.map { it.variants }
    /**
     * Holds the last variant fetched by loadDocumentRevisionVariant; a failed fetch leaves the
     * previous value in place.
     */
    val activeDocumentVariant = MutableLiveData<Document>()

    init {
        loadDocumentRevisions()
    }

    private fun loadDocumentRevisions() {
        repositoryFactory.documentRepository.getDocumentsWithRevisions { resource ->
            val homepageDocument = resource.data.orEmpty().find { it.permalink == "homepage-native-apps" }
                ?: return@getDocumentsWithRevisions
            _homepageDocument.value = homepageDocument

            // A revision with status "live" wins; otherwise the first one is used, and an empty
            // list ends the load with no revision requested.
            val liveOrFirstRevision = _homepageDocument.value?.revisions.orEmpty().let { revisions ->
                (revisions.find { it.status == "live" } ?: revisions.firstOrNull()) ?: return@getDocumentsWithRevisions
            }

            loadDocumentRevision(liveOrFirstRevision.id)
        }
    }

    fun loadDocumentRevision(revisionId: Int) {
        val homepageDocument = _homepageDocument.value ?: return

        repositoryFactory.documentRepository.getDocumentRevision(homepageDocument.id, revisionId) {
            // A failed fetch has no revision, and the current one stays.
            _revision.value = it.data ?: return@getDocumentRevision
        }
    }

    fun loadDocumentRevisionVariant(variantId: Int) {
        val homepageDocument = _homepageDocument.value ?: return
        val revision = _revision.value ?: return

        repositoryFactory.documentRepository.getDocumentRevisionVariant(homepageDocument.id, revision.id, variantId) {
            activeDocumentVariant.value = it.data ?: return@getDocumentRevisionVariant
        }
    }

    class HomepagePreviewerViewModelFactory(private val repository: RepositoryFactory,
                                            private val customerManager: CustomerManager
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored: this factory always builds a HomepagePreviewerViewModel, so the
         * cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomepagePreviewerViewModel(repository, customerManager) as T
        }
    }
}
