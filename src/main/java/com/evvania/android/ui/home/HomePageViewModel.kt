/*
 * Drives the home screen by starting independent repository requests when constructed: blocks,
 * full catalog, navigation, inbox, customer details and recommendations. Each callback writes into
 * a private MutableLiveData that the screen sees as read-only LiveData. A MediatorLiveData keeps
 * the loading flag true until categories, blocks and navigation items all hold values, and the
 * main navigation list is derived from that flag. A successful customer-details call then triggers
 * the cart and order-status requests. Tap handlers emit a one-shot target screen and record
 * analytics, building screens from whatever categories and navigation items have loaded.
 */
package com.evvania.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.Resource
import com.evvania.android.api.Status
import com.evvania.android.data.CatalogUtils
import com.evvania.android.data.blocks.Block
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.catalog.category.CategoryModel
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.data.catalog.recommendations.RecommendationsRequestPayload
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.order.OrderProactive
import com.evvania.android.data.promobar.PromoBarModel
import com.evvania.android.data.remote.CatalogAPIResponse
import com.evvania.android.data.remote.CustomerAPIResponse
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenBuilder
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.CartManager
import com.evvania.android.managers.CustomerManager
import com.evvania.android.managers.NavigationExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.order.proactive.OrderStatusViewState
import com.evvania.android.util.AbstractProductTransformerCallback
import com.evvania.android.util.BlocksUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

/**
 * Callbacks write with setValue, which LiveData only permits on the main thread, so every
 * NetworkCallback here must be delivered on it.
 */
class HomePageViewModel(private val repositoryFactory: RepositoryFactory) : ViewModel() {

    // Navigation
    private val categories = MutableLiveData<ArrayList<CategoryModel>>()
    /**
     * This is one of the three sources that hold the loading flag until they are non-null.
     */
    private val navigationItems = MutableLiveData<List<NavigationItem>>()

    // Blocks
    private val blocks = MutableLiveData<List<Block>>()
    /**
     * The hero, offer and special-campaign values are set only when BlocksUtils finds a matching
     * block, so without one they are never emitted.
     */
    private val _heroBlock = MutableLiveData<Block>()

    private val _buttonBlocks = MutableLiveData<List<Block>>()
    private val _offerBlock = MutableLiveData<Block>()
    private val _specialCampaignBlock = MutableLiveData<Block>()
    private val _displayFooter = MutableLiveData<Boolean>()


    // Header
    private val _displayPromoBar = MutableLiveData<Boolean>()
    private val _promoBar = MutableLiveData<PromoBarModel>()
    private val _unreadMessagesCount = MutableLiveData<Int>()
    private val _cartItemsCount = MutableLiveData<Int>()
    /**
     * Starts in the hidden state, so observers get a value before the order request returns.
     */
    private val _orderStatus = MutableLiveData(OrderStatusViewState.hidden())
    // End Header

    // Product Recommendations
    private val _productRecommendations = MutableLiveData<ArrayList<ProductModel>>()

    // Loading Live Data
    private val _displayLoading = MediatorLiveData<Boolean>().apply { value = true }
    /**
     * Recomputed on every emission of the loading flag. The list stays empty while loading and is
     * rebuilt each time a source arrives after that.
     */
    val mainNavigationItems: LiveData<List<NavigationItem>> =
        Transformations.map(_displayLoading) { buildMainNavigation(it) }

    // Navigation
    private val _nextScreen = SingleLiveEvent<Screen<*>>()
    /**
     * SingleLiveEvent is used so a screen change or error is acted on once, not replayed to a new
     * observer such as one created after rotation.
     */
    private val _errorMessage = SingleLiveEvent<String>()

    val promoBar: LiveData<PromoBarModel> = _promoBar

    val unreadMessagesCount: LiveData<Int> = _unreadMessagesCount
    val orderStatus: LiveData<OrderStatusViewState> = _orderStatus
    val cartItemsCount: LiveData<Int> = _cartItemsCount

    val productRecommendations: LiveData<ArrayList<ProductModel>> = _productRecommendations

    val displayLoading: LiveData<Boolean> = _displayLoading

    val nextScreen: SingleLiveEvent<Screen<*>> = _nextScreen
    val errorMessage: SingleLiveEvent<String> = _errorMessage


    val heroBlock: LiveData<Block> = _heroBlock
    val buttonBlocks: LiveData<List<Block>> = _buttonBlocks
    val offerBlock: LiveData<Block> = _offerBlock
    val specialCampaignBlock: LiveData<Block> = _specialCampaignBlock

