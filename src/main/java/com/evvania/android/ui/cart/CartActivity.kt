/*
 * Shows the shopping cart as one RecyclerView made of five Groupie sections, each refilled from
 * its own LiveData stream on CartViewModel. Taps inside the widgets come back as action objects,
 * and the activity routes them to view model calls. The view model answers by emitting navigation
 * targets, errors, snackbar messages and badge counts, which the activity renders. onCreate must
 * inject dependencies, inflate the binding and build the view model before any observer is
 * attached. The cart is reloaded on a new intent, on restart and when a CartUpdateEvent reaches
 * the subscriber method.
 */
package com.evvania.android.ui.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.ActivityCartBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.event.CartUpdateEvent
import com.evvania.android.managers.crosssell.CrossSellManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cart.widget.Action
import com.evvania.android.ui.cart.widget.CartFooterWidget
import com.evvania.android.ui.cart.widget.CartItemWidget
import com.evvania.android.ui.cart.widget.CartOfferGroupWidget
import com.evvania.android.ui.cart.widget.CartPurchaseTypeWidget
import com.evvania.android.ui.cart.widget.CartSavingsAndShippingWidget
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.base.separator.SeparatorItem
import com.evvania.android.widget.recyclerview.scrollToSoldOutItem
import com.evvania.android.widget.recyclerview.setup
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import kohii.v1.viewBehavior
import javax.inject.Inject
import com.evvania.android.ui.cart.widget.CartFooterWidget.Action as FooterAction

/**
 * Cart screen hosted inside the app's bottom-navigation shell; the title and selected tab come
 * from the overrides below.
 */
class CartActivity : NavigationActivity() {

    /**
     * Filled by appComponent.inject in onCreate. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory
    @Inject
    lateinit var crossSellManager: CrossSellManager

    private lateinit var viewModel: CartViewModel
    private lateinit var binding: ActivityCartBinding
    /**
     * Each section is updated on its own, so an emission from one stream rebuilds only its slice
     * of the list.
     */
    private val purchaseTypeSection = Section()
    private val savingsAndShippingSection = Section()
    private val offerGroupsSection = Section()
    private val itemsSection = Section()
    private val footerSection = Section()

