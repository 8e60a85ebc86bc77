/*
 * Shows a product's page from a Product passed in the launching Intent. onCreate reads that
 * product, injects dependencies, inflates the binding and only then builds a ProductPageViewModel,
 * because the factory needs the injected repositoryFactory and every observer writes into the
 * binding. Each observe method takes one LiveData stream from the view model and pushes its values
 * into one bound widget. Taps on those widgets go back to view model methods, and the view model
 * answers through streams such as nextScreen, errorMessage and loading. Scroll offsets reported by
 * the scroll view drive the app bar animation and whether the sticky add-to-bag button is
 * expanded.
 */
package com.evvania.android.ui.product.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.offer.BaseProductPriceInfo
import com.evvania.android.data.reviews.ProductReview
import com.evvania.android.databinding.ActivityProductDetailsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.interfaces.ProductOptionListener
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.product.collection.ProductCollectionWidget
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget
import com.evvania.android.ui.product.details.widget.price.ProductPricesWidget
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsSummaryUIState
import com.evvania.android.ui.product.review.write.ProductReviewWidget
import com.evvania.android.ui.survey.generic.GenericSurveyDialogFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.ObservableScrollView
import com.evvania.android.widget.base.progressindicator.loading
import com.evvania.android.widget.gallery.GalleryWidget
import javax.inject.Inject

/**
 * Implements OffsetListener so that binding.scrollView can report its offset to scrollOffset once
 * onCreate has registered this activity as its listener.
 */
class ProductDetailsActivity : SecondaryActivity(), ObservableScrollView.OffsetListener {

    /**
     * Filled by appComponent.inject in onCreate, which runs before setupViewModel, the only
     * reader.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityProductDetailsBinding
    /**
     * Assigned in setupViewModel, so it must not be read before onCreate has called that method.
     */
    lateinit var viewModel: ProductPageViewModel

    /**
     * Starts as the product from the Intent and is replaced by setDetails whenever productDetails
     * emits; review submission reads whatever value is current.
     */
    lateinit var product: Product

    companion object {
        /**
         * The extra key is the simple class name of Product, and onCreate reads the product back
         * with the same key, so both sides must change together.
         */
        fun newIntent(context: Context, product: Product): Intent {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra(Product::class.java.simpleName, product)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the key written by newIntent; the !! throws if the activity is started without that
        // extra.
        product = intent.getParcelableExtra<Product>(Product::class.java.simpleName)!!

        // Only products opened from a related product get the fade enter and exit animation; all
        // others keep the default transition.
        if (product.isCreatedFromRelatedProduct) overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)

        (application as EvvaNia).appComponent.inject(this)
        // Inflation follows injection and comes before any observer is registered, because every
        // observer dereferences binding.
        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // From here on, scroll changes reach scrollOffset.
        binding.scrollView.setListener(this)

        // Called after setContentView, because the observers it registers write into views of the
        // inflated binding.
        setupViewModel(product)

        adjustContentInset()
        setupBackMenuItem()
        setupShareMenuSection()
        setupWishlistMenuItem()
        setupCartMenuItem()
        setupSizeGuideButton()
        setupDescriptionButton()
        setupStickyAddToBagButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first one, so the cart badge can
        // catch up with changes made on other screens.
        viewModel.refreshCartInformation()
    }

