/*
 * Builds the product list for a cart offer upsell screen. On creation it fetches all offers and
 * finds the one matching the cart offer group. It takes that offer's eligible categories, or else
 * the categories of the cart items in the group, and keeps those that pass the customer's segment
 * values. It then queries each category, filtered by the sizes chosen in the group's items.
 * Products already in the cart are dropped, and only products whose offer id equals the group's id
 * are merged into products. Each category's callback adds to the same list, and tap and wishlist
 * actions turn into navigation events or repository calls.
 */
package com.evvania.android.ui.cart.upsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.offer.UpsellOffer
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class CartOfferUpsellViewModel(
	private val cartOffer: CartOfferGroup,
	private val repositoryFactory: RepositoryFactory,
	private val productTransformer: ProductTransformer,
	private val customerManager: CustomerManager,
	private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

	private val categories = MutableLiveData<List<Category>>()
	val products = MutableLiveData<List<Product>>()
	private val offers = MutableLiveData<List<Offer>>()

	val upsellOffer = MutableLiveData<UpsellOffer>()

	/**
	 * An empty list counts as loading too, so loading only turns false once at least one eligible
	 * product has been merged in.
	 */
	val loading: LiveData<Boolean> = Transformations.map(products) { products -> products == null || products.isEmpty() }

	private val errorMessage = SingleLiveEvent<String>()
	val nextScreen = SingleLiveEvent<Screen<*>>()

	init {
		loadCartOffers()
	}

	private fun loadCartOffers() {
		repositoryFactory.promotionRepository.getOffers { response ->
			offers.value = response.data.orEmpty()
			// Inside this lambda the local cartOffer is the fetched Offer (or null), and it hides
			// the constructor property, so the group must be reached as this.cartOffer below.
			val cartOffer = offers.value.orEmpty().firstOrNull { offer -> offer.id == cartOffer.id }

			// The categories that have the eligible items
			var currentlyAllowedCategories = cartOffer?.eligibleCategories?.toList()

			// If the offer itself does not contain any allowed categories to apply for
			// use the main products categories instead and filter only items available in the cart
			if (currentlyAllowedCategories.isNullOrEmpty()) {
				// Keeps only cart items whose product belongs to the group.
				val currentCartItems = customerManager.getCart().items.filter { cartItem -> this.cartOffer.getProductIds().contains(cartItem.productId) }
				currentlyAllowedCategories = mutableListOf()
				// Duplicates survive across items: two items with categories [3,5] and [5,7] give
				// [3,5,5,7]. loadCategories only tests membership, so repeats do no harm.
				currentCartItems.forEach { item -> currentlyAllowedCategories.addAll(item.categoryIds.distinct()) }
			}

			loadCategories(currentlyAllowedCategories)
		}
	}

	private fun loadCategories(categoryIds: List<Int>) {
		repositoryFactory.catalogRepository.getCategories { response ->
			// Keep only the categories that are shown as upsell items
			val allCategories = response.data.orEmpty().filter { category -> category.id in categoryIds }

			// The filtered list is stored before use, and its orEmpty copy drives the per-category
			// loads.
			categories.value = CatalogUtils.eligibleCategories(allCategories, customerManager.getSegmentValues())
			loadProductsForCategories(categories.value.orEmpty())
		}
	}

	private fun loadProductsForCategories(categories: List<Category>) {
		// Takes the first selected option of each group item as a size; items with no options add
		// nothing.
		val sizes = cartOffer.items.mapNotNull { cartOfferItem -> cartOfferItem.selectedOptions.firstOrNull() }
		categories.forEach { category -> loadProductsForCategory(category, sizes) }
	}

	private fun loadProductsForCategory(category: Category, sizes: List<String>) {
		val cartItems = customerManager.getCart().items
		val cartProductAmids = cartItems.map { item -> item.amid }.distinct()

		// Uses the first allowed filter whose name contains "size", falling back to "bra_cup_size"
		// when none does. Only page 1 with the default sort is requested.
		val sizeFacetName = category.allowedFilters.firstOrNull{ facet -> facet.contains("size")} ?: "bra_cup_size"
		val facets = LinkedHashMap<String, List<String>>()
		facets[sizeFacetName] = sizes

		// Each response is deduplicated by amid before cart products are removed, so one category
		// never contributes the same amid twice.
		repositoryFactory.catalogRepository.getCategory(category.id, 1, facets, SortOption.Default) { response ->
			val allProducts = response.data?.products.orEmpty()
					.distinctBy { product -> product.amid }
					.filter { item -> item.amid !in cartProductAmids }
			applyProductTransformations(allProducts)
		}
	}

	private fun applyProductTransformations(products: List<Product>) {
		val listing = AnalyticsListingInfo.cartOfferUpsell(cartOffer.label)
		// Runs once per category response. union keeps the existing order, appends new products
		// and drops equal duplicates, so the final order follows the order in which callbacks
		// arrive.
		productTransformer.update(products, true, listing) { items ->
			val eligibleProducts = items.filter { item -> item.offerId() == cartOffer.id }
			val allProducts = this.products.value.orEmpty().toMutableList()
			this.products.value = allProducts.union(eligibleProducts).toList()
		}
	}

	// Only the first price is looked at; it yields an id when it is an offer price
	private fun Product.offerId(): Int {
		// Returns 0 when there are no prices or the first one is not an offer price, even if a
		// later price is one.
		val offerPrice = prices.map { price -> price as? Price.Offer }.firstOrNull()
		return offerPrice?.id ?: 0
	}

	fun tapProduct(product: Product) {
		nextScreen.value = Screen.productQuickView(ProductQuickInfo(product, true))
		analyticsTracker.trackProductTap(product)
	}

	fun tapWishlistButton(product: Product) {
		// The toggle is decided by wishlist membership keyed on amid. Only additions are reported
		// to analytics.
		if (customerManager.hasProductInWishlist(product.amid)) {
			removeProductFromWishList(product)
		} else {
			addProductToWishList(product)
		}
	}

	private fun addProductToWishList(product: Product) {
		repositoryFactory.customerRepository.addProductToWishList(product)
		analyticsTracker.trackCategoryAddToWishlist(product)
	}

	private fun removeProductFromWishList(product: Product) {
		repositoryFactory.customerRepository.removeProductFromWishList(product)
	}

	fun updateUpsellOffer() {
		// Returns without change unless a group has the same id and shares at least
		// one product id.
		val cartOffer = UpsellOfferManager.instance.cartOfferGroups(customerManager.getCart()).firstOrNull { offer -> offer.id == cartOffer.id && offer.getProductIds().intersect(cartOffer.getProductIds().toSet()).isNotEmpty() } ?: return
		// When the manager returns null, the previous upsell offer is left in place.
		upsellOffer.value = UpsellOfferManager.instance.getUpsellOffer(cartOffer) ?: return
	}

	fun viewOfferDetails(offerId: Int) {
		// Depends on offers filled by loadCartOffers; before that response arrives, or for an
		// unknown id, nothing is emitted.
		val offer = offers.value.orEmpty().firstOrNull { offer -> offer.id == offerId } ?: return
		nextScreen.value = Screen.info(WebPage(offer.productLabel, offer.description))
	}

	class CartOfferUpsellViewModelFactory(
		private val cartOffer: CartOfferGroup,
		private val repository: RepositoryFactory,
		private val productTransformer: ProductTransformer,
		private val customerManager: CustomerManager,
		private val analyticsTracker: AnalyticsTracker
	) : ViewModelProvider.NewInstanceFactory() {

		/**
		 * Ignores modelClass and always builds a CartOfferUpsellViewModel from the factory's
		 * stored arguments.
		 */
		override fun <T : ViewModel?> create(modelClass: Class<T>): T {
			@Suppress("UNCHECKED_CAST")
			return CartOfferUpsellViewModel(cartOffer, repository, productTransformer, customerManager, analyticsTracker) as T
		}
	}
}
