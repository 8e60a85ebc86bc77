/*
 * Lists the customer's saved addresses in a RecyclerView under a fixed "add address" header, and
 * forwards taps to AccountAddressListViewModel. Dependencies are injected in onCreate before the
 * view model is built. The list is reloaded in onStart. The activity only renders what the view
 * model publishes: address rows, scroll requests, a progress bar, navigation targets, error
 * dialogs and success snackbars. Each row reports an Action that is mapped to the view model's
 * edit or set-as-default call.
 */
package com.evvania.android.ui.account.address.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountAddressListBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.address.widget.AccountAddressItemWidget
import com.evvania.android.ui.account.address.widget.AccountAddressItemWidget.Action
import com.evvania.android.ui.account.payment.widget.AccountAddItemWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.separator.SeparatorItem
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class AccountAddressListActivity : SecondaryActivity() {

    @Inject lateinit var repository: RepositoryFactory
    lateinit var viewModel: AccountAddressListViewModel

    private lateinit var binding: ActivityAccountAddressListBinding

    /**
     * Keeping two sections lets list updates replace only itemSection, so the header stays in
     * place.
     */
    private val headerSection = Section()
    private val itemSection = Section()
    /**
     * Sections are added in this order, so the header always comes before the address rows.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
        .apply {
            add(headerSection)
            add(itemSection)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_account_addresses))

        setupRecyclerView()
        // Must run in onCreate because onStart uses the lateinit viewModel, which would throw if
        // it were still unset.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from another screen counts as a new view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.addresses())
    }

    override fun onStart() {
        super.onStart()
        // Reloading on each start makes changes made on the edit screen show up on return.
        viewModel.loadAddressList()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = groupAdapter

        configureHeaderSection()
    }

    private fun configureHeaderSection() {
        // Built once; the add-address widget sits between two separators.
        headerSection.update(listOf(
            SeparatorItem(),
            AccountAddItemWidget(getString(R.string.add_address), listener = AccountAddItemWidget.Listener {
                viewModel.tapAddAddress()
            }),
            SeparatorItem()
        ))
    }

    private fun setupViewModel() {
        val factory = AccountAddressListViewModel.ViewModelFactory(
            repositoryFactory = repository,
            analyticsTracker = AnalyticsTracker.getInstance()
        )

        // ViewModelProvider keyed on this activity returns the same instance after configuration
        // changes, so the factory is used only for the first creation.
        viewModel = ViewModelProvider(this, factory).get(AccountAddressListViewModel::class.java)

        // All observers use the activity as lifecycle owner, so they stop delivering when it is
        // destroyed.
        observeAddressList()
        observeIfShouldScrollToTop()
        observeLoading()
        observeNextScreen()
        observeErrorMessage()
        observeConfirmationMessage()
    }

    private fun observeAddressList() {
        viewModel.addressList.observe(this) {
            // Each emission replaces the whole item section; Section.update diffs the new items
            // against the old ones.
            itemSection.update(it.map { address ->
                AccountAddressItemWidget(
                    address = address,
                    action = { action ->
                        when (action) {
                            // Each widget's lambda captures its own address, so an action always
                            // applies to the row that was tapped.
                            Action.Edit -> {
                                viewModel.tapEditAddress(address)
                            }
                            Action.SetAsDefaultShipping -> {
                                viewModel.setAddressAsDefaultShipping(address)
                            }
                            Action.SetAsDefaultBilling -> {
                                viewModel.setAddressAsDefaultBilling(address)
                            }
                        }
                    })
            })
        }
    }

    private fun observeIfShouldScrollToTop() {
        viewModel.scrollToTop.observe(this) {
            // The scroll is posted with a 500 ms delay rather than run at once. The value carried
            // by scrollToTop is ignored.
            binding.recyclerView.postDelayed({
                binding.recyclerView.smoothScrollToPosition(0)
            }, 500)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeConfirmationMessage() {
        viewModel.confirmationMessage.observe(this) {
            // setDuration(4000) replaces LENGTH_LONG, so the snackbar shows for 4 seconds. It is
            // tinted with the theme's colorSuccess attribute.
            Snackbar.make(binding.contentLayout, it, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
                .setDuration(4000)
                .show()
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            // Every error is shown in a dialog under the generic error title, with the view
            // model's message as its body.
            showDialog(
                getString(R.string.error),
                it
            )
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, nextScreen)
        }
    }
}