    private fun adjustContentInset() {
        // A negative top margin equal to the status bar inset pulls the scroll content up under
        // the status bar. For example, an inset of 63 gives topMargin -63.
        binding.scrollView.setOnApplyWindowInsetsListener { view, insets ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = -insets.systemWindowInsetTop
            view.layoutParams = params

            // Below API 30 the app bar is handed the top inset explicitly; on API 30 and later
            // this call is skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                binding.appBarLayout.adjustTopInset(insets.systemWindowInsetTop)
            }

            // Returns the insets without consuming them.
            insets
        }
    }

    private fun setupViewModel(initialProduct: Product) {
        // Bundles the Intent product with the injected repository factory and shared singletons so
        // the view model can be built with constructor arguments.
        val factory = ProductPageViewModel.ProductPageViewModelFactory(
            initialProduct,
            repositoryFactory,
            ProductTransformer.build(),
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance(),
            ExperimentManager.getInstance()
        )

        // ViewModelProvider keeps one instance per activity scope, so after a configuration change
        // the existing view model is returned and the factory is not used again.
        viewModel = ViewModelProvider(this, factory)[ProductPageViewModel::class.java]

        // Each observer is bound to this activity's lifecycle, so values arrive only while the
        // activity is at least started.
        observeProductDetailsResponse()
        observeWishListInfo()
        observePageTitle()
        observePromoBar()
        observeProductOptions()
        observeIfCanPreselectSizes()
        observePriceInfo()
        observeProductImages()
        observeShippingInfo()
        observeAvailabilityInfo()
        observeProductSummaryInfo()
        observeRecentlyViewedProductFeed()
        observeCompleteTheLookProductFeed()
        observeYouMayLikeProductFeed()
        observeSimilarProductsFeed()
        observeCartQuantityBadge()
        observeErrorMessage()
        observeAddToBagLabel()
        observeAddToBagLoading()
        observeIfUserCanWriteReview()
        observeLowInStockInfo()
        observePrimaryTag()
        observeSecondaryTag()
        observeLoyaltyDoublePointsWidget()
        observeMainSectionsVisibility()
        observeNextScreen()
        observeLoading()
        observeReviewSummaryInfo()
        observeReviewInsights()
        observeSustainableSection()
        observeShippingAndReturnsSection()
        observeStickyAddToBagSection()
    }

    private fun observePageTitle() {
        viewModel.pageTitle.observe(this, { pageTitle ->
            binding.appBarLayout.setTitle(pageTitle)
        })
    }

    private fun observeAddToBagLabel() {
        // The label stream must not emit null, because the !! would throw.
        viewModel.addToBagLabel.observe(this, { label ->
            binding.stickyAddToBagWidget.configureAddToBagLabel(label!!)
        })
    }

    private fun observeAddToBagLoading() {
        // Shows or hides the loading state on the sticky button while an add-to-bag request is
        // running.
        viewModel.addToBagLoading.observe(this, { loading: Boolean ->
            binding.stickyAddToBagWidget.displayLoading(loading)
        })
    }

    private fun observeProductOptions() {
        viewModel.productOptions.observe(this, { options: List<ProductOption> ->
            setProductOptions(options)
        })
    }

    private fun observeIfCanPreselectSizes() {
        // The map is handed straight to the options widget, which does the preselection; a null
        // map would throw at the !!.
        viewModel.sizeMatches.observe(this, { sizeMatches: Map<String, String>? ->
            binding.productOptionsWidget.preselectSizes(sizeMatches!!)
        })
    }

    private fun observeProductDetailsResponse() {
        viewModel.productDetails.observe(this, { updatedProduct: Product ->
            setDetails(updatedProduct)
        })
    }

    private fun observeWishListInfo() {
        viewModel.wishListInfo.observe(this, { wishlist: Boolean ->
            binding.appBarLayout.displayWishlistInfo(wishlist)
        })
    }

    private fun observePriceInfo() {
        // One price value configures two widgets. An offer tap from either widget reaches the same
        // tapOffer, while add-to-bag goes through tapAddToBag so the options are checked first.
        viewModel.priceInfo.observe(this, { priceInfo: BaseProductPriceInfo? ->
            binding.productSummaryWidget.pricesWidget().configure(priceInfo!!) { action ->
                if (action is ProductPricesWidget.Action.TapOfferDetails) {
                    viewModel.tapOffer(action.offerId)
                } else if (action is ProductPricesWidget.Action.TapKlarnaLearnMore) {
                    viewModel.tapKlarnaLearnMore()
                }
            }

            binding.stickyAddToBagWidget.configure(priceInfo) { action ->
                if (action is StickyAddToBagWidget.Action.TapAddToBag) {
                    tapAddToBag()
                } else if (action is StickyAddToBagWidget.Action.TapOfferDetails) {
                    viewModel.tapOffer(action.offerId)
                }
            }
        })
    }

    private fun observeProductImages() {
        // The gallery listener is set before observation begins, so taps and swipes are forwarded
        // even before the first items arrive.
        binding.galleryWidget.listener = object : GalleryWidget.Listener {
            override fun onItemTap(item: ProductGalleryItem) {
                viewModel.tapGalleryItem(item)
            }

            override fun onItemSwipe(currentIndex: Int, lastIndex: Int) {
                // Passes both the new index and the previous one, so the view model can tell which
                // direction the gallery moved.
                viewModel.swipeGalleryItem(currentIndex, lastIndex)
            }

            override fun onPlayVideoButtonTap() {
                viewModel.tapPlayVideoFromGalleryItem()
            }
        }

        viewModel.galleryItems.observe(this, { items: List<ProductGalleryItem> ->
            binding.galleryWidget.configure(items)
        })
    }

    private fun observePromoBar() {
        viewModel.promoBar.observe(this, { promotion ->
            val userRegistrationDate =
                CustomerManager.getInstance().registrationDate
            binding.promoBarWidget.configure(promotion!!, userRegistrationDate) {
                viewModel.tapOnPromoBar()
            }
        })
    }

    private fun observeLowInStockInfo() {
        viewModel.displayLowInStockInfo.observe(this, { isLowOnStock ->
            binding.productOptionsWidget.lowInStockWidget()
                .visibility = if (isLowOnStock) View.VISIBLE else View.GONE
        })
    }

    private fun observePrimaryTag() {
        viewModel.primaryTag.observe(this, { tag: String? ->
            binding.galleryWidget.configurePrimaryTag(tag!!)
        })
    }

    private fun observeSecondaryTag() {
        viewModel.secondaryTag.observe(this, { tag: String? ->
            binding.galleryWidget.configureSecondaryTag(tag!!)
        })
    }

    private fun observeLoyaltyDoublePointsWidget() {
        viewModel.loyaltyDoublePointsWidgetUIState.observe(this, { uiState ->
            binding.loyaltyDoublePointsWidget.configure(uiState) {
                viewModel.tapLoyaltyDoublePointsInfo()
            }
        })
    }

    private fun observeMainSectionsVisibility() {
        // One flag controls the options widget, the description entry and the share entry
        // together.
        viewModel.displayMainSections.observe(this, { display ->
            binding.productOptionsWidget.visibility = if (display) View.VISIBLE else View.GONE
            binding.descriptionTextView.visibility = if (display) View.VISIBLE else View.GONE
            binding.shareTextView.visibility = if (display) View.VISIBLE else View.GONE
        })
    }

    private fun observeRecentlyViewedProductFeed() {
        // All four product feeds go through setupProductCollectionWidget, so they handle taps the
        // same way.
        viewModel.recentlyViewedProductFeed.observe(this, {
            setupProductCollectionWidget(binding.recentlyViewedProductCollectionWidget, it)
        })
    }

    /**
     * Runs on every emission of displayWriteReviewWidget, so the scroll view attachment and both
     * listeners are set again each time; on a false value the widget is hidden but still wired.
     */
    private fun setupWriteReviewWidget(shouldDisplay: Boolean) {
        binding.productReviewWidget.attachScrollView(binding.scrollView)
        binding.productReviewWidget.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        binding.productReviewWidget.setListener(object : ProductReviewWidget.ProductReviewWidgetListener {
            // The keyboard is hidden first, then the builder gets the current product, which may
            // already have been replaced through setDetails.
            override fun onSubmitReview(builder: ProductReview.Builder) {
                ViewUtils.hideKeyboard(this@ProductDetailsActivity)
                builder.setProduct(product)
                val review = builder.build()
                viewModel.postReview(review!!)
                // The score of the built review is shown as the user's rating straight after
                // posting, without waiting for any response from postReview.
                binding.productReviewWidget.setRatedProduct(review.score)
            }

            override fun onStartWritingReview() {
                viewModel.tapStartWritingProductReview()
            }

            override fun onDismissWritingReview() {

            }
        })
        binding.reviewSectionWidget.setOnClickListener {
            viewModel.tapReviewsSection()
        }
    }

    private fun observeCompleteTheLookProductFeed() {
        viewModel.completeTheLookProductFeed.observe(this, {
            setupProductCollectionWidget(binding.completeTheLookProductCollectionWidget, it)
        })
    }

    private fun observeYouMayLikeProductFeed() {
        viewModel.youMayLikeProductFeed.observe(this, {
            setupProductCollectionWidget(binding.youMayLikeProductCollectionWidget, it)
        })
    }

    private fun observeSimilarProductsFeed() {
        viewModel.similarProductsFeed.observe(this, {
            setupProductCollectionWidget(binding.similarProductsCollectionWidget, it)
        })
    }

    /**
     * A tap on a product tile and a tap on its action button both call tapOnProductTile, so either
     * one opens the same product.
     */
    private fun setupProductCollectionWidget(widget: ProductCollectionWidget, productFeed: ProductFeed) {
        widget.configure(productFeed) { action: ProductCollectionWidget.Action ->
            when (action) {
                is ProductCollectionWidget.Action.ProductListImpression -> {
                    // Impressions are reported through the view model together with the products
                    // the widget says were shown.
                    viewModel.trackProductListImpression(action.products)
                }
                is ProductCollectionWidget.Action.TapOnProductTile -> {
                    viewModel.tapOnProductTile(action.product)
                }
                is ProductCollectionWidget.Action.TapOnWishlistButton -> {
                    viewModel.onWishListButtonTapped(action.product)
                }
                is ProductCollectionWidget.Action.TapOnActionButton -> {
                    viewModel.tapOnProductTile(action.product)
                }
                is ProductCollectionWidget.Action.TapOnViewMoreButton -> {
                }
            }
        }
    }

    private fun observeCartQuantityBadge() {
        viewModel.cartQuantityBadge.observe(this, {
            updateCartQuantityBadge(it)
        })
    }

    private fun observeIfUserCanWriteReview() {
        // The Boolean is passed on as is, and setupWriteReviewWidget decides the visibility from
        // it.
        viewModel.displayWriteReviewWidget.observe(this, {
            setupWriteReviewWidget(it)
        })
    }

    private fun observeShippingInfo() {
        viewModel.estimatedDelivery.observe(this, {
            binding.shippingInfoWidget.configure(it)
        })
    }

    private fun observeAvailabilityInfo() {
        // The title is set before the null check. An empty string hides the banner and any other
        // text shows it, and a null value throws at the !!.
        viewModel.availabilityDateInfo.observe(this, { info ->
            binding.availabilityDateBannerWidget.title = info
            binding.availabilityDateBannerWidget.visibility =
                if (info!!.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    private fun observeErrorMessage() {
        // Every message gets the same generic error title.
        viewModel.errorMessage.observe(this, { message ->
            showDialog(getString(R.string.error), message)
        })
    }

    private fun observeNextScreen() {
        // A new router is built for each navigation with the customer current at that moment, so
        // access checks reflect the latest sign-in state.
        viewModel.nextScreen.observe(this, { screen: Screen<*> ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, screen)
        })
    }

    private fun observeLoading() {
        viewModel.loading.observe(this, { isLoading ->
            binding.progressIndicator.loading(isLoading)
        })
    }

    private fun observeProductSummaryInfo() {
        viewModel.productSummaryInfo.observe(this, { info: ProductPageViewModel.ProductSummaryInfo ->
            binding.productSummaryWidget.configure(info) { relatedProduct ->
                viewModel.tapOnRelatedProduct(relatedProduct)
            }
        })
    }

    private fun observeReviewSummaryInfo() {
        // The value is destructured by position, so reviewCount, rating and displayReviews depend
        // on the component order of the emitted type.
        viewModel.reviewSummaryInfo.observe(this, { (reviewCount, rating, displayReviews) ->
            binding.reviewSectionWidget.setup(
                reviewCount,
                rating,
                displayReviews
            )
        })
    }

    private fun observeReviewInsights() {
        viewModel.reviewInsightsUIState.observe(this, { uiState: ReviewInsightsSummaryUIState? ->
            binding.reviewInsightsWidget.configure(uiState!!) { keyword ->
                viewModel.tapReviewInsightsKeyword(keyword)
            }

            // The feedback widget is made visible whenever an insights state arrives. A survey
            // finished in the dialog is handed back to the view model.
            binding.reviewInsightsFeedbackWidget.visibility = View.VISIBLE
            binding.reviewInsightsFeedbackWidget.configure { survey ->
                GenericSurveyDialogFragment.show(this, survey) {
                    viewModel.submitReviewInsightsSurvey(it)
                }
            }
        })
    }

    private fun observeSustainableSection() {
        // The visibility flag must not be null. The click listener is set once, whatever is
        // emitted later.
        viewModel.displaySustainableSection.observe(this, {
            binding.sustainableTextView.visibility = if (it!!) View.VISIBLE else View.GONE
        })
        binding.sustainableTextView.setOnClickListener {
            viewModel.tapSustainableSection()
        }
    }

    private fun observeShippingAndReturnsSection() {
        viewModel.displayShippingAndReturnsSection.observe(this, {
            // Same pattern as the sustainable section: a non-null flag sets the visibility, and
            // the click listener is set once.
            binding.shippingAndReturnsTextView.visibility = if (it!!) View.VISIBLE else View.GONE
        })
        binding.shippingAndReturnsTextView.setOnClickListener {
            viewModel.tapShippingAndReturnsSection()
        }
    }

    private fun observeStickyAddToBagSection() {
        viewModel.displayStickyAddToBagSection.observe(this, {
            // The sticky bar as a whole is shown or hidden here, apart from its expanded state,
            // which scrollOffset controls.
            binding.stickyAddToBagWidget.visibility = if (it!!) View.VISIBLE else View.GONE
        })
    }

    private fun tapAddToBag() {
        // Adds to the cart only when every mandatory option is chosen. For example, with a size
        // required but not picked, nothing is added and the page scrolls to the options widget
        // instead.
        if (binding.productOptionsWidget.hasMandatoryOptionsSelected()) {
            viewModel.addProductToCart(binding.productOptionsWidget.selectedOptions())
        } else {
            ViewUtils.scrollToProductOptions(binding.scrollView, binding.productOptionsWidget)
        }
    }

    private fun setDetails(product: Product) {
        // Only the field is updated; widgets are refreshed through their own streams.
        this.product = product
    }

    private fun setProductOptions(options: List<ProductOption>) {
        // Options are set first, then the listener is set again on each emission, so selection
        // events follow the latest option list.
        binding.productOptionsWidget.setOptions(options)
        binding.productOptionsWidget.setListener(object : ProductOptionListener {
            override fun tapNotifyStock() {
                viewModel.tapNotifyStock()
            }

            override fun onOptionValueSelected(isAvailable: Boolean, type: String, id: String) {
                viewModel.tapProductOptionValue(isAvailable, type, id)
            }
        })
    }

    private fun setupBackMenuItem() {
        binding.appBarLayout.backMenuItem().setOnClickListener { finish() }
    }

    private fun setupShareMenuSection() {
        binding.shareTextView.setOnClickListener { viewModel.tapShareMenuItem() }
    }

    private fun setupCartMenuItem() {
        binding.appBarLayout.cartMenuItem().setOnClickListener { viewModel.tapCartMenuItem() }
    }

    private fun setupWishlistMenuItem() {
        binding.appBarLayout.wishlistMenuItem().setOnClickListener { viewModel.tapWishlistButton() }
    }

    private fun setupStickyAddToBagButton() {
        // The button starts expanded; scrollOffset takes over once the user scrolls.
        binding.stickyAddToBagWidget.displayExpandedButton(true)
    }

    private fun setupSizeGuideButton() {
        binding.productOptionsWidget.sizeGuideButton()
            .setOnClickListener { viewModel.tapSizeGuideButton() }
    }

    private fun setupDescriptionButton() {
        binding.descriptionTextView.setOnClickListener {
            viewModel.tapDetailsAndDescriptionSection()
        }
    }

    override fun scrollOffset(offset: Int) {
        binding.appBarLayout.animateOffset(offset)
        // The button stays expanded while the offset is below 1000. For example, 999 keeps it
        // expanded and 1000 collapses it.
        binding.stickyAddToBagWidget.displayExpandedButton(offset < 1000)
    }

    private fun updateCartQuantityBadge(quantity: Int) {
        // The count goes straight to the cart item of the app bar; observeCartQuantityBadge is the
        // only caller.
        binding.appBarLayout.cartMenuItem().updateCartQuantity(quantity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restores the gallery position returned with the result
        if (resultCode == RESULT_OK && requestCode == 1293) {
            val hasArgs = data?.extras != null
            // Missing extras give 0, and so does a missing key, because getInt returns 0 when the
            // key is absent.
            val currentIndex = if (hasArgs) data?.extras?.getInt("current_position") else 0
            // The Elvis operator turns a null index into 0, so the gallery always gets a concrete
            // position.
            binding.galleryWidget.setCurrentItem(currentIndex ?: 0, false)
        }
    }
}