    /**
     * setupLiveData can run after the requests start. addSource passes on a source's existing
     * value once the mediator is observed, so a result that arrives first is still counted.
     */
    init {
        loadBlocks()
        loadCatalog()
        loadNavigation()
        loadInboxMessages()
        loadCustomerDetails()
        loadRecommendations()
        setupLiveData()
    }

    private fun loadCatalog() {
        repositoryFactory.catalogRepository.getFullCatalog(
            CustomerManager.getInstance().virtualGroup,
            CustomerManager.getInstance().segmentsUrlPart,
            object : NetworkCallback<CatalogAPIResponse> {
                override fun onNetworkCallback(resource: Resource<CatalogAPIResponse>) {
                    // On success the response body is assumed non-null, and the `!!` throws if it
                    // is missing. Only catalog failures produce a user-visible message.
                    if (resource.status == Status.SUCCESS) {
                        // Setting categories notifies the loading mediator, which re-checks all
                        // three sources.
                        displayCategories(resource.data!!.categories)
                        displayPromoBar(resource.data.promo_bars)
                    } else {
                        displayErrorMessage(resource.message)
                    }
                }
            }
        )
    }

    private fun loadBlocks() {
        repositoryFactory.catalogRepository.getBlocks(
            CustomerManager.getInstance().segmentsUrlPart,
            object : NetworkCallback<ArrayList<Block>> {
                override fun onNetworkCallback(resource: Resource<ArrayList<Block>>) {
                    // Failures are dropped silently. blocks then stays null, so contentIsLoading
                    // keeps returning true and the main navigation stays empty.
                    if (resource.status == Status.SUCCESS) {
                        displayBlocks(resource.data)
                    }
                }
            }
        )
    }


    private fun loadNavigation() {
        repositoryFactory.catalogRepository.getNavigation(object : NetworkCallback<ArrayList<NavigationItem>> {
            override fun onNetworkCallback(resource: Resource<ArrayList<NavigationItem>>) {
                if (resource.status == Status.SUCCESS) {
                    // A failed request leaves navigationItems null, which also keeps the loading
                    // flag true.
                    navigationItems.value = resource.data
                }
            }
        })
    }

    private fun setupLiveData() {
        // Every source change re-evaluates all three values, not just the one that fired, so the
        // order of arrival does not matter.
        _displayLoading.addSource(categories) { _displayLoading.value = contentIsLoading() }
        _displayLoading.addSource(blocks) { _displayLoading.value = contentIsLoading() }
        _displayLoading.addSource(navigationItems) { _displayLoading.value = contentIsLoading() }
    }

    private fun contentIsLoading(): Boolean {
        // Example: if categories and navigation have arrived but blocks is null, this returns
        // true. After blocks arrives it returns false, and the main navigation is built.
        return categories.value == null || blocks.value == null || navigationItems.value == null
    }

    private fun displayBlocks(blocks: ArrayList<Block>) {
        // The sorted list is stored before the individual blocks are extracted, so the loading
        // check and the extractions see the same data.
        val homePageBlocks = BlocksUtils.getHomePageSortedBlocks(blocks)
        this.blocks.value = homePageBlocks

        BlocksUtils.getHomePageHeroBlock(homePageBlocks)?.let {
            _heroBlock.value = it
        }
        // Unlike the single blocks, the button list is assigned even when empty, so observers can
        // clear old buttons.
        _buttonBlocks.value = BlocksUtils.getHomePageButtonBlocks(homePageBlocks)

        BlocksUtils.getHomePageOfferBlock(homePageBlocks)?.let {
            _offerBlock.value = it
        }

        BlocksUtils.getHomePageSpecialCampaignBlock(homePageBlocks)?.let {
            _specialCampaignBlock.value = it
        }

        // The footer is shown only after a successful blocks load and is never reset to false
        // here.
        _displayFooter.value = true

        // Impressions cover the whole sorted home-page list, not only the blocks that were
        // extracted.
        AnalyticsManager.pushHomePageImpressions(homePageBlocks)
    }

    private fun loadRecommendations() {
        repositoryFactory.catalogRepository.getRecommendations(
            RecommendationsRequestPayload.homepage(CustomerManager.getInstance().membershipSegment),
            object : NetworkCallback<ArrayList<ProductModel>> {
                override fun onNetworkCallback(resource: Resource<ArrayList<ProductModel>>) {
                    if (resource.status == Status.SUCCESS) {
                        displayProductRecommendations(resource.data)
                    }
                }
            }
        )
    }

