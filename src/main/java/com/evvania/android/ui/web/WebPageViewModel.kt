package com.evvania.android.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.api.Status
import com.evvania.android.data.page.Page
import com.evvania.android.data.web.WebPage
import com.evvania.android.repository.RepositoryFactory

/**
 * Holds the title and HTML content of a web page
 */
class WebPageViewModel(private val repository: RepositoryFactory, private val page: WebPage) :
    ViewModel() {

    // HTML CONTENT TO DISPLAY
    val htmlContent = MutableLiveData<String>()

    // TITLE TO DISPLAY
    val title = MutableLiveData<String>().apply { value = page.title }

    // LOADING TO DISPLAY
    val loading: LiveData<Boolean> = htmlContent.map { it == null || it.isEmpty() }

    // ERROR MESSAGE
    val errorMessage = MutableLiveData<String>()

    /**
     * Loading is true whenever content is null or empty, so an empty static page shows loading
     * indefinitely.
     */
    init {

        if (page.isStatic()) {
            htmlContent.value = page.htmlContent
        } else {
            // Runs once per ViewModel, which ViewModelProvider keeps across configuration changes.
            loadContent(page.url)
        }
    }

    /**
     * Load content in case of remote webpage
     */
    private fun loadContent(url: String) {

        repository.pageRepository.getPage(url) {
            when (it.status) {

                // A missing page becomes "", which keeps loading true.
                Status.SUCCESS -> htmlContent.value = it.data?.htmlContent() ?: ""

                // Errors set only the message, so loading stays true afterwards.
                Status.ERROR -> errorMessage.value = it.message

                else -> {}
            }
        }
    }

    /**
     * Factory to pass (repository + page) to the viewmodel
     */
    class WebPageViewModelFactory(
        private val repository: RepositoryFactory,
        private val page: WebPage
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored; this factory only ever builds a WebPageViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return WebPageViewModel(repository, page) as T
        }
    }
}
