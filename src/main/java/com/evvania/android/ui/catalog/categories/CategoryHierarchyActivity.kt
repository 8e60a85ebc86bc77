/*
 * Shows one category's navigation tree as a grid of tappable entries and sends every tap to a view
 * model, which picks the next screen. onCreate injects dependencies, inflates the layout and
 * prepares the list. It then reads the NavigationItem extra, and only when that extra is present
 * does it build the view model, start the observers and set the toolbar title. The observers
 * rebuild the list sections, configure the promo bar and pass next-screen events to ScreenRouter.
 * Taps on list items, the promo bar and the cart action all go back to the view model.
 */
package com.evvania.android.ui.catalog.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.ActivityCategoryHierarchyBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.catalog.categories.widget.CategoryHeaderSectionWidget
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.evvania.android.ui.shop.widget.navigation.NavigationItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class CategoryHierarchyActivity : SecondaryActivity() {

    /**
     * Filled by appComponent.inject in onCreate, which runs before setupViewModel reads it.
     */
    lateinit var repositoryFactory: RepositoryFactory
    /**
     * Assigned in setupViewModel, which runs only when the intent carries a navigation item.
     */
    internal lateinit var viewModel: CategoryHierarchyViewModel
    private lateinit var binding: ActivityCategoryHierarchyBinding
    private val navigationSection = Section()
    /**
     * The adapter holds one Section, navigationSection, whose contents are replaced on each
     * navigation item emission. spanCount is the total span count the adapter reports for grid
     * layout.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        add(navigationSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityCategoryHierarchyBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setupRecyclerView()

        // If the extra is missing, onCreate returns here, so the view model, observers and toolbar
        // title are never set up.
        val navigationItem = intent.getParcelableExtra<NavigationItem?>(NAVIGATION_ITEM_KEY) ?: return
        setupViewModel(navigationItem)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), navigationItem.label)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance()
            .trackScreen(AnalyticsScreen.categoriesHierarchy())
    }

    private fun setupRecyclerView() =
        binding.recyclerView.setup(groupAdapter, resources.getDimensionPixelSize(R.dimen.spacing_md))

    private fun setupViewModel(navigationItem: NavigationItem) {
        CategoryHierarchyViewModel.ViewModelFactory(
            navigationItem,
            CustomerManager.getInstance(),
            repositoryFactory,
            AnalyticsTracker.getInstance()
        ).let { viewModelFactory ->
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(CategoryHierarchyViewModel::class.java)
        }
        // The observers start only after viewModel is assigned, because each one reads it.
        observeNavigationItem()
        observePromoBar()
        observeNextScreen()
    }

    private fun observeNavigationItem() {
        viewModel.navigationItem.observe(this) {
            // Section.update swaps in the new child groups in place of the previous list, so a new
            // emission replaces the list rather than adding to it.
            navigationSection.update(
                it.buildSection { childNavigationItem ->
                    viewModel.tapOnNavigationItem(childNavigationItem)
                }
            )
        }
    }

    private fun observePromoBar() {
        viewModel.promoBar.observe(this) {
            binding.promoBarWidget.configure(it, CustomerManager.getInstance().registrationDate) {
                viewModel.tapOnPromoBar()
            }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, nextScreen)
        }
    }

    /**
     * Flattens up to two levels into sections. For example, children A (a leaf) and B (with B1 and
     * B2) give [Section(A), Section(header B; B1, B2)]. An item with no children gives one section
     * holding itself. Children of B1 or B2 are not expanded.
     */
    private fun NavigationItem.buildSection(navigationItemClickCallback: (NavigationItem) -> Unit): List<Section> {
        val sections = arrayListOf<Section>()
        if (hasChildren()) {
            children.forEach {
                // A leaf child gets its own section with no header.
                if (!it.hasChildren()) {
                    NavigationItemUIState.from(it).let { navigationItem ->
                        NavigationItemWidget(navigationItem) {
                            navigationItemClickCallback(it)
                        }.let { itemWidget ->
                            sections += Section(itemWidget)
                        }
                    }
                } else {
                    // The label lets the nested lambdas refer to this new Section as this@header.
                    Section().apply header@{
                        CategoryHeaderSectionWidget(it.label).let { headerWidget ->
                            this@header.setHeader(headerWidget)
                        }
                        // Each grandchild becomes a widget whose tap reports that grandchild, not
                        // the header item.
                        it.children.map { childNavigationItem ->
                            NavigationItemUIState.from(childNavigationItem).let { navigationItem ->
                                NavigationItemWidget(navigationItem) {
                                    navigationItemClickCallback(childNavigationItem)
                                }
                            }
                        }.let { navigationWidget ->
                            this@header.update(navigationWidget)
                        }
                    }.let { headerAndItems ->
                        sections += headerAndItems
                    }
                }
            }
        } else {
            // A childless root is shown as a single entry that reports itself when tapped.
            NavigationItemUIState.from(this).let { navigationItem ->
                NavigationItemWidget(navigationItem) {
                    navigationItemClickCallback(this)
                }.let { itemWidget ->
                    sections += Section(itemWidget)
                }
            }
        }
        return sections
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)
        // If the cart item has no action view, no listener is attached and the cart tap never
        // reaches the view model.
        menu.findItem(R.id.action_cart).actionView?.setOnClickListener {
            viewModel.tapOnCartMenuItem()
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        private const val NAVIGATION_ITEM_KEY = "navigation_item"

        /**
         * Stores the item under the same key that onCreate reads, so this intent is what lets the
         * screen build its view model.
         */
        fun newIntent(context: Context, item: NavigationItem) =
            Intent(context, CategoryHierarchyActivity::class.java).apply {
                this.putExtra(NAVIGATION_ITEM_KEY, item)
            }
    }
}