    /**
     * The order of add calls sets the vertical order: purchase type on top, then savings, offer
     * groups, items, and the footer last.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(purchaseTypeSection)
        add(savingsAndShippingSection)
        add(offerGroupsSection)
        add(itemsSection)
        add(footerSection)
    }

    override fun getScreenTitle(): String = getString(R.string.title_activity_shopping_bag)

    override fun getSelectedMenuItemId(): Int = R.id.navShoppingBag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()
        setupRecyclerView()
        setupDebugButton()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads the cart when the running instance receives a new intent, so the content is not
        // left stale.
        viewModel.refreshCart()
    }

    /**
     * Runs only after the activity was stopped and comes back, not on the first start.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.refreshCart()
    }

    private fun setupViewModel() {
        // ViewModelProvider keeps the same CartViewModel across configuration changes, so this
        // factory only builds it the first time.
        val factory = CartViewModel.CartViewModelFactory(
            repository = repositoryFactory,
            productTransformer = ProductTransformer.build(),
            upsellOfferManager = UpsellOfferManager.instance,
            customerManager = CustomerManager.getInstance(),
            analyticsTracker = AnalyticsTracker.instance,
            experimentManager = ExperimentManager.instance
        )
        viewModel = ViewModelProvider(this, factory).get(CartViewModel::class.java)
        // Every observer uses the activity as lifecycle owner, so callbacks arrive only while it
        // is started and are dropped on destroy.
        observeNumberOfCartItems()
        observeHeaderSection()
        observeSavingsAndShipping()
        observeOfferGroups()
        observeItems()
        observeErrorMessages()
        observeNextScreen()
        observeOutOfStockItem()
        observeEmptyCartView()
        observeAddToBagConfirmationMessage()
        observeFooterSection()
        observeSubmitSection()
    }

    private fun setupRecyclerView() = binding.recyclerView.setup(groupAdapter)

    private fun observeNumberOfCartItems() {
        viewModel.numberOfCartItems.observe(this) {
            displayNumberOfCartItems(it)
        }
    }

    private fun observeSubmitSection() {
        // Listeners are set again on every emission. Tapping the section body, rather than its
        // positive button, scrolls the list to its end.
        viewModel.submitSectionUIState.observe(this) { uiState ->
            binding.submitSection.apply {
                configure(uiState)
                setPositiveButtonClickListener { viewModel.tapOnCheckoutButton() }
                setOnClickListener { ViewUtils.smoothScrollToBottom(binding.recyclerView) }
            }
        }
    }

    private fun observeHeaderSection() {
        // Updating with a one-element list replaces the header widget, and Groupie diffs it
        // against the previous one.
        viewModel.headerUIState.observe(this) { headerUIState ->
            purchaseTypeSection.update(
                listOf(
                    CartPurchaseTypeWidget(uiState = headerUIState) { action ->
                        when (action) {
                            is CartPurchaseTypeWidget.Action.TapVipMembershipFaq -> viewModel.tapOnVipFAQ()
                            is CartPurchaseTypeWidget.Action.SelectPurchaseOption -> viewModel.updateCartOption(action.option)
                        }
                    }
                )
            )
        }
    }

    private fun observeSavingsAndShipping() {
        viewModel.savingsAndShippingUIState.observe(this) { savingsAndShippingUIState ->
            if (savingsAndShippingUIState.display) {
                savingsAndShippingSection.update(
                    listOf(CartSavingsAndShippingWidget(uiState = savingsAndShippingUIState) { viewModel.tapOnVipFAQ() })
                )
            } else {
                savingsAndShippingSection.update(listOf(SeparatorItem()))
            }
        }
    }

    private fun observeErrorMessages() {
        viewModel.errorMessage.observe(this) { message ->
            showDialog(getString(R.string.error), message)
        }
    }

    private fun observeEmptyCartView() {
        // Exactly one of the empty layout and the list is visible. The recommendation fragment is
        // swapped in by tag, and commitAllowingStateLoss avoids the exception a plain commit
        // throws once state has been saved.
        viewModel.displayEmptyCart.observe(this) { displayEmptyCartContent ->
            binding.emptyContentLayout.visibility = if (displayEmptyCartContent) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (displayEmptyCartContent) View.GONE else View.VISIBLE
            if (displayEmptyCartContent) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.emptyContentLayout,
                        EmptyStateRecommendationFragment.build(Placement.Cart),
                        EmptyStateRecommendationFragment::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun observeOfferGroups() {
        // Each offer group becomes one widget whose actions go through the same manageAction path
        // as plain items.
        viewModel.offerGroups.observe(this) { offerGroupsUIState ->
            offerGroupsSection.update(offerGroupsUIState.map { offerGroupsState ->
                CartOfferGroupWidget(
                    item = offerGroupsState
                ) { manageAction(it) }
            })
        }
    }

    private fun observeItems() {
        viewModel.items.observe(this) {
            // The section is rebuilt from the full list; for example, three items become three
            // widgets.
            itemsSection.update(it.map { item -> CartItemWidget(item = item) { action -> manageAction(action) } })
            // The separator is added after the update, so three items give four entries and an
            // empty list gives none.
            if (it.isNotEmpty()) itemsSection.add(SeparatorItem())
        }
    }

    /**
     * Shared by the item and offer group widgets. Item actions pass either the wrapper or its
     * cartItem, depending on what each view model call takes.
     */
    private fun manageAction(action: Action) {
        when (action) {
            is Action.Delete -> viewModel.deleteItem(action.item)
            is Action.MoveToWishlist -> viewModel.moveItemToWishList(action.item)
            is Action.UpdateQuantity -> viewModel.updateItemQuantity(action.item.cartItem)
            is Action.ViewProduct -> viewModel.tapOnProductDetails(action.item.cartItem)
            is Action.ViewSimilarProducts -> viewModel.tapOnSimilarProductsButton(action.item.cartItem)
            is Action.ViewOfferDetails -> viewModel.viewOfferDetails(action.offerId)
            is Action.ViewProductsFromOffer -> viewModel.viewProductsFromOffer(action.offerGroup)
            is Action.ToggleGiftWithPurchase -> viewModel.toggleGiftWithPurchase(action.offerGroup)
        }
    }

