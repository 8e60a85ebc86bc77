/*
 * Shows a scrolling list of products for the ProductCollection carried in the launching Intent,
 * and reports screen and impression analytics. onCreate injects dependencies, inflates the
 * binding, reads the collection, then wires the list before creating the view model. The view
 * model's uiState decides the adapter contents: skeleton placeholders while loading, product tiles
 * on success. Its nextScreen events are routed through ScreenRouter. Taps on tiles, wishlist
 * buttons and the cart menu item are passed back to the view model. Impressions are sent after a
 * success list is laid out and each time scrolling comes to rest.
 */
package com.evvania.android.ui.product.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.databinding.ActivityProductCollectionBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.InfiniteScrollListener
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ProductCollectionActivity : SecondaryActivity() {

    /**
     * Filled by appComponent.inject in onCreate, and must be set before setupViewModel hands it to
     * the factory.
     */
    lateinit var repositoryFactory: RepositoryFactory

    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 12 }
    private val gaImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.getInstance())
    private lateinit var binding: ActivityProductCollectionBinding
    private lateinit var productCollection: ProductCollection
    private lateinit var viewModel: ProductCollectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityProductCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required; starting this activity without it throws a NullPointerException
        // from !!, so callers should build the Intent with intent().
        productCollection = intent.getParcelableExtra(PRODUCT_COLLECTION)!!
        setupToolbar(findViewById(R.id.toolbar), productCollection.name)
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the screen is tracked again after each
        // resume, not only on first creation.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.productCollection(productCollection.name))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
        // The cast assumes setup installed a LinearLayoutManager or a subclass of it; any other
        // layout manager throws ClassCastException. The page number the listener computes is
        // passed straight to loadProducts.
        binding.recyclerView.addOnScrollListener(object : InfiniteScrollListener(0, (binding.recyclerView.layoutManager as LinearLayoutManager)) {
            override fun onLoadMore(page: Int) {
                viewModel.loadProducts(page)
            }
        })
        // recyclerScrollListener is declared further down, but property initializers run at
        // construction, before onCreate, so it is already set here.
        binding.recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel() {
        val factory = ProductCollectionViewModel.ViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            productCollection,
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )

        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory arguments only take effect on first creation.
        viewModel = ViewModelProvider(this, factory).get(ProductCollectionViewModel::class.java)
        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeScreenUiState() = viewModel.uiState.observe(this, Observer {
        when (it) {
            is ProductCollectionViewModel.UiState.Loading -> displayLoadingState(it)
            is ProductCollectionViewModel.UiState.Success -> displaySuccessState(it)
        }
    })

    private fun displayLoadingState(loading: ProductCollectionViewModel.UiState.Loading) {
        // Replaces whatever is shown with ten skeleton placeholders; the Loading value itself is
        // not read.
        groupAdapter.update((1..10).map { ProductSkeletonItemWidget() })
    }

    private fun displaySuccessState(success: ProductCollectionViewModel.UiState.Success) {
        binding.recyclerView.visibility = View.VISIBLE
        // Each tile's callback captures its own product, so a tap reports the right item; Action
        // types other than the two handled are ignored.
        val items = success.items.map { product ->
            productItemWidget(product, false, false, true) { action ->
                if (action is Action.TapOnProductTile) {
                    viewModel.tapOnProduct(product)
                } else if (action is Action.TapOnWishlistButton) {
                    viewModel.tapWishlistButton(product)
                }
            }
        }
        groupAdapter.update(items)
        // Posting defers the impression report until after the updated list has been laid out, so
        // the items collected for tracking are the new ones rather than the previous contents.
        binding.recyclerView.post {
            sendGAProductImpressions(binding.recyclerView)
        }
    }

    private fun observeNextScreen() = viewModel.nextScreen.observe(this, Observer {
        // The customer is read when each event arrives, so the access check uses the current login
        // state.
        val customer = CustomerManager.getInstance().customer
        ScreenRouter(AccessValidator(customer)).navigateToScreen(this, it)
    })

    // Reports product impressions whenever scrolling comes to rest.
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions(recyclerView)
            }
        }
    }

    private fun sendGAProductImpressions(view: RecyclerView) {
        gaImpressionsTracker.trackImpressions(view.getProductList(groupAdapter))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)
        val cartMenuItem = menu.findItem(R.id.action_cart)
        val actionView = cartMenuItem.actionView
        // If the cart item has no action view, no click handler is attached and cart taps are not
        // forwarded to the view model.
        actionView?.setOnClickListener {
            viewModel.tapOnCartMenuItem()
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        const val PRODUCT_COLLECTION = "product_collection"
        fun intent(context: Context, productCollection: ProductCollection) = Intent(context, ProductCollectionActivity::class.java).apply {
            putExtra(PRODUCT_COLLECTION, productCollection)
        }
    }
}
