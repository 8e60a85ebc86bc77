/*
 * Shows a modal screen for one cart offer. The CartOfferGroup in the launching intent seeds a view
 * model, and that view model's live data drive the toolbar title, the offer widget, the loading
 * bar, the product list and navigation. Taps on the widget and on product tiles go back to the
 * view model, which emits a screen for ScreenRouter to open. Product impressions are sent when a
 * scroll comes to rest or after a new product list is laid out. A cart update event reloads the
 * offer and slides the offer panel down.
 */
package com.evvania.android.ui.cart.upsell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.databinding.ActivityCartOfferUpsellBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.event.CartUpdateEvent
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SlideWidgetBehavior
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.squareup.otto.Subscribe
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CartOfferUpsellActivity : SecondaryActivity() {

    lateinit var viewModel: CartOfferUpsellViewModel

    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityCartOfferUpsellBinding

    private val gaImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.instance)

    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        // Each item's span size is measured against 12, so a row holds items whose spans add up to
        // 12.
        spanCount = 12
    }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Only the idle state triggers tracking, so a fling reports impressions once instead
            // of on every intermediate state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions(recyclerView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen slides up from the bottom while the previous one stays put; finish plays the
        // reverse.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityCartOfferUpsellBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // viewModel is assigned only inside setupViewModel, and onResume reads it, so this extra
        // must be present; newIntent always puts it.
        intent.getParcelableExtra<CartOfferGroup>(OFFER_INITIAL_DATA)?.let {
            setupViewModel(it)
        }
        setupRecyclerView()

        // This is a placeholder title; setupScreenTitle replaces it once the first offer is
        // emitted.
        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            getString(R.string.title_activity_cart_offer_upsell),
            R.drawable.ic_close
        )
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume keeps the offer current after the user returns from a product
        // or details screen.
        viewModel.updateUpsellOffer()

        AnalyticsTracker.instance.trackScreen(AnalyticsScreen.cartOfferUpsell())
    }

    @Subscribe
    fun onCartUpdateEvent(event: CartUpdateEvent) {
        // The offer is reloaded whenever the bus reports a cart change, since the offer's content
        // may depend on the cart.
        viewModel.updateUpsellOffer()

        SlideWidgetBehavior.slideDownView(binding.offerContentLayout)
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        setup(groupAdapter)
        addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel(offerGroup: CartOfferGroup) {
        val viewModelFactory = CartOfferUpsellViewModel.CartOfferUpsellViewModelFactory(
            cartOffer = offerGroup,
            repository = repositoryFactory,
            productTransformer = ProductTransformer.build(),
            customerManager = CustomerManager.getInstance(),
            analyticsTracker = AnalyticsTracker.instance
        )

        // ViewModelProvider reuses an existing instance after a configuration change, so the
        // factory and its offerGroup only take effect on the first creation.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CartOfferUpsellViewModel::class.java)

        // Each observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        observeUpsellOffer()
        observeLoading()
        observeProducts()
        observeNextScreen()
    }

    private fun observeUpsellOffer() {
        viewModel.upsellOffer.observe(this) { upsellOffer ->
            setupScreenTitle(upsellOffer.title())

            binding.offerContentLayout.visibility = View.VISIBLE
            binding.offerUpsellWidget.apply {
                // A new listener is attached on each emission, so tapViewOfferDetails always uses
                // the id of the latest offer.
                listener = object : CartOfferUpsellWidget.Listener {
                    override fun tapAddProductsFromOffer() { }

                    override fun tapViewOfferDetails() {
                        viewModel.viewOfferDetails(upsellOffer.id())
                    }
                }
                configure(upsellOffer)
            }
        }
    }

    private fun setupScreenTitle(title: String) {
        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            title,
            R.drawable.ic_close
        )
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            binding.loadingProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().getCustomer()))

            screenRouter.navigateToScreen(this, screen)
        }
    }

    private fun observeProducts() {
        viewModel.products.observe(this) { products ->
            groupAdapter.update(products.map { product ->
                productItemWidget(
                    product = product,
                    action = { action ->
                        when (action) {
                            Action.TapOnProductTile -> {
                                viewModel.tapProduct(product)
                            }
                            Action.TapOnWishlistButton -> {
                                viewModel.tapWishlistButton(product)
                            }
                            Action.TapOnActionButton -> Unit
                        }
                    }
                )
            })

            // Posting waits until the new items are laid out, so impressions cover rows that are
            // actually shown rather than the old list.
            binding.recyclerView.post {
                sendGAProductImpressions(binding.recyclerView)
            }
        }
    }

    private fun sendGAProductImpressions(recyclerView: RecyclerView) {
        // The product groups come from the adapter as the recycler view currently shows them.
        val groups = recyclerView.getProductList(groupAdapter)

        gaImpressionsTracker.trackImpressions(groups)
    }

    override fun finish() {
        super.finish()
        // This must run after super.finish so the slide-out-to-bottom exit animation applies.
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }

    companion object {

        /**
         * Puts the offer under OFFER_INITIAL_DATA, the same key onCreate reads back.
         */
        fun newIntent(context: Context, cartOffer: CartOfferGroup) =
            Intent(context, CartOfferUpsellActivity::class.java).apply {
                putExtra(OFFER_INITIAL_DATA, cartOffer)
            }

        private const val OFFER_INITIAL_DATA = "offer"
    }
}
