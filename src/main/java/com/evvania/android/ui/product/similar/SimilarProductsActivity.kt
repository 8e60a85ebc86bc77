/*
 * Full-screen list of products similar to a given product, built from a SimilarProductsRetriever
 * passed in the launch intent. The activity creates a SimilarProductsViewModel from that retriever
 * and observes two things: the product feed, which is turned into a UI state and rendered as
 * Groupie items, and nextScreen, which is routed through ScreenRouter. Product taps and wishlist
 * taps go back to the view model. Product impressions are sent to Google Analytics when scrolling
 * comes to rest and after each successful list update. The screen slides in from the bottom and
 * slides out to the bottom when finished.
 */
package com.evvania.android.ui.product.similar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.databinding.ActivitySimilarProductsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.product.similar.SimilarProductsViewModel.UiState
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class SimilarProductsActivity : SecondaryActivity() {

    private val gaImpressionsTracker: GAImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.getInstance())
    private lateinit var binding: ActivitySimilarProductsBinding
    /**
     * The adapter reports 12 spans to the grid, and each product widget's span size is counted
     * against this total.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 12 }

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    /**
     * Assigned only in setupViewModel, which runs only when the intent carries the retriever
     * extra.
     */
    lateinit var viewModel: SimilarProductsViewModel

    /**
     * Sends impressions only when the list stops scrolling, not on every scroll step, so each
     * resting position is reported once.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions(recyclerView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivitySimilarProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, no view model or observers are set up, and the list is
        // configured but stays empty.
        val similarProductsRetriever = intent.getParcelableExtra(EXTRA_PRODUCT_RECOMMENDATION) as SimilarProductsRetriever?
        similarProductsRetriever?.let { setupViewModel(it) }
        setupRecyclerView()
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_cart_product_recommendations), R.drawable.ic_close_24)
    }

    override fun onResume() {
        super.onResume()
        // The extra is read again on each resume, so the screen view is tracked every time the
        // activity returns to the foreground, but only when a retriever is present.
        val similarProductsRetriever = intent.getParcelableExtra(EXTRA_PRODUCT_RECOMMENDATION) as SimilarProductsRetriever?
        similarProductsRetriever?.let {
            AnalyticsTracker.getInstance()
                .trackScreen(AnalyticsScreen.productCollection(getString(R.string.title_activity_cart_product_recommendations)))
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
        binding.recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel(similarProductsRetriever: SimilarProductsRetriever) {
        val productsTransformer = ProductTransformer.build()
        val customerManager = CustomerManager.getInstance()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val viewModelFactory = SimilarProductsViewModel.ViewModelFactory(similarProductsRetriever, repositoryFactory, productsTransformer, customerManager, analyticsTracker, ExperimentManager.getInstance())
        // ViewModelProvider is scoped to this activity, so a recreated activity gets the existing
        // view model, and the factory is used only the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)[SimilarProductsViewModel::class.java]
        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        viewModel.productFeed.observe(this) { productFeed ->
            val uiState = if (productFeed.products().isEmpty()) UiState.Empty else UiState.Success(productFeed.products())
            if (uiState is UiState.Loading) {
                displayLoadingState(uiState)
            } else if (uiState is UiState.Empty) {
                displayEmptyState(uiState)
            } else if (uiState is UiState.Success) {
                displaySuccessState(uiState)
            }
        }
    }

    private fun displayLoadingState(loading: UiState.Loading) {
        binding.recyclerView.isVisible = true
        val skeletonItems = mutableListOf<ProductSkeletonItemWidget>()
        // Fills the list with numberOfItems placeholder tiles while real products are pending.
        repeat(loading.numberOfItems) { skeletonItems.add(ProductSkeletonItemWidget()) }
        groupAdapter.update(skeletonItems)
    }

    private fun displayEmptyState(empty: UiState.Empty) {
        // The empty state only hides the list. Any items already in the adapter stay there.
        binding.recyclerView.isVisible = false
    }

    private fun displaySuccessState(success: UiState.Success) {
        binding.recyclerView.isVisible = true
        // Each product becomes a tile whose callback sends wishlist and tile taps to the view
        // model with that product, and every other action is ignored.
        val items = success.items.map { item ->
            productItemWidget(item) { action ->
                when (action) {
                    Action.TapOnWishlistButton -> viewModel.tapOnWishlistButton(item)
                    Action.TapOnProductTile -> viewModel.tapOnProduct(item)
                    else -> {}
                }
            }
        }
        groupAdapter.update(items)
        // Posting waits until the RecyclerView has laid out the new items, so getProductList
        // reports the products that are actually visible.
        binding.recyclerView.post { sendGAProductImpressions(binding.recyclerView) }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
            ScreenRouter(accessValidator).navigateToScreen(this, nextScreen)
        }
    }

    private fun sendGAProductImpressions(view: RecyclerView) {
        gaImpressionsTracker.trackImpressions(view.getProductList(groupAdapter))
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }

    companion object {
        private const val EXTRA_PRODUCT_RECOMMENDATION = "product_recommendation"

        /**
         * Callers should build the intent here so the extra key matches what onCreate and onResume
         * read.
         */
        fun newIntent(context: Context, productRecommendation: SimilarProductsRetriever) =
            Intent(context, SimilarProductsActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_RECOMMENDATION, productRecommendation)
            }
    }
}
