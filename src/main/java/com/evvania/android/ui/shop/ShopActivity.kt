/*
 * Builds the home shop screen as one scrolling 12-span grid whose rows are fixed Groupie sections,
 * filled by observers of two view models. ShopViewModel supplies the hero, order status,
 * categories, offers, collections, ideas hub, badges, errors and navigation; ForYouViewModel
 * supplies the personalised product, collage, profile and creator rows. onCreate injects
 * dependencies, inflates the layout and creates the view models and their observers before the
 * adapter and list are configured. The sections are added to the adapter once, in display order,
 * and observers only replace each section's contents. Every resume refreshes both view models and
 * logs the screen view.
 */
package com.evvania.android.ui.shop

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.LandingActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityShopBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.AppReviewManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.auth.AuthViewModel
import com.evvania.android.ui.account.auth.AuthViewModelFactory
import com.evvania.android.ui.account.auth.FacebookAuthManager
import com.evvania.android.ui.account.auth.GoogleCredentialManager
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet
import com.evvania.android.ui.foryou.ForYouViewModel
import com.evvania.android.ui.foryou.widget.ForYouCollageWidget
import com.evvania.android.ui.foryou.widget.ForYouCollectionsWidget
import com.evvania.android.ui.foryou.widget.ForYouCreatorsWidget
import com.evvania.android.ui.foryou.widget.ForYouFeedbackWidget
import com.evvania.android.ui.foryou.widget.ForYouIdeasHubWidget
import com.evvania.android.ui.foryou.widget.ForYouOffersWidget
import com.evvania.android.ui.foryou.widget.ForYouProductsWidget
import com.evvania.android.ui.foryou.widget.ForYouProfileWidget
import com.evvania.android.ui.foryou.widget.Listener
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.ui.shop.previewer.HomepagePreviewerBottomSheet
import com.evvania.android.ui.shop.widget.ShopFeaturedCategoriesWidget
import com.evvania.android.ui.shop.widget.ShopFooterItem
import com.evvania.android.ui.shop.widget.ShopHeroCarouselWidget
import com.evvania.android.ui.shop.widget.ShopOrderStatusItem
import com.evvania.android.ui.survey.experience.SurveyManager
import com.evvania.android.ui.survey.experience.SurveyOptInBottomSheet
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ConnectionUtil
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.recyclerview.offsetPercentage
import com.evvania.android.widget.recyclerview.setup
import com.evvania.android.widget.video.VideoManager
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * Home tab of the bottom navigation; getSelectedMenuItemId and getScreenTitle supply the tab and
 * title to NavigationActivity.
 */
class ShopActivity : NavigationActivity() {

    /**
     * Assigned in onCreate before any setup call, since every setup step and observer reads views
     * through it.
     */
    private lateinit var binding: ActivityShopBinding

    /**
     * Registered with this activity and given the list as a bucket, then handed to the hero
     * carousel and creators widgets.
     */
    private lateinit var videoManager: VideoManager
    /**
     * Created in setupAuthViewModel; onActivityResult forwards results to it, so it must exist
     * before any result arrives.
     */
    private lateinit var facebookAuthManager: FacebookAuthManager
    private lateinit var googleAuthManager: GoogleCredentialManager

    private lateinit var authViewModel: AuthViewModel
    /**
     * Not private and lateinit, so it is unusable until setupShopViewModel runs; the insets
     * listener and the auth push-opt-in observer both call it.
     */
    lateinit var shopViewModel: ShopViewModel

