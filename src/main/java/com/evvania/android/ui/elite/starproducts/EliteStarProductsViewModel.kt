/*
 * Drives the Elite star-product swipe step: on creation it chains three repository calls (style
 * profile, then star products for that profile, then listing info for the returned amids) and
 * publishes the resulting products and a loading flag through LiveData. Selections reported by the
 * view build up in a private list, and each one is tracked through analytics. Finishing the swipe
 * list or tapping continue saves that list if it has entries, then posts an elite checkout screen
 * event. The nested factory lets a ViewModelProvider build the view model with its repository
 * factory and tracker.
 */
package com.evvania.android.ui.elite.starproducts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.data.elite.quiz.EliteStyleProfile
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent
import java.util.ArrayList

class EliteStarProductsViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Holds every selection passed to onStarProductSelected, in arrival order; continueToCheckout
     * reads this list.
     */
    private val starProducts = ArrayList<StarProduct>()

    val products = MutableLiveData<List<Product>>()
    val displayLoading = MutableLiveData<Boolean>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Loading starts as soon as the view model is built, so observers attached later still read
     * the latest products and loading values held by the LiveData.
     */
    init {
        loadEliteStyleProfile()
    }

    fun onStarProductSelected(starProduct: StarProduct) {
        starProducts.add(starProduct)
        analyticsTracker.trackEliteSwipeAction(starProduct, 1)
    }

    fun onStarProductSelectionComplete(starProducts: List<StarProduct>) = continueToCheckout()

    fun tapContinueButton() {
        analyticsTracker.trackEvent(FirebaseEvent.EliteSwipeListSkip)
        continueToCheckout()
    }

    /**
     * The save is issued before the navigation event is posted; an empty selection skips the save
     * but still navigates.
     */
    private fun continueToCheckout() {
        saveStarProducts(starProducts)
        nextScreen.postValue(Screen.eliteCheckout())
    }

    private fun loadEliteStyleProfile() {
        displayLoading.value = true
        // The listing callback in loadProducts resets displayLoading, and so does a failed
        // profile or star-product request.
        repositoryFactory.customerRepository.getEliteStyleProfile { callback ->
            if (callback.status == Status.SUCCESS) {
                // A success is taken to carry a profile: a null one throws a NullPointerException
                // here.
                loadEliteStarProducts(callback.data!!)
            } else {
                displayLoading.value = false
            }
        }
    }

    private fun loadEliteStarProducts(profile: EliteStyleProfile) {
        repositoryFactory.customerRepository.getEliteStarProducts(1, profile) { callback ->
            if (callback.status == Status.SUCCESS) {
                // A missing payload becomes an empty id list, so the listing request still runs
                // and its callback clears the loading flag.
                val amids = callback.data?.amids ?: emptyList()
                loadProducts(amids)
                trackSwipeListView()
            } else {
                displayLoading.value = false
            }
        }
    }

    private fun trackSwipeListView() {
        analyticsTracker.trackEvent(FirebaseEvent.EliteSwipeListView)
    }

    private fun loadProducts(productIds: List<String>) {
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(productIds) { callback ->
            displayLoading.value = false
            if (callback.status == Status.SUCCESS) {
                products.postValue(callback.data)
            }
        }
    }

    private fun saveStarProducts(starProducts: List<StarProduct>) {
        // Skips the repository call when nothing was swiped, for example when continue is tapped
        // before any card.
        if (starProducts.isNotEmpty()) {
            repositoryFactory.customerRepository.saveEliteStarProducts(1, starProducts)
        }
    }

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked and the cast is unchecked, so callers must request
         * EliteStarProductsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EliteStarProductsViewModel(repository, analyticsTracker) as T
        }
    }
}
