/*
 * Lists the customer's saved addresses and opens the add or edit screens. onCreate injects the
 * RepositoryFactory, then sets up the toolbar, RecyclerView, view model and add button. Each
 * LiveData drives one view. The list rebuilds the Groupie adapter, loading toggles the progress
 * bar, errors show a dialog, and navigation events go through ScreenRouter. onStart asks for a
 * fresh list, so changes made on other screens appear when the user comes back.
 */
package com.evvania.android.ui.account.address

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.address.widget.AccountAddressItemWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_account_addresses.*

class AccountAddressesActivity : SecondaryActivity() {
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    @Inject
    lateinit var repository: RepositoryFactory

    lateinit var viewModel: AccountAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)
        // Injection must come before setupViewModel, which reads repository. The layout must be
        // set before the synthetic view references such as recyclerView are touched.
        setContentView(R.layout.activity_account_addresses)

        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_account_addresses))
        setupRecyclerView()
        setupViewModel()
        setupAddNewAddressButton()

        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.addresses())
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(
            VerticalItemDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.divider_height),
                false,
                ContextCompat.getDrawable(recyclerView.context, R.drawable.cells_divider)
            )
        )
        recyclerView.adapter = groupAdapter
    }

    private fun setupAddNewAddressButton() {
        addAddressButton.setOnClickListener { viewModel.tapAddNewAddress() }
    }

    private fun setupViewModel() {
        // ViewModelProvider keeps the same instance across configuration changes, so the factory
        // only runs when no view model exists yet for this activity.
        viewModel = ViewModelProvider(this, AccountAddressViewModel.AccountAddressViewModelFactory(repository))
            .get(AccountAddressViewModel::class.java)

        observeAddressList()
        observeLoading()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeAddressList() {
        // Each emission replaces the whole adapter content, and GroupAdapter.update diffs it
        // against the current items. Every widget's callback captures its own address, and only
        // the Edit action leads anywhere.
        viewModel.addressList.observe(this, {
            val items = it.map { address ->
                AccountAddressItemWidget(address) { action ->
                    if (action == AccountAddressItemWidget.Action.Edit) viewModel.tapEditAddress(address)
                }
            }

            groupAdapter.update(items)
        })
    }

    private fun observeLoading() {
        // The bar is shown exactly while the view model reports loading as true.
        viewModel.loading.observe(this, { progressBar.isVisible = it })
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, {
            showDialog(getString(R.string.error), it)
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, {
            // A router is built per event from the current customer, so access checks use the
            // customer as it is at navigation time.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, it)
        })
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including the return from EditAddressActivity, so a saved address
        // shows without manual refresh.
        viewModel.loadCustomerAddresses()
    }
}