    /**
     * Transformation runs through ProductTransformer's callback, and only its output is published
     * or tracked. The raw list from the repository is never exposed.
     */
    private fun displayProductRecommendations(products: ArrayList<ProductModel>) {
        ProductTransformer.buildFrom(AppManager.getInstance()).transformProducts(
            products,
            object : AbstractProductTransformerCallback() {
                override fun onProductsTransformed(transformedProducts: ArrayList<ProductModel>) {
                    // Each product is tagged with the list name before impressions are sent, so
                    // the analytics event carries the recommendations source.
                    transformedProducts.forEach { it.list_name = "/recommendations" }
                    AnalyticsManager.sendProductsImpressions(transformedProducts)
                    _productRecommendations.value = transformedProducts
                }
            }
        )
    }

    private fun displayCategories(list: ArrayList<CategoryModel>) {
        categories.value = list
    }

    /**
     * Receives the current loading flag. While it is true, an empty list is returned so no partial
     * menu shows. Otherwise null sources fall back to empty lists.
     */
    private fun buildMainNavigation(displayLoading: Boolean): List<NavigationItem> {
        return when (displayLoading) {
            true -> ArrayList()
            else -> NavigationExperimentManager.buildMainNavigation(navigationItems.value
                ?: emptyList(), categories.value ?: emptyList())
        }
    }

    private fun loadCustomerDetails() {
        val callback = object : NetworkCallback<CustomerAPIResponse> {
            override fun onNetworkCallback(resource: Resource<CustomerAPIResponse>) {
                // Cart and order status are requested only after customer details succeed. On
                // failure neither is loaded and both counters keep their previous values.
                if (resource.status == Status.SUCCESS) {
                    loadCartDetails()
                    loadOrderStatus()
                }
            }
        }
        repositoryFactory.customerRepository.getCustomerDetails(callback)
    }

    private fun loadOrderStatus() {
        repositoryFactory.orderRepository.getOrderStatus(object : NetworkCallback<OrderProactive> {
            override fun onNetworkCallback(resource: Resource<OrderProactive>) {
                // Runs whatever the status, so a failed call passes possibly null data to
                // fromOrderStatus.
                _orderStatus.value = OrderStatusViewState.fromOrderStatus(resource.data)
            }
        })
    }

    private fun loadCartDetails() {
        repositoryFactory.cartRepository.getCart(object : NetworkCallback<Cart> {
            override fun onNetworkCallback(resource: Resource<Cart>) {
                // The count is read from CartManager, not from the response, and is published even
                // when the request fails.
                _cartItemsCount.value = CartManager.getCartQuantity()
            }
        })
    }

    fun onViewOrderTapped(orderId: String) {
        _nextScreen.value = Screen.order(orderId)
        AnalyticsManager.trackViewOrderStatus(orderId)
    }

    fun onProductTapped(product: ProductModel) {
        _nextScreen.value = Screen.product(product)
        AnalyticsManager.trackTapOnProduct(product)
    }

    fun onSocialMediaLinkTapped(link: String) {
        _nextScreen.value = Screen.external(link)
        AnalyticsManager.trackTapOnSocialMediaLink(link)
    }

    /**
     * Throws if the tapped block has no mobileContent. The screen is resolved against the current
     * categories and navigation, which may still be null before loading finishes.
     */
    fun onBlockItemTapped(block: Block) {
        _nextScreen.value =
            ScreenBuilder.buildScreen(block.mobileContent!!.cta, categories.value, navigationItems.value)
        AnalyticsManager.trackTapOnBlock(block)
    }

    fun onMainNavigationItemToggled() {
        // postValue sets the value asynchronously on the main thread, so observers see it only
        // after the current main-thread work finishes.
        _displayPromoBar.postValue(true)
    }

    fun onNavigationItemTapped(item: NavigationItem) {
        _nextScreen.value = ScreenBuilder.buildScreen(item, categories.value, navigationItems.value)
        AnalyticsManager.trackTapOnNavigationItem(item, categories.value, navigationItems.value)
    }

    val displayPromoBar: LiveData<Boolean> = _displayPromoBar
    val displayFooter: LiveData<Boolean> = _displayFooter

    private fun displayPromoBar(promoBars: ArrayList<PromoBarModel>) {
        // The active bar depends on the customer's registration date, and the result may differ
        // between customers for the same catalog response.
        _promoBar.value =
            CatalogUtils.getActivePromoBar(CustomerManager.getInstance().registrationDate, promoBars)
    }

    private fun displayErrorMessage(message: String?) {
        _errorMessage.value = message
    }

    private fun loadInboxMessages() {
        repositoryFactory.customerRepository.getMessageList(
            CustomerManager.getInstance().membershipSegment,
            object : NetworkCallback<List<InboxMessage>> {
                override fun onNetworkCallback(resource: Resource<List<InboxMessage>>) {
                    // The unread count comes from CustomerManager, not the returned message list,
                    // and is published even when the request fails.
                    _unreadMessagesCount.value = CustomerManager.getInstance().unreadMessageCount
                }
            }
        )
    }

}