    private fun observeNextScreen() {
        // A new router is built for each emission, so access is checked against the customer held
        // at that moment.
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(
                AccessValidator(CustomerManager.getInstance().getCustomer())
            ).navigateToScreen(this, screen)
        }
    }

    private fun observeOutOfStockItem() {
        viewModel.outOfStockItem.observe(this) {
            // setDuration(4000) replaces the LENGTH_LONG given to make. The anchor keeps the
            // snackbar above the submit section.
            Snackbar.make(
                findViewById(R.id.contentLayout),
                getString(R.string.out_of_stock_info), Snackbar.LENGTH_LONG
            )
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4000)
                .setAnchorView(binding.submitSection)
                .show()
            // Both sections are passed because the sold-out item may sit in an offer group or in
            // the plain item list.
            binding.recyclerView.scrollToSoldOutItem(
                cartItemId = it,
                offerGroupsSection = offerGroupsSection,
                itemsSection = itemsSection,
                groupAdapter = groupAdapter
            )
            // The bottom navigation is slid down here. onResume slides it back
            // up.
            slideDownBottomNavigation()
        }
    }

    private fun observeAddToBagConfirmationMessage() {
        viewModel.addToBagConfirmationMessage.observe(this) {
            // The emitted value fills the placeholder of the confirmation string. It is shown like
            // the out-of-stock snackbar, but tinted with the success color.
            Snackbar.make(
                findViewById(R.id.contentLayout),
                getString(R.string.add_to_bag_confirmation, it), Snackbar.LENGTH_LONG
            )
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
                .setDuration(4000)
                .setAnchorView(binding.submitSection)
                .show()
        }
    }

    private fun observeFooterSection() {
        // Applying a coupon hides the keyboard before the request, so the result is not covered.
        // The product tile and the action button both open the cross-sell item.
        viewModel.footerUIState.observe(this) { uiState ->
            footerSection.update(
                listOf(
                    CartFooterWidget(
                        uiState = uiState
                    ) { action ->
                        when (action) {
                            is FooterAction.ApplyCoupon -> {
                                ViewUtils.hideKeyboard(this)
                                viewModel.addCoupon(action.code)
                            }
                            is FooterAction.RemoveCoupon -> viewModel.deleteCoupon(action.code)
                            is FooterAction.TapOnRemovePriorityCare -> viewModel.tapOnRemovePriorityCare()
                            is FooterAction.TapOnPriorityCareFAQ -> viewModel.tapOnPriorityCareFAQ()
                            is FooterAction.ProductListImpression -> viewModel.trackProductListImpression(action.products)
                            is FooterAction.TapOnActionButton -> viewModel.viewCrossSellItem(action.product)
                            is FooterAction.TapOnProductTile -> viewModel.viewCrossSellItem(action.product)
                            is FooterAction.TapOnWishlistButton -> viewModel.tapWishlistButton(action.product)
                            is FooterAction.TapOnKlarnaFAQ -> viewModel.tapOnKlarnaFAQ()
                            is FooterAction.TapOnLoyaltyFAQ -> viewModel.tapOnLoyaltyFAQ()
                            is FooterAction.TapOnLoyaltyReward -> viewModel.tapOnLoyaltyReward(action.code)
                            is FooterAction.TapOnSendFeedback -> viewModel.tapOnSendFeedback()
                        }
                    }
                )
            )
        }
    }

    /**
     * Each delivered CartUpdateEvent triggers a full reload, whatever the event's contents.
     */
    @Subscribe
    fun onCartUpdateEvent(event: CartUpdateEvent) = viewModel.refreshCart()

    private fun displayNumberOfCartItems(numberOfCartItems: Int) {
        // getOrCreateBadge reuses an existing badge on the shopping bag tab. For example, 0 hides
        // the badge, while 3 shows it with the number 3.
        val badge = findViewById<BottomNavigationView>(R.id.bottom_navigation).getOrCreateBadge(R.id.navShoppingBag)
        badge.isVisible = numberOfCartItems > 0
        badge.number = numberOfCartItems
    }

    /**
     * The cast requires the anchor view's behavior to be HideBottomViewOnScrollBehavior. Any other
     * behavior throws ClassCastException. The view slides with the behavior's animation.
     */
    private fun slideUpBottomNavigation() {
        (binding.bottomNavigationAnchorView.viewBehavior() as HideBottomViewOnScrollBehavior<View>)
            .slideUp(binding.bottomNavigationAnchorView)
    }

    /**
     * Same cast requirement as slideUpBottomNavigation; this is called after the out-of-stock
     * snackbar so the bar does not cover it.
     */
    private fun slideDownBottomNavigation() {
        (binding.bottomNavigationAnchorView.viewBehavior() as HideBottomViewOnScrollBehavior<View>)
            .slideDown(binding.bottomNavigationAnchorView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a bar slid down earlier returns whenever the screen comes back.
        slideUpBottomNavigation()
    }

    private fun setupDebugButton() {
        // The button is hidden unconditionally here, but its click listener is still attached.
        binding.debugButton.visibility = View.GONE
        binding.debugButton.setOnClickListener { displayDebugSettings() }
    }

    private fun displayDebugSettings() {
        val debugMenu = PopupMenu(this, binding.debugButton)
        // Each fixed scenario name becomes a menu entry titled with that string.
        listOf(
            "cart_empty",
            "cart_with_sold_out_items",
            "cart_for_prospect_users",
            "cart_for_existing_users",
            "cart_for_loyalty_users",
            "cart_with_coupons",
            "cart_with_priority_care"
        ).map { debugMenu.menu.add(it) }
        debugMenu.show()
        debugMenu.setOnMenuItemClickListener {
            // The clicked title is passed back as the scenario key. Returning false marks the
            // click as not consumed.
            viewModel.debugCart(it.title as String)
            false
        }
    }
}
