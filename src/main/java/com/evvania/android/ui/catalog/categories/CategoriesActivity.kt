/*
 * Shows the categories screen: a recycler view listing navigation items, an optional ideas hub
 * card below them, a promo bar, and a retry snackbar on errors. onCreate injects dependencies,
 * inflates the layout and sets up the recycler view, then builds the view model and subscribes to
 * its LiveData streams. Each observer turns view model output into UI: navigation items and the
 * ideas hub flag fill two adapter sections, and next-screen events are handed to ScreenRouter.
 * User taps on items, the promo bar, the search menu and retry go back to the view model, which
 * decides what to emit next.
 */
package com.evvania.android.ui.catalog.categories

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.databinding.ActivityCategoriesBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.foryou.widget.ForYouIdeasHubWidget
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.evvania.android.ui.shop.widget.navigation.NavigationItemWidget
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.widget.recyclerview.setup
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class CategoriesActivity : NavigationActivity() {
    @Inject
    lateinit var repositoryFactory: RepositoryFactory
    private lateinit var binding: ActivityCategoriesBinding
    private lateinit var viewModel: CategoriesViewModel

    private val navigationSection = Section()
    private val ideasHubSection = Section()
    /**
     * Sections are added once in this order, so navigation items always render above the ideas hub
     * card; later updates change only their contents. Widgets size themselves against the 12
     * spans.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        add(navigationSection)
        add(ideasHubSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen from another one records a new
        // screen view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.navigation())
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            val recyclerViewSpacing = this@CategoriesActivity.resources.getDimensionPixelSize(R.dimen.spacing_md)
            setup(groupAdapter, recyclerViewSpacing)
        }
    }

    private fun setupViewModel() {
        // The current UTC time is read once here. ViewModelProvider reuses an existing view model
        // across configuration changes, so this factory and its timestamp are used only when none
        // exists yet.
        val factory = ViewModelFactory(
            repository = repositoryFactory,
            currentUTC = AMTimeUtils.getCurrentUTC(),
            customerManager = CustomerManager.getInstance(),
            firebaseProvider = FirebaseProvider.getInstance(),
            analyticsTracker = AnalyticsTracker.getInstance()
        )

        viewModel = ViewModelProvider(this, factory).get(CategoriesViewModel::class.java)
        // Observers are bound to this activity's lifecycle, so callbacks stop when it is
        // destroyed.
        observePromoBar()
        observeErrorMessage()
        observeNextScreen()
        observeNavigationItems()
        observeIdeasHubSection()
    }

    override fun getSelectedMenuItemId(): Int = R.id.navCategories

    private fun observeNavigationItems() {
        viewModel.navigationItems.observe(this) { navigationItems: List<NavigationItem> ->
            buildMainNavigation(navigationItems)
        }
    }

    /**
     * Rebuilds the whole widget list on each emission; Section.update diffs it against the current
     * items instead of redrawing everything.
     */
    private fun buildMainNavigation(navigationItems: List<NavigationItem>) {
        val navigationWidgets = navigationItems.map { navigationItem ->
            NavigationItemWidget(NavigationItemUIState.from(navigationItem)) {
                // Each click closure captures its own navigationItem, so a tap reports exactly the
                // item shown in that row.
                viewModel.tapOnNavigationItem(navigationItem)
            }
        }

        navigationSection.update(navigationWidgets)
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) { errorMessage: String ->
            val snackbar = Snackbar.make(binding.contentLayout, errorMessage, Snackbar.LENGTH_INDEFINITE)
            // An indefinite snackbar stays until the user acts on it or it is replaced; the action
            // reloads through loadMainInfo, which may post another error.
            snackbar.setAction(R.string.try_again) { viewModel.loadMainInfo() }
                .show()
        }
    }

    private fun observePromoBar() {
        viewModel.promoBar.observe(this) { promoBar: PromoBar? ->
            val registrationDate: String = CustomerManager.getInstance().registrationDate

            binding.promoBarWidget.configure(promoBar!!, registrationDate) { viewModel.tapOnPromoBar() }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen: Screen<*> ->
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            val router = ScreenRouter(validator)
            router.navigateToScreen(this@CategoriesActivity, nextScreen)
        }
    }

    private fun observeIdeasHubSection() {
        viewModel.displayIdeasHubSection.observe(this) { shouldDisplay ->
            if (!shouldDisplay) return@observe

            val widgets = listOf(
                ForYouIdeasHubWidget {
                    viewModel.tapOnIdeasHubSubmitButton()
                }
            )

            ideasHubSection.update(widgets)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.categories, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The search item is consumed here; any other item falls through to the navigation base
        // class.
        if (menuItem.itemId == R.id.action_search) {
            viewModel.tapOnSearchMenuItem()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun getScreenTitle(): String = getString(R.string.title_activity_categories)
}
