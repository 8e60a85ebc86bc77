/*
 * Runs the product search screen. Debounced text from the search view goes to SearchViewModel,
 * which publishes products, a result count, a loading flag and a next screen as LiveData. This
 * activity observes each of those to fill a Groupie list, show an empty state or navigate.
 * Scrolling hides the keyboard, and reaching the end of the list asks the view model for another
 * page. Injection must finish before the view model is built, because the factory needs the
 * injected repository factory.
 */
package com.evvania.android.ui.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.ActivitySearchBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.util.debouncer.DebouncingOnQueryTextListener
import com.evvania.android.widget.recyclerview.OnVerticalScrollListener
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class SearchActivity : SecondaryActivity() {

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivitySearchBinding

    private lateinit var viewModel: SearchViewModel
    /**
     * The span count of 12 is fixed when the adapter is created, and the same adapter is handed to
     * the recycler view setup.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { setSpanCount(12) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        // Together with the matching override in finish, this gives the screen a fade in both
        // directions.
        window.setSharedElementsUseOverlay(false)
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
        setupSearchView()
        // The scroll and query listeners read viewModel only when they fire, so the view model can
        // be created after they are attached.
        setupViewModel()

        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.search())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
        binding.recyclerView.addOnScrollListener(object : OnVerticalScrollListener() {

            override fun onScrolledUp() {
                super.onScrolledUp()
                // The keyboard is hidden on scrolling in either direction, so the results aren't
                // covered while browsing.
                ViewUtils.hideKeyboard(this@SearchActivity)
            }

            override fun onScrolledDown() {
                super.onScrolledDown()
                ViewUtils.hideKeyboard(this@SearchActivity)
            }

            override fun onScrolledToEnd() {
                super.onScrolledToEnd()
                // Paging is driven only by the list reaching its end; the view model decides
                // whether more results exist.
                viewModel.loadMore()
            }
        })
    }

    private fun setupSearchView() {
        // Setting isIconified to false expands the search field at once, and requestFocus puts the
        // cursor there.
        binding.searchView.isIconified = false
        binding.searchView.queryHint = getString(R.string.search_hint)
        binding.searchView.requestFocus()

        // Each text change is debounced before the query reaches the view model, so fast typing
        // doesn't start a search per keystroke.
        binding.searchView.setOnQueryTextListener(DebouncingOnQueryTextListener { query ->
            viewModel.search(query)
        })

        binding.searchView.setOnCloseListener {
            // Returning false leaves the SearchView's default close handling in place after the
            // results are cleared.
            viewModel.clearResults()
            false
        }
    }

    private fun setupViewModel() {
        val factory = SearchViewModel.ViewModelFactory(
            repositoryFactory, CustomerManager.getInstance(), AnalyticsTracker.getInstance()
        )
        // ViewModelProvider returns the existing instance for this activity if there is one, so
        // results survive a configuration change.
        viewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)

        observeProducts()
        observeNumberOfResults()
        observeNextScreen()
        observeLoading()
    }

    private fun observeProducts() {
        viewModel.products.observe(this) { products ->
            val productItems = products.map { product ->
                productItemWidget(product) { action ->
                    when (action) {
                        is Action.TapOnProductTile -> {
                            // The keyboard is closed before the tap is forwarded; wishlist taps
                            // leave it open.
                            ViewUtils.hideKeyboard(this)
                            viewModel.tapOnProduct(product)
                        }
                        is Action.TapOnWishlistButton -> viewModel.tapOnWishlistButton(product)
                        else -> {}
                    }
                }
            }
            // update diffs the new items against the current ones instead of rebuilding the whole
            // list.
            groupAdapter.update(productItems)
        }
    }

    private fun observeNumberOfResults() {
        viewModel.numberOfResults.observe(this) { displayNumberOfResults(it) }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            if (loading) binding.progressIndicator.show() else binding.progressIndicator.hide()
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, screen)
        }
    }

    private fun displayNumberOfResults(numberOfResults: Int) {
        binding.searchResultsTextView.text = numberOfResults.toString()
        // For example, 0 results shows "0" with the empty state and hides the list, while 5 shows
        // "5", hides the empty state and shows the list.
        displayEmptyState(show = numberOfResults == 0)
        binding.recyclerView.visibility = if (numberOfResults == 0) View.GONE else View.VISIBLE
    }

    private fun displayEmptyState(show: Boolean) {
        if (show) {
            // Each zero count replaces the recommendation fragment again, using the class's simple
            // name as the tag. commitAllowingStateLoss does not throw after the state has been
            // saved, but the change may then be lost.
            supportFragmentManager.beginTransaction()
                .replace(R.id.emptyContentLayout,
                    EmptyStateRecommendationFragment.build(Placement.Search),
                    EmptyStateRecommendationFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        binding.emptyContentLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Override for custom animations
    override fun finish() {
        super.finish()
        // Applies the same fade as onCreate when leaving the screen.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }
}
