/*
 * Shows a category screen for the NavigationItem carried by the launching Intent. onCreate injects
 * dependencies and inflates the layout, then builds a CategoryDetailsViewModel from that item and
 * subscribes to its LiveData streams. Each stream drives one part of the UI: top navigation, promo
 * bar, the tab pager, loading bar, error dialog, toolbar title, and routing to the next screen.
 * Taps on the navigation widget, the promo bar and the cart menu item go back to the view model.
 * The nested adapter turns each CategoryInfo into one tab backed by a CategoryFragment.
 */
package com.evvania.android.ui.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.ActivityCategoryBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.catalog.category.CategoryFragment
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import javax.inject.Inject

class CategoryDetailsActivity : SecondaryActivity() {
    private lateinit var binding: ActivityCategoryBinding

    @Inject lateinit var repositoryFactory: RepositoryFactory

    private lateinit var viewModel: CategoryDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.appBarWidget.toolbar)

        // With no item extra, setup stops here and no observers are registered, so the screen
        // shows only its toolbar.
        val item = intent.getParcelableExtra<NavigationItem>(NAVIGATION_ITEM_KEY) ?: return
        setupViewModel(item)
    }

    private fun setupViewModel(item: NavigationItem) {
        val factory = CategoryDetailsViewModel.ViewModelFactory(CustomerManager.getInstance(), repositoryFactory, item, AnalyticsTracker.getInstance())
        // After a configuration change the provider returns the existing view model, so the
        // factory and its item are used only on first creation.
        viewModel = ViewModelProvider(this, factory).get(CategoryDetailsViewModel::class.java)

        // All observers are bound to this activity's lifecycle, so updates arrive only while it is
        // at least started.
        observeTopNavigationItems()
        observePromoBar()
        observeDisplayableCategories()
        observeErrors()
        observeScreenTitle()
        observeLoading()
        observeNextScreen()
    }

    private fun observeTopNavigationItems() {
        viewModel.topNavigationItems.observe(this) { topNavigationItems ->
            binding.topNavigationWidget.configure(topNavigationItems) {
                // The selection is passed back to the view model rather than handled here.
                viewModel.selectPage(it)
            }
        }
    }

    private fun observePromoBar() {
        viewModel.promoBar.observe(this) { promoBar ->
            binding.topNavigationWidget.promoBarWidget().configure(
                promoBar,
                CustomerManager.getInstance().registrationDate
            ) {
                viewModel.tapOnPromoBar()
            }
        }
    }

    private fun observeDisplayableCategories() {
        // Each emission installs a new adapter, so the pager rebuilds its tabs and fragments from
        // the new list.
        viewModel.visibleCategories.observe(this) { categories ->
            binding.viewPager.adapter = CategoryTabsAdapter(supportFragmentManager, categories)
        }
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this) { binding.mainProgressBar.isVisible = it }
    }

    private fun observeErrors() {
        viewModel.errorMessage.observe(this) { showDialog(getString(R.string.error), it) }
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this) { setupToolbar(binding.appBarWidget.toolbar, it) }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // The router and validator are rebuilt for each emission, so access is checked against
            // the customer current at that moment.
            ScreenRouter(
                AccessValidator(
                    CustomerManager.getInstance().customer
                )
            ).navigateToScreen(this, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)

        val cartMenuItem = menu.findItem(R.id.action_cart)
        // The click listener is set only when the cart item has a custom action view.
        cartMenuItem.actionView?.setOnClickListener {
            viewModel.tapOnCartMenuItem()
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
     * resumed state.
     */
    class CategoryTabsAdapter(
        fm: FragmentManager,
        private val items: List<CategoryInfo>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // The pager asks only for positions below getCount, which is items.size.
            val categoryInfo = items[position]
            return CategoryFragment.newInstance(categoryInfo)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getPageTitle(position: Int): String {
            val categoryInfo = items[position]
            return categoryInfo.tabName
        }
    }

    companion object {
        /**
         * The same key is used by newIntent to write the item and by onCreate to read it back.
         */
        private const val NAVIGATION_ITEM_KEY = "navigation_item"

        fun newIntent(context: Context, item: NavigationItem): Intent {
            return Intent(context, CategoryDetailsActivity::class.java).apply {
                putExtra(NAVIGATION_ITEM_KEY, item)
            }
        }
    }
}
