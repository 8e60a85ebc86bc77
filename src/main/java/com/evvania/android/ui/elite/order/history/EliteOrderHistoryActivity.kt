/*
 * Shows order history in a view pager, with data supplied by an OrderHistoryViewModel built from
 * the injected repository, the customer manager and the analytics tracker. After the view model is
 * created, four observers tie its LiveData to the screen: loading toggles the progress bar, errors
 * open a dialog, each emitted section rebuilds the pager, and a next-screen value is handed to
 * ScreenRouter. When a launched screen returns RESULT_OK under request code 13293, the view model
 * reloads the orders, and the new data reaches the UI through those same observers.
 */
package com.evvania.android.ui.elite.order.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityEliteOrderHistoryBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.OrderRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.order.history.OrderHistoryFragment
import com.evvania.android.ui.order.history.OrderHistorySection
import com.evvania.android.ui.order.history.OrderHistoryViewModel
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import javax.inject.Inject

class EliteOrderHistoryActivity : SecondaryActivity() {
    @Inject
    lateinit var repository: OrderRepository

    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var binding: ActivityEliteOrderHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityEliteOrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_elite_order_history))

        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume records the screen each time it comes back to the foreground, not
        // only when it is first created.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteBoxHistory())
    }

    private fun setupViewModel() {
        val viewModelFactory = OrderHistoryViewModel.OrderHistoryViewModelFactory(
            repository,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance()
        )

        // A provider scoped to this activity returns the existing view model after a configuration
        // change, so the factory only builds it the first time.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OrderHistoryViewModel::class.java)

        observeLoading()
        observeErrorMessage()
        observeOrderHistorySections()
        observeNextScreen()
    }

    private fun observeOrderHistorySections() {
        viewModel.eliteOrderHistorySection.observe(this, Observer {
            // Every emission installs a new adapter holding just that one section, so the pager
            // always has one page and drops the earlier fragments.
            binding.viewPager.adapter = OrderHistoryTabsAdapter(supportFragmentManager, listOf(it))
            binding.viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.spacing_3xs)
        })
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this, Observer {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, Observer {
            showDialog(getString(R.string.error), it)
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this,
            Observer { screen ->
                val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                router.navigateToScreen(this, screen)
            })
    }

    private class OrderHistoryTabsAdapter(
        fm: FragmentManager,
        private val sections: List<OrderHistorySection>
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): OrderHistoryFragment {
            return OrderHistoryFragment.newInstance(sections[position])
        }

        override fun getCount() = sections.size

        override fun getPageTitle(position: Int) = sections[position].title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the orders after a successful return from the launched screen
        if (requestCode == 13293 && resultCode == Activity.RESULT_OK) {
            // Results with any other request code, or without RESULT_OK, leave the loaded orders
            // as they are.
            viewModel.loadOrders()
        }
    }
}
