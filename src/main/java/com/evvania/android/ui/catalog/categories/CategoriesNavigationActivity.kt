/*
 * Shows a category navigation screen as a vertical RecyclerView, driven by a Groupie adapter that
 * puts a promo bar section above a navigation section. onCreate injects dependencies, binds the
 * views and wires the list, then builds a CategoriesViewModel whose LiveData streams drive the UI.
 * Navigation lists rebuild a tree of primary, secondary and ternary rows, while promo bar and
 * error values update their own views and next-screen values go through ScreenRouter. Taps on leaf
 * rows, the promo bar, the cart action and the retry action are passed back to the view model, and
 * only one top-level group stays expanded.
 */
package com.evvania.android.ui.catalog.categories

import android.os.Bundle
import android.view.Gravity
import android.view.Menu

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.ActivityCategoriesNavigationBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.catalog.category.widget.promobar.PromoBarItemWidget
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.ui.shop.widget.navigation.NavigationItemClickListener
import com.evvania.android.ui.shop.widget.navigation.PrimaryExpandableNavigationItem
import com.evvania.android.ui.shop.widget.navigation.PrimaryNavigationItem
import com.evvania.android.ui.shop.widget.navigation.SecondaryExpandableNavigationItem
import com.evvania.android.ui.shop.widget.navigation.SecondaryNavigationItem
import com.evvania.android.ui.shop.widget.navigation.TernaryNavigationItem
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.FirebaseProvider
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class CategoriesNavigationActivity : NavigationActivity() {

    /**
     * Filled in by the inject call in onCreate, which must run before setupViewModel reads it, or
     * this lateinit property throws.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityCategoriesNavigationBinding

    lateinit var viewModel: CategoriesViewModel

    private val promoBarSection = Section()
    private val navigationSection = Section()

    /**
     * The order of these add calls fixes the order on screen, so the promo bar always sits above
     * the navigation rows.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(promoBarSection)
        add(navigationSection)
    }

    /**
     * Holds only the top-level expandable groups, so that collapseOtherExpandableGroups can walk
     * them; it is cleared together with navigationSection.
     */
    private val expandableGroups: ArrayList<ExpandableGroup> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).getAppComponent().inject(this)
        binding = ActivityCategoriesNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is attached before any observer is registered, so the first LiveData value
        // already has a list to fill.
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.navigation())
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = groupAdapter
    }

    private fun setupViewModel() {
        // The current UTC time is read once here, when the factory is made, and is not refreshed
        // later.
        val factory = ViewModelFactory(repositoryFactory,
            AMTimeUtils.getCurrentUTC(),
            CustomerManager.getInstance(),
            FirebaseProvider.getInstance(),
            AnalyticsTracker.getInstance()
        )

        // The observers below are tied to this activity's lifecycle, so values reach them only
        // while it is at least started.
        viewModel = ViewModelProvider(this, factory).get(CategoriesViewModel::class.java)
        observePromoBar()
        observeErrorMessage()
        observeNextScreen()
        observeNavigationItems()
    }

    private fun observeNavigationItems() {
        viewModel.navigationItems.observe(this) { mainItems ->
            clearNavigationItems()
            buildMainNavigation(mainItems)
        }
    }

    private fun clearNavigationItems() {
        navigationSection.clear()
        expandableGroups.clear()
    }

    private fun buildMainNavigation(mainItems: List<NavigationItem>) {
        for (mainItem in mainItems) {
            addPrimaryNavigationItem(mainItem)
        }
    }

    private fun addPrimaryNavigationItem(mainItem: NavigationItem) {
        // Items with children become expandable headers whose click only collapses sibling groups.
        // Only leaf items call tapOnNavigationItem.
        if (mainItem.hasChildren()) {
            addPrimaryExpandableNavigationItem(mainItem)
        } else {
            val item = PrimaryNavigationItem(mainItem) { viewModel.tapOnNavigationItem(mainItem) }
            navigationSection.add(item)
        }
    }

    private fun addPrimaryExpandableNavigationItem(mainItem: NavigationItem) {
        val primaryItem = PrimaryExpandableNavigationItem(mainItem)
        val group = ExpandableGroup(primaryItem)

        primaryItem.setClickListener {
            collapseOtherExpandableGroups(group)
        }

        for (subItem in mainItem.children) {
            addSecondaryNavigationItem(group, subItem)
        }

        // Only top-level groups are registered, so nested secondary groups are never collapsed by
        // collapseOtherExpandableGroups.
        expandableGroups.add(group)
        navigationSection.add(group)
    }

    private fun addSecondaryNavigationItem(group: ExpandableGroup, subItem: NavigationItem) {
        // The tree is rendered at most three levels deep: third-level items become
        // TernaryNavigationItem without checking for their own children, so any deeper level is
        // not shown.
        if (subItem.hasChildren()) {
            val secondaryExpandableItem = SecondaryExpandableNavigationItem(subItem)
            val subGroup = ExpandableGroup(secondaryExpandableItem)

            for (subSubItem in subItem.children) {
                val clickListener = NavigationItemClickListener { selectedItem ->
                    viewModel.tapOnNavigationItem(selectedItem)
                }
                subGroup.add(TernaryNavigationItem(subSubItem, clickListener))
            }

            group.add(subGroup)
        } else {
            val clickListener = NavigationItemClickListener { selectedItem ->
                viewModel.tapOnNavigationItem(selectedItem)
            }
            group.add(SecondaryNavigationItem(subItem, clickListener))
        }
    }

    // Keeps only the selected primary group expanded.
    private fun collapseOtherExpandableGroups(selectedGroup: ExpandableGroup) {
        // For example, with groups A, B and C where A and C are expanded, a click on B's header
        // collapses A and C and leaves B as it is.
        for (group in expandableGroups) {
            // The isExpanded check makes the toggle only ever collapse, never expand, a group.
            if (group != selectedGroup && group.isExpanded) {
                group.onToggleExpanded()
                // notifyChanged makes the adapter redraw the header after its expanded state
                // flips.
                group.notifyChanged()
            }
        }
    }

    private fun observeErrorMessage() {
        // The snackbar stays until dismissed, and its action calls loadMainInfo to retry the load.
        viewModel.errorMessage.observe(this) { errorMessage ->
            Snackbar.make(binding.contentLayout, errorMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again) { viewModel.loadMainInfo() }
                .show()
        }
    }

    private fun observePromoBar() {
        viewModel.promoBar.observe(this) { promoBar ->
            val item = PromoBarItemWidget(promoBar) { viewModel.tapOnPromoBar() }
            // update with a one-item list replaces the previous promo bar instead of appending
            // another.
            promoBarSection.update(listOf(item))
        }
    }

    private fun observeNextScreen() {
        // A new router and validator are built for each event, so access is checked against the
        // customer held at navigation time.
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, screen)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)
        val menuItem = menu.findItem(R.id.action_cart)
        // If the cart item has no action view, no listener is set and cart taps are not passed to
        // the view model.
        menuItem.actionView?.setOnClickListener {
            viewModel.tapOnCartMenuItem()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun getScreenTitle(): String = getString(R.string.title_activity_categories)

    /**
     * Checks only the drawer on the start edge.
     */
    fun drawerIsOpen(): Boolean = binding.drawerLayout.isDrawerOpen(Gravity.START)

    fun closeDrawer() = binding.drawerLayout.closeDrawers()

    override fun getSelectedMenuItemId(): Int = R.id.navCategories
}
