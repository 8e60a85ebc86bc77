/*
 * Shows a catalog screen as swipeable category tabs, driven by CategoriesViewModel. The activity
 * reads a NavigationItem from the launching intent, builds the view model from it and the injected
 * repository factory, then registers observers. Through those observers, LiveData updates the
 * pager pages, selected tab, promo bar, toolbar title, spinner, error dialog and navigation.
 * CategoryTabsAdapter turns each CategoryInfo into a page fragment. Cart taps go to the view
 * model, which answers through nextScreen.
 */
package com.evvania.android.ui.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.catalog.category.CategoryFragment
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.ui.catalog.showroom.ShowroomFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.promobar.PromoBarWidget
import kotlinx.android.synthetic.main.activity_categories.*

class CategoriesActivity : SecondaryActivity() {
    // Filled by the app component injection in onCreate, which has to run before setupViewModel
    // reads this field.
    lateinit var repositoryFactory: RepositoryFactory
    // Assigned only in setupViewModel, which runs only when the launching intent carries a
    // navigation item.
    private lateinit var viewModel: CategoriesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)
        setContentView(R.layout.activity_categories)
        setupToolbar(findViewById(R.id.toolbar))

        // The key must match the one newIntent writes. Without the extra, the layout and toolbar
        // still appear, but no view model or observers are set up.
        val navigationItem = intent.getParcelableExtra<NavigationItem>("navigation_item") ?: return
        setupViewModel(navigationItem)
    }

    private fun setupViewModel(navigationItem: NavigationItem) {
        val factory = CategoriesViewModel.CategoriesViewModelFactory(repositoryFactory, navigationItem)
        // ViewModelProvider scoped to this activity returns the existing instance after a
        // configuration change, so the factory builds a new view model only the first time.
        viewModel = ViewModelProvider(this, factory)[CategoriesViewModel::class.java]

        // Each observer uses the activity as lifecycle owner, so it receives values only while the
        // activity is started and is removed when it is destroyed.
        observeDisplayableCategories()
        observeSelectedTabIndex()
        observeActivePromoBar()
        observeErrors()
        observeScreenTitle()
        observeLoading()
        observeNextScreen()
    }

    private fun observeActivePromoBar() {
        viewModel.promoBar.observe(this, { promoBar ->
            val promoBarWidget = promoBarViewExpanded.promoBarView

            val registrationDate = CustomerManager.getInstance().registrationDate
            // The listener captures this emission's promo bar, so the tap tracks and opens the
            // title and description of the bar that was configured.
            promoBarWidget.configure(promoBar, registrationDate, object : PromoBarWidget.PromoBarWidgetListener {
                override fun onTap() {
                    AnalyticsManager.trackEcommercePromoBarClick(promoBar.title())
                    NavigationUtils.navigateToInfoPage(this@CategoriesActivity, promoBar.title(), promoBar.description())
                }
            })
        })
    }

    private fun observeSelectedTabIndex() {
        viewModel.selectedTabIndex.observe(this, { selectedIndex ->
            viewPager.setCurrentItem(selectedIndex, false)
        })
    }

    private fun observeDisplayableCategories() {
        viewModel.categoriesInfo.observe(this, { categories ->
            viewPager.adapter = CategoryTabsAdapter(supportFragmentManager, categories)
            viewPager.offscreenPageLimit = 1
            viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.spacing_xxxs)
            tabLayout.setupWithViewPager(viewPager)
            // The tab strip is hidden when the list has zero or one category, e.g. a single
            // category shows only its page.
            tabLayout.visibility = if (categories.size > 1) View.VISIBLE else View.GONE

            // The listener is added on each category emission and makes the expanded promo bar
            // slide down whenever the user moves to another page.
            addPagerListener()
        })
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this, { loading ->
            mainProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        })
    }

    private fun observeErrors() {
        viewModel.errorMessage.observe(this, { error ->
            showDialog(getString(R.string.error), error)
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, { screenToNavigate ->
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(this, screenToNavigate)
        })
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this, { screenTitle ->
            setupToolbar(findViewById(R.id.toolbar), screenTitle)
        })
    }

    private fun addPagerListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                promoBarViewExpanded.slideDown()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)

        val menuItem = menu.findItem(R.id.cart)
        val actionView = menuItem.actionView
        // The cart item uses a custom action view, so its clicks arrive through this listener
        // rather than through the options item callback.
        actionView.setOnClickListener { viewModel.onCartMenuItemTapped() }

        return super.onCreateOptionsMenu(menu)
    }

    // Only the visible page's fragment is resumed; the state pager adapter saves and drops the
    // fragments of pages beyond the offscreen limit.
    class CategoryTabsAdapter(fm: FragmentManager, private val items: List<CategoryInfo>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            val category = items[position]
            // The showroom id is read each time a page fragment is created, not when the adapter
            // is built.
            val showroomId = CustomerManager.getInstance().showroomId
            // The customer's showroom category is shown with its own screen
            return if (category.getCategoryId() == showroomId) ShowroomFragment() else CategoryFragment.newInstance(category)
        }

        override fun getCount(): Int = items.size
        override fun getPageTitle(position: Int): String? = items[position].getTabName()
    }

    companion object {

        /**
         * Stores the item under the key that onCreate reads back.
         */
        fun newIntent(context: Context, item: NavigationItem): Intent {
            val intent = Intent(context, CategoriesActivity::class.java)
            intent.putExtra("navigation_item", item)
            return intent
        }
    }
}
