/*
 * Shows the signed-in customer's rewards and store-credit header above their recent refund
 * history, in one RecyclerView made of two Groupie sections. The sections start empty and are
 * refilled whenever the view model's LiveData emits, so the screen only mirrors view model state.
 * onCreate must inject dependencies before setupViewModel, because the factory reads the injected
 * repository. Refund clicks on list items go back to the view model, and the footer opens
 * customer-care email. Loading state toggles a progress bar, and each error message opens a
 * dialog.
 */
package com.evvania.android.ui.account.rewards

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.RefundHistoryItem
import com.evvania.android.databinding.ActivityRewardsAndStoreCreditBinding
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.account.rewards.widget.RewardsAndStoreCreditFooterWidget
import com.evvania.android.ui.account.rewards.widget.RewardsAndStoreCreditHeaderWidget
import com.evvania.android.ui.account.rewards.widget.RewardsAndStoreCreditItemWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class RewardsAndStoreCreditActivity : SecondaryActivity() {

    @Inject
    lateinit var repository: CustomerRepository

    private lateinit var binding: ActivityRewardsAndStoreCreditBinding
    private lateinit var viewModel: RewardsAndStoreCreditViewModel

    /**
     * One adapter holds both sections, so the header scrolls together with the history list.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private val headerSection = Section()
    private val itemsSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityRewardsAndStoreCreditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_rewards_and_store_credit))
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.rewardsAndStoreCredit())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalItemDecoration(resources.getDimensionPixelSize(R.dimen.divider_height)))
            adapter = groupAdapter
        }

        // Adding order fixes the layout: the header section always stays above the items section,
        // even before either has content.
        groupAdapter.apply {
            add(headerSection)
            add(itemsSection)
        }
    }

    private fun setupViewModel() {
        val factory = RewardsAndStoreCreditViewModelFactory(CustomerManager.getInstance(), repository, AnalyticsTracker.getInstance())
        // The provider keeps one view model per activity across configuration changes, so the
        // factory runs only on first creation and the history is not refetched on rotation.
        viewModel = ViewModelProvider(this, factory).get(RewardsAndStoreCreditViewModel::class.java)

        observeHeader()
        observeItems()
        observeLoadingState()
        observeErrorMessage()
    }

    private fun observeHeader() {
        viewModel.header.observe(this, {
            // The header is always a single widget, replaced as a whole on every emission.
            headerSection.update(listOf(RewardsAndStoreCreditHeaderWidget(it)))
        })
    }

    private fun observeItems() {
        viewModel.items.observe(this, {
            displayItems(it)
        })
    }

    private fun displayItems(items: List<RefundHistoryItem>) {
        // Every emission rebuilds all item widgets. Each widget gets its own listener that
        // forwards the tapped transaction id to the view model.
        itemsSection.update(items.map {
            RewardsAndStoreCreditItemWidget(it, object : RewardsAndStoreCreditItemWidget.ItemClickListener {
                override fun requestRefund(transactionId: String) {
                    viewModel.requestRefund(transactionId)
                }
            })
        })

        // The footer is set again on each emission, replacing the previous one. It therefore
        // appears only after the first item list arrives, including an empty one.
        itemsSection.setFooter(RewardsAndStoreCreditFooterWidget(object : RewardsAndStoreCreditFooterWidget.ItemClickListener {
            override fun contactCustomerCare() {
                NavigationUtils.emailRefundCustomerSupport(this@RewardsAndStoreCreditActivity)
            }
        }))
    }

    private fun observeLoadingState() {
        viewModel.loading.observe(this, {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, {
            showDialog(getString(R.string.error), it)
        })
    }
}
