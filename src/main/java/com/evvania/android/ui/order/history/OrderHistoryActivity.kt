/*
 * Shows a customer's orders as tabbed pages, one page per order history section, and hands
 * navigation off to the screen router. onCreate injects the repository, then builds the view model
 * through a factory that also takes the customer manager and analytics tracker, and subscribes to
 * its four LiveData streams. Each new sections list replaces the pager adapter, which creates one
 * fragment per section. Those fragments fetch the same activity-scoped view model, so their taps
 * flow back here through nextScreen. Injection must run before setupViewModel, because the factory
 * reads the lateinit repository.
 */
package com.evvania.android.ui.order.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityOrderHistoryBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.OrderRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import javax.inject.Inject

/**
 * Responsible for displaying the list of orders assigned to a given customer.
 */
class OrderHistoryActivity : SecondaryActivity() {

    /**
     * Filled by appComponent.inject in onCreate; reading it earlier throws because it is lateinit.
     */
    @set:Inject
    lateinit var repository: OrderRepository

    /**
     * Created here with a factory. Each fragment later asks ViewModelProvider(requireActivity())
     * without a factory, so it relies on this instance already being held in the activity's store.
     */
    private lateinit var viewModel: OrderHistoryViewModel

    private lateinit var binding: ActivityOrderHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityOrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up by id rather than through the binding.
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_orders))
        setupViewModel()

        setupDebugButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only creation, so returning to this screen records the view
        // again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.orders())
    }

    private fun setupViewModel() {
        // The singletons are read once, when the view model is first created.
        val factory = OrderHistoryViewModel.OrderHistoryViewModelFactory(repository, CustomerManager.getInstance(), AnalyticsTracker.getInstance())
        viewModel = ViewModelProvider(this, factory)[OrderHistoryViewModel::class.java]

        // All observers use the activity as owner, so they stop delivering once it is destroyed.
        observeLoading()
        observeErrorMessage()
        observeOrderHistorySections()
        observeNextScreen()
    }

    /**
     * Observe the collection of order history sections and setup the [ViewPager] when we receive a new value.
     */
    private fun observeOrderHistorySections() {
        // A fresh adapter is installed on every emission, so all pages are rebuilt from the new
        // list rather than updated in place.
        viewModel.orderHistorySections.observe(this) { sections: List<OrderHistorySection> ->
            binding.viewPager.adapter = OrderHistoryTabsAdapter(supportFragmentManager, sections)
            binding.viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.spacing_3xs)

            // Tab labels come from the adapter's getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // With one section, the tab strip is hidden and the pager shows that single page; with
            // zero sections, the strip is hidden and the pager is empty.
            binding.tabLayout.visibility = if (sections.size > 1) View.VISIBLE else View.GONE
        }
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this) { isLoading: Boolean ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun observeErrorMessage() {
        // Every emitted value opens a dialog, and a null message is passed straight to showDialog.
        viewModel.errorMessage.observe(this) { errorMessage: String? ->
            showDialog(getString(R.string.error), errorMessage)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen: Screen<*> ->
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            ScreenRouter(validator).navigateToScreen(this, screen)
        }
    }

    /**
     * Reload the orders when the request 13293 comes back with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 13293 && resultCode == RESULT_OK) {
            viewModel.loadOrders()
        }
    }

    /**
     * Debug button is always hidden, so it is never accessible to customers
     */
    private fun setupDebugButton() {
        binding.debugButton.visibility = View.GONE
        // The listener is attached even though the button is hidden, so making the button visible
        // is all that is needed to reach the menu.
        binding.debugButton.setOnClickListener { displayDebugSettings() }
    }

    /**
     * Debug popup menu to load some specific order history samples
     */
    private fun displayDebugSettings() {
        val popupMenu = PopupMenu(this, binding.debugButton)

        // Each string becomes a menu item title, and the tapped title is sent unchanged to
        // viewModel.debug.
        listOf(
            "order_history_processing",
            "order_history_shipped",
            "order_history_canceled",
            "order_history_elite",
        ).forEach(popupMenu.menu::add)

        popupMenu.show()
        popupMenu.setOnMenuItemClickListener { menuItem ->
            viewModel.debug(menuItem.title as String)
            // Returning false reports the click as not consumed.
            false
        }
    }

    companion object

    /**
     * PagerAdapter to display each [OrderHistorySection] in a separate tab
     */
    private class OrderHistoryTabsAdapter(fm: FragmentManager, private val sections: List<OrderHistorySection>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Builds the page for a position from the section at the same index. The state adapter may
         * destroy off-screen pages and call this again later.
         */
        override fun getItem(position: Int): OrderHistoryFragment {
            return OrderHistoryFragment.newInstance(sections[position])
        }

        override fun getCount(): Int {
            return sections.size
        }

        /**
         * Uses the same index as getItem, so each tab title matches its page.
         */
        override fun getPageTitle(position: Int): String = sections[position].title
    }
}
