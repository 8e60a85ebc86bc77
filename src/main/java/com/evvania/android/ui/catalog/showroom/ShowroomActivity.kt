/*
 * Shows the showroom screen, with a header and then product categories in one list, all driven by
 * ShowroomViewModel. onCreate injects dependencies, inflates the binding, wires the list and
 * toolbar, then builds the view model and subscribes to its LiveData streams. onStart asks for a
 * load, so the content is requested again every time the activity starts. Each UI state replaces
 * the contents of two Groupie sections held by a single adapter, and taps are forwarded back to
 * the view model. The view model answers with navigation, error dialogs or promo bar updates.
 */
package com.evvania.android.ui.catalog.showroom

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.showroom.ShowroomCategory
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.databinding.ActivityShowroomBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.catalog.showroom.widget.ShowroomHeaderWidget
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.shop.widget.ShopHeaderSection
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class ShowroomActivity : SecondaryActivity() {

    /**
     * Filled by appComponent.inject in onCreate, which must run before setupViewModel reads it or
     * the lateinit access throws.
     */
    @Inject
    lateinit var repository: RepositoryFactory

    private lateinit var binding: ActivityShowroomBinding
    private lateinit var viewModel: ShowroomViewModel
    /**
     * One tracker instance lives for the whole activity and is reused on every idle scroll event.
     */
    private val gaImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.getInstance())

    /**
     * The header section is added to the adapter before the items section, so it always renders
     * above them, and later updates only swap each section's contents.
     */
    private val headerSection = Section()
    private val itemsSection = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        add(headerSection)
        add(itemsSection)
    }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state triggers tracking, so impressions are sent once when a scroll
            // settles rather than on every intermediate state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) sendGAProductImpressions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityShowroomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView(binding.recyclerView)
        setupToolbar(binding.appBar.toolbar, getString(R.string.title_activity_showroom))
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.showroom())
    }

    override fun onStart() {
        super.onStart()
        // onStart always follows onCreate, so viewModel is already initialized here, and returning
        // to the activity reloads the showroom.
        viewModel.loadShowroom()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)

        // get a reference to the cart button inside the toolbar and add a click listener
        val cartMenuItem = menu.findItem(R.id.action_cart)
        // When the cart item has no action view, the safe call skips the listener and the cart
        // button gets no click handling.
        cartMenuItem.actionView?.setOnClickListener { viewModel.tapOnCartMenuItem() }

        return super.onCreateOptionsMenu(menu)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) = with(recyclerView) {
        setup(groupAdapter)
        addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel() {
        val factory = ShowroomViewModel.ShowroomViewModelFactory(
            repository,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )

        // The factory is only used when the provider has no existing instance for this activity,
        // so a recreated activity receives the same view model and its state.
        viewModel = ViewModelProvider(this, factory).get(ShowroomViewModel::class.java)
        observeScreenUiState()
        observePromoBar()
        observeErrorMessages()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is ShowroomViewModel.UiState.Loading -> displayLoadingState(uiState)
                is ShowroomViewModel.UiState.Success -> displaySuccessState(uiState)
            }
        }
    }

    private fun displayLoadingState(uiState: ShowroomViewModel.UiState.Loading) {
        headerSection.update(headerSection(uiState.header))
        // While loading, ten skeleton placeholders fill the item section, and the header still
        // shows the loading state's header data.
        val loadingItems = List(10) { ProductSkeletonItemWidget() }
        itemsSection.update(loadingItems)
    }

    private fun displaySuccessState(uiState: ShowroomViewModel.UiState.Success) {
        headerSection.update(headerSection(uiState.header))
        itemsSection.update(itemSection(uiState.items))
    }

    private fun observePromoBar() {
        viewModel.promoBar.observe(this) { promoBar ->
            binding.promoBarWidget.configure(
                promoBar = promoBar,
                customerRegistrationDate = CustomerManager.getInstance().registrationDate,
                action = { viewModel.tapOnPromoBar() }
            )
        }
    }

    /**
     * Wraps the single header widget in a list because Section.update takes a collection of
     * groups.
     */
    private fun headerSection(uiState: ShowroomViewModel.HeaderUiState): List<ShowroomHeaderWidget> {
        return listOf(
            ShowroomHeaderWidget(
                uiState,
                object : ShowroomHeaderWidget.Listener {
                    override fun tapSizeEditor() {
                        CustomerSizesBottomSheet.show(this@ShowroomActivity) {
                            // Runs inside the sheet's callback, so the showroom is reloaded only
                            // when that callback fires.
                            viewModel.loadShowroom()
                        }
                    }

                    override fun tapSkipTheMonth() {
                        // The VIP charge amount is read at tap time and shown in the info sheet;
                        // skipTheMonth is called only from the sheet's callback.
                        val vipChargeAmount = CustomerManager.getInstance().vipChargeAmount
                        val info = ExtraInfo.skipTheMonth(vipChargeAmount)
                        InfoBottomSheet.show(this@ShowroomActivity, info) {
                            viewModel.skipTheMonth()
                        }
                    }

                    override fun tapNotificationOptin() {
                        viewModel.tapOnNotificationOptin()
                    }
                })
        )
    }

    /**
     * Flattens the categories into one group list, with each header followed by its products. For
     * example, categories with 3 and 2 products give 7 groups: header, 3 tiles, header, 2 tiles. A
     * category with no products still adds its header, and an empty list clears the section.
     */
    private fun itemSection(categories: List<ShowroomCategory>) = buildList<Group> {
        categories.forEach { category ->
            val categoryHeader = ShopHeaderSection(title = category.name)
            val categoryItems = category.products.map { product ->
                productItemWidget(product = product) {
                    when (it) {
                        is Action.TapOnProductTile -> viewModel.tapOnProduct(product)
                        is Action.TapOnWishlistButton -> viewModel.tapWishlistButton(product)
                        else -> {}
                    }
                }
            }

            add(categoryHeader)
            addAll(categoryItems)
        }
    }

    private fun observeErrorMessages() {
        // Each emitted message opens a new dialog, and the OK button has no listener, so it only
        // dismisses.
        viewModel.errorMessage.observe(this) { errorMessage ->
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.error))
                .setPositiveButton(getString(R.string.ok), null)
                .setMessage(errorMessage)
                .show()
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // The router is built per event from the current customer, so access checks use the
            // customer as it is at navigation time.
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(this, it)
        }
    }

    private fun sendGAProductImpressions() {
        // Products are collected from the recycler view through the adapter and passed on to the
        // impressions tracker.
        val visibleProducts = binding.recyclerView.getProductList(groupAdapter)
        gaImpressionsTracker.trackImpressions(visibleProducts)
    }
}