    /**
     * Lazy delegate: its factory reads repositoryFactory, so the first access must come after the
     * injection in onCreate. The first access happens inside setupShopViewModel.
     */
    private val forYouViewModel by viewModels<ForYouViewModel> {
        ForYouViewModel.ViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            FirebaseProvider.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )
    }

    /**
     * Filled by appComponent.inject(this) in onCreate; both view model factories and the auth
     * factory read it.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    /**
     * Holds every section below for the whole activity life; rows appear and disappear by updating
     * sections, never by adding or removing them.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * Set on the list in setupRecyclerView; nested widgets receive
     * binding.recyclerView.recycledViewPool, which then refers to this pool.
     */
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    // Sections
    private val orderStatusSection = Section()
    /**
     * Declaration order here does not set screen order; setupAdapter's add order does, so the hero
     * is shown above order status.
     */
    private val heroSection = Section()
    private val featuredCategoriesSection = Section()

    // For you sections
    private val customerFavoritesSection = Section()
    /**
     * Each of these stays in the adapter while hidden; an empty update collapses it without moving
     * later rows.
     */
    private val profileSection = Section()
    private val creatorsSection = Section()
    private val purchasedSimilarSection = Section()
    private val wishlistSimilarSection = Section()
    private val sellingFastSection = Section()
    private val buyItAgainSection = Section()
    private val offersSection = Section()
    private val showroomSection = Section()
    private val ideasHubSection = Section()
    private val wishlistSection = Section()
    private val soldOutSimilarSection = Section()
    private val recentlyViewedSection = Section()

    /**
     * Fed by shopViewModel, not forYouViewModel, despite using a ForYou widget.
     */
    private val featuredCollectionsSection = Section()

    // Feedback section
    private val feedbackSection = Section()

    // Final sections
    private val footerSection = Section()

    /**
     * Order matters: injection must come before any view model factory runs, binding before the
     * video manager and app bar, and shopViewModel before the auth observers and the insets
     * listener, which call it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // We are going to handle insets manually in order to extend the RecyclerView content
        // behind the navigation bar
        WindowCompat.setDecorFitsSystemWindows(window, false)

        (application as EvvaNia).appComponent.inject(this)

        // Inflated before the setup calls because each of them reaches views through binding.
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Click handlers only capture shopViewModel; they read it when tapped, by which time
        // setupShopViewModel has run.
        setupAppBar()
        setupVideoManager()
        // Must run before setupAuthViewModel, whose push-opt-in observer calls
        // shopViewModel.checkPushOptinStatus.
        setupShopViewModel()
        setupForYouViewModel()
        setupAuthViewModel()
        // Only fills the adapter; the list is attached to it in the next step.
        setupAdapter()
        setupRecyclerView()
        // Shows the survey opt-in sheet on each creation while SurveyManager reports the prompt
        // can be shown.
        displaySurveyPromptIfEligible()
        AppReviewManager.getInstance().displayReviewPromptIfEligible(this)
        AnalyticsManager.trackCustomerInfo()

        // The layout is drawn edge to edge, so the system bar sizes are applied by hand: the top
        // inset to the app bar and to shopViewModel, and the bottom inset as padding on the list
        // and the bottom bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBarLayout.adjustTopInset(systemBars.top)
            // Only bottom padding changes, so the last rows can scroll above the navigation bar
            // while content still draws behind it.
            binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, systemBars.bottom)
            binding.bottomNavigation.setPadding(binding.bottomNavigation.paddingLeft, binding.bottomNavigation.paddingTop, binding.bottomNavigation.paddingRight, systemBars.bottom)
            shopViewModel.updateTopInset(systemBars.top)
            // The listener removes itself, so only the first inset dispatch is applied; later
            // inset changes leave the paddings as they are.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)

            // Returning CONSUMED stops child views from also applying the same insets.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun getScreenTitle() = getString(R.string.title_activity_shop_challenger)

    /**
     * Wires the app bar items to view model actions; the debug item opens the homepage previewer,
     * and the document it returns is passed to previewHomepageContent.
     */
    private fun setupAppBar() {
        // TODO: Do we need this?
        binding.appBarLayout.setTitle(getString(R.string.title_activity_shop_challenger))
        binding.appBarLayout.searchMenuItem().setOnClickListener {
            shopViewModel.tapSearchMenuItem()
        }
        binding.appBarLayout.notificationsMenuItem().setOnClickListener {
            shopViewModel.tapOnNotificationsMenuItem()
        }

        binding.appBarLayout.debugMenuItem().setOnClickListener {
            HomepagePreviewerBottomSheet.show(this) { document ->
                shopViewModel.previewHomepageContent(document)
            }
        }
    }

    /**
     * The video manager is bound to this activity and to the list, so videos in list rows can be
     * managed as the list scrolls.
     */
    private fun setupVideoManager() {
        videoManager = VideoManager(this)
        videoManager.register(this)
        videoManager.addBucket(binding.recyclerView)
    }

    /**
     * Builds the auth view model on top of Facebook and Google credential managers tied to this
     * activity. One-tap sign-in is only checked when ConnectionUtil reports a connection; offline,
     * no check is made.
     */
    private fun setupAuthViewModel() {
        facebookAuthManager = FacebookAuthManager(this)
        googleAuthManager = GoogleCredentialManager(this)
        val factory = AuthViewModelFactory(repositoryFactory, CustomerManager.getInstance(), facebookAuthManager, googleAuthManager)
        authViewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]

        observeAuthSuccessful()
        observeAuthError()
        observeIfCanCheckPushOptinStatus()

        if (ConnectionUtil.isConnected()) {
            authViewModel.verifyIfOneTapSignInCanBeDisplayed()
        }
    }

    /**
     * On successful sign-in, restarts at LandingActivity and finishes every activity in the task,
     * so Back cannot return to this signed-out screen.
     */
    private fun observeAuthSuccessful() {
        authViewModel.authSuccessful.observe(this) {
            startActivity(Intent(this, LandingActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * setDuration(4000) overrides LENGTH_LONG, so the error tint snackbar stays 4000 ms.
     */
    private fun observeAuthError() {
        authViewModel.errorMessage.observe(this) { errorMessage ->
            Snackbar.make(binding.contentLayout, errorMessage, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4000)
                .show()
        }
    }

    /**
     * Each emission asks the shop view model to check the push opt-in status; shopViewModel must
     * already be initialised.
     */
    private fun observeIfCanCheckPushOptinStatus() {
        authViewModel.canCheckPushOptinStatus.observe(this) {
            shopViewModel.checkPushOptinStatus()
        }
    }

    /**
     * Creates the shop view model through its factory and registers all shop observers at once,
     * including one for-you row.
     */
    private fun setupShopViewModel() {
        val factory = ShopViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance(),
            FirebaseProvider.getInstance(),
            ExperimentManager.getInstance()
        )
        shopViewModel = ViewModelProvider(this, factory)[ShopViewModel::class.java]

        observeUnreadMessagesCount()
        observeCartItemsCount()
        observeErrorMessage()
        observeNextScreen()
        observeOrderStatusSection()
        observeHeroSection()
        observeFeaturedCategories()
        observeCustomerFavoritesSection()
        observeFooterSection()
        observeIfShouldTriggerForYouFeedsRefresh()
    }

    /**
     * Items size themselves against 12 spans, so a width of 6 fills half a row and 4 a third. The
     * add order below is the on-screen order.
     */
    private fun setupAdapter() {
        groupAdapter.spanCount = 12

        groupAdapter.add(heroSection)
        groupAdapter.add(orderStatusSection)
        groupAdapter.add(featuredCategoriesSection)
        groupAdapter.add(offersSection)
        groupAdapter.add(buyItAgainSection)
        groupAdapter.add(creatorsSection)
        groupAdapter.add(customerFavoritesSection)
        groupAdapter.add(profileSection)
        groupAdapter.add(showroomSection)
        groupAdapter.add(sellingFastSection)
        groupAdapter.add(purchasedSimilarSection)
        groupAdapter.add(wishlistSection)
        groupAdapter.add(wishlistSimilarSection)
        groupAdapter.add(soldOutSimilarSection)
        groupAdapter.add(ideasHubSection)
        groupAdapter.add(featuredCollectionsSection)
        groupAdapter.add(recentlyViewedSection)
        groupAdapter.add(feedbackSection)
        groupAdapter.add(footerSection)
    }

    /**
     * Attaches the adapter with the medium spacing dimension and shares viewPool with nested
     * widgets.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.setup(
            groupAdapter,
            resources.getDimensionPixelSize(R.dimen.spacing_md)
        )

        binding.recyclerView.setRecycledViewPool(viewPool)
        // Drives the app bar offset from scroll only while adapter position 0, the hero, is on
        // screen.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Ignore scroll once the first position is no longer visible
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // Once position 0 scrolls off, the bar keeps its last offset. With no items the
                // position is -1, which is not > 0, so the bar still animates.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    return
                }

                // Animate top bar
                binding.appBarLayout.animateOffset(recyclerView.offsetPercentage())
            }
        })
    }

    /**
     * A null order status yields an empty list and hides the row; otherwise one item routes detail
     * and update taps with their orderId.
     */
    private fun observeOrderStatusSection() {
        shopViewModel.orderStatus.observe(this) { orderStatus ->
            val items = if (orderStatus == null) {
                emptyList()
            } else {
                listOf(ShopOrderStatusItem(orderStatus) { action ->
                    when (action) {
                        is ShopOrderStatusItem.Action.TapOnOrderDetails -> shopViewModel.tapOnOrderDetails(action.orderId)
                        is ShopOrderStatusItem.Action.TapOnOrderUpdate -> shopViewModel.tapOnOrderUpdate(action.orderId)
                    }
                })
            }

            orderStatusSection.update(items)
        }
    }

    /**
     * Each emission rebuilds the carousel widget, sharing videoManager for its video slides.
     */
    private fun observeHeroSection() {
        shopViewModel.heroSection.observe(this) { heroSection ->
            val items = listOf(ShopHeroCarouselWidget(heroSection, videoManager) { link ->
                shopViewModel.tapOnLink(link)
            })

            this.heroSection.update(items)
        }
    }

    /**
     * View-all taps open the category list, while a single category tap is handled as a link
     * through its permalink.
     */
    private fun observeFeaturedCategories() {
        shopViewModel.featuredCategories.observe(this) { categories ->
            val items = listOf(ShopFeaturedCategoriesWidget(categories) { action ->
                when (action) {
                    is ShopFeaturedCategoriesWidget.Action.ViewAllCategories -> shopViewModel.tapOnViewAllCategories()
                    is ShopFeaturedCategoriesWidget.Action.ViewCategory -> shopViewModel.tapOnLink(action.permalink)
                }
            })

            featuredCategoriesSection.update(items)
        }
    }

    /**
     * Nothing is observed here: the footer item is created once and only forwards social link
     * taps.
     */
    private fun observeFooterSection() {
        val items = listOf(ShopFooterItem { link ->
            shopViewModel.tapOnSocialMediaLink(link)
        })

        footerSection.update(items)
    }

    /**
     * Bridges the two view models: a shop signal triggers a refresh of the for-you feeds.
     */
    private fun observeIfShouldTriggerForYouFeedsRefresh() {
        shopViewModel.shouldTriggerForYouFeedsRefresh.observe(this) {
            forYouViewModel.refreshFeeds()
        }
    }

    /**
     * Registers the for-you observers; ideas hub, featured collections and offers actually observe
     * shopViewModel.
     */
    private fun setupForYouViewModel() {
        observeProfileSection()
        observePurchasedSimilarSection()
        observeWishlistSimilarSection()
        observeCustomerFavoritesSection()
        observeSellingFastSection()
        observeBuyItAgainSection()
        observeShowroomSection()
        observeIdeasHubSection()
        observeCreatorsSection()
        observeFeaturedCollectionsSection()
        observeWishlistSection()
        observeSoldOutSimilarSection()
        observeRecentlyViewedSection()
        observeOffersSection()
        observeFeedbackSection()
        observeConfirmationMessage()

        // A new ScreenRouter is built per emission, so access checks use the customer current at
        // navigation time.
        forYouViewModel.nextScreen.observe(this) { nextScreen ->
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(this, nextScreen)
        }
    }

    /**
     * Each count updates the notification item badge in the app bar.
     */
    private fun observeUnreadMessagesCount() {
        shopViewModel.unreadMessagesCount.observe(this) {
            binding.appBarLayout.notificationsMenuItem().updateNotificationBadge(it)
        }
    }

    /**
     * Passes the count to updateShoppingBagBottomNavigationBadge for the bag tab badge.
     */
    private fun observeCartItemsCount() {
        shopViewModel.cartItemsCount.observe(this) {
            updateShoppingBagBottomNavigationBadge(it)
        }
    }

    /**
     * The snackbar stays until dismissed; its retry action calls loadMainInfo.
     */
    private fun observeErrorMessage() {
        shopViewModel.errorMessage.observe(this) { errorMessage ->
            Snackbar.make(binding.contentLayout, errorMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again) { shopViewModel.loadMainInfo() }
                .show()
        }
    }

    private fun displaySurveyPromptIfEligible() {
        val surveyManager = SurveyManager.getInstance(applicationContext)
        if (surveyManager.canDisplayEnrollPrompt()) {
            SurveyOptInBottomSheet.show(this)
        }
    }

    /**
     * Same routing as for-you navigation, using the customer held at emission time.
     */
    private fun observeNextScreen() {
        shopViewModel.nextScreen.observe(this) { nextScreen ->
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(this, nextScreen)
        }
    }

    /**
     * uiState.display decides whether the row is shown. Confirm completes the profile at once,
     * while edit completes it only when the sizes sheet calls back.
     */
    private fun observeProfileSection() {
        forYouViewModel.profileSection.observe(this) { uiState ->
            profileSection.update(
                uiState.display,
                ForYouProfileWidget(
                    uiState,
                    object : ForYouProfileWidget.Listener {
                        override fun tapConfirmSizes() {
                            forYouViewModel.completeProfile()
                        }

                        override fun tapEditSizes() {
                            CustomerSizesBottomSheet.show(this@ShopActivity) {
                                forYouViewModel.completeProfile()
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * forYouViewModel(it) calls the view model's invoke operator with the widget action; the same
     * forwarding is used by the other for-you rows.
     */
    private fun observePurchasedSimilarSection() {
        forYouViewModel.purchasedSimilarSection.observe(this) { uiState ->
            purchasedSimilarSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    private fun observeWishlistSimilarSection() {
        forYouViewModel.wishlistSimilarSection.observe(this) { uiState ->
            wishlistSimilarSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    private fun observeCustomerFavoritesSection() {
        forYouViewModel.customerFavoritesSection.observe(this) { uiState ->
            customerFavoritesSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    private fun observeSellingFastSection() {
        forYouViewModel.sellingFastSection.observe(this) { uiState ->
            sellingFastSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    private fun observeBuyItAgainSection() {
        forYouViewModel.buyItAgainSection.observe(this) { uiState ->
            buyItAgainSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    /**
     * Static row: set once, and each tap goes to tapFeedbackButton.
     */
    private fun observeFeedbackSection() {
        val items = listOf(ForYouFeedbackWidget {
            forYouViewModel.tapFeedbackButton()
        })

        feedbackSection.update(items)
    }

    /**
     * Uses the collage widget rather than the product carousel and takes no view pool.
     */
    private fun observeShowroomSection() {
        forYouViewModel.showroomSection.observe(this) { uiState ->
            showroomSection.update(uiState.display, ForYouCollageWidget(uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    /**
     * A false value returns before touching the section, so once the row is shown a later false
     * leaves it in place.
     */
    private fun observeIdeasHubSection() {
        shopViewModel.displayIdeasHubSection.observe(this) {
            if (!it) return@observe
            val items = listOf(ForYouIdeasHubWidget {
                shopViewModel.tapOnIdeasHubSubmitButton()
            })

            ideasHubSection.update(items)
        }
    }

    private fun observeSoldOutSimilarSection() {
        forYouViewModel.soldOutSimilarSection.observe(this) { uiState ->
            soldOutSimilarSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    /**
     * Actions go to shopViewModel's invoke operator, and display hides or shows the row.
     */
    private fun observeFeaturedCollectionsSection() {
        shopViewModel.featuredCollectionsSection.observe(this) { uiState ->
            featuredCollectionsSection.update(uiState.display, ForYouCollectionsWidget(uiState, Listener {
                shopViewModel(it)
            }))
        }
    }

    /**
     * Has no display flag: every emission places exactly one offers widget in the section.
     */
    private fun observeOffersSection() {
        shopViewModel.offersSection.observe(this) { uiState ->
            offersSection.update(listOf(ForYouOffersWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                shopViewModel(it)
            })))
        }
    }

    /**
     * The only for-you widget given videoManager, along with the shared view pool.
     */
    private fun observeCreatorsSection() {
        forYouViewModel.creatorsSection.observe(this) { uiState ->
            creatorsSection.update(uiState.display, ForYouCreatorsWidget(videoManager, binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    /**
     * display true gives [group] and false gives an empty list, for example display false clears
     * the row while its slot in adapter order stays.
     */
    fun Section.update(display: Boolean, group: Group) {
        this.update(if (display) listOf(group) else emptyList())
    }

    /**
     * Collage widget like the showroom row, shown only when uiState.display is true.
     */
    private fun observeWishlistSection() {
        forYouViewModel.wishlistSection.observe(this) { uiState ->
            wishlistSection.update(uiState.display, ForYouCollageWidget(uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    private fun observeRecentlyViewedSection() {
        forYouViewModel.recentlyViewedSection.observe(this) { uiState ->
            recentlyViewedSection.update(uiState.display, ForYouProductsWidget(binding.recyclerView.recycledViewPool, uiState, Listener {
                forYouViewModel(it)
            }))
        }
    }

    /**
     * Long snackbar tinted with the theme success colour.
     */
    private fun observeConfirmationMessage() {
        forYouViewModel.confirmationMessage.observe(this) { confirmationMessage ->
            Snackbar.make(binding.contentLayout, confirmationMessage, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
                .show()
        }
    }

    /**
     * Forwards every result to the Facebook manager so its sign-in flow can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookAuthManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs on every resume, including the first one after onCreate, refreshing shop data and the
     * wishlist state of product feeds before logging the home screen view.
     */
    override fun onResume() {
        super.onResume()
        shopViewModel.refresh()
        forYouViewModel.refreshWishlistStateForProductFeeds()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.home())
    }

    /**
     * Marks navForYou as the highlighted bottom navigation item for this screen.
     */
    override fun getSelectedMenuItemId() = R.id.navForYou
}
