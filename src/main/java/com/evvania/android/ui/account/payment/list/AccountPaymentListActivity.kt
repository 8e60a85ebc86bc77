/*
 * Shows the customer's saved payment methods in a RecyclerView built from three Groupie sections:
 * a fixed header with an add-card row, the payment method rows, and a footer driven by a
 * disclaimer flag. onCreate injects dependencies, inflates the layout, wires the adapter and then
 * creates the view model, whose LiveData streams drive the snackbar, progress bar, sections and
 * navigation. Payment methods are requested again in every onStart. Row taps are passed to the
 * view model, and a delete asks for confirmation first.
 */
package com.evvania.android.ui.account.payment.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.databinding.ActivityAccountPaymentListBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.payment.widget.AccountAddItemWidget
import com.evvania.android.ui.account.payment.widget.AccountCardPaymentItemWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.evvania.android.widget.base.separator.SeparatorItem
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class AccountPaymentListActivity : SecondaryActivity() {

    companion object {
        /**
         * The flag is stored under the same key that setupViewModel reads back with a default of
         * false, so an intent built without it behaves as false.
         */
        fun newIntent(context: Context, eliteEnrollFunnel: Boolean): Intent {
            val intent = Intent(context, AccountPaymentListActivity::class.java)
            intent.putExtra("elite_enroll_funnel", eliteEnrollFunnel)
            return intent
        }
    }

    /**
     * Filled by the injection call in onCreate, which must run before setupViewModel reads it or
     * the lateinit access throws.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    internal lateinit var viewModel: AccountPaymentListViewModel

    private lateinit var binding: ActivityAccountPaymentListBinding

    /**
     * The adapter adds header, items and footer in that order, so rows always render in that order
     * whichever section updates first.
     */
    private val headerSection = Section()
    private val itemSection = Section()
    /**
     * Internal rather than private, so other code in the module can reach this section.
     */
    internal val footerSection = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(itemSection)
        add(footerSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountPaymentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up front, so the caller gets RESULT_OK whether or not anything changed: a result set
        // after finish() is not delivered.
        setResult(Activity.RESULT_OK)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_account_payments))

        // The recycler view is set up before the view model exists; the header's add listener only
        // reads viewModel when tapped, by which time it is assigned.
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.payments())
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, AccountPaymentListViewModel.ViewModelFactory(
                repositoryFactory,
                AnalyticsTracker.getInstance(),
                intent.getBooleanExtra("elite_enroll_funnel", false)))
                .get(AccountPaymentListViewModel::class.java)

        observeErrorMessage()
        observeLoading()
        observePaymentMethodsSection()
        observeFooterSection()
        observeNextScreen()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = groupAdapter
        configureHeaderSection()
    }

    override fun onStart() {
        super.onStart()
        // onStart always follows onCreate, so viewModel is initialized here; the load repeats each
        // time the screen becomes visible again.
        viewModel.loadPaymentMethods()
    }

    private fun observeErrorMessage() {
        // Each emitted message shows its own snackbar; setDuration(4000) replaces the LENGTH_LONG
        // duration with four seconds.
        viewModel.errorMessage.observe(this, Observer { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                    .setDuration(4000)
                    .show()
        })
    }

    private fun observeLoading() {
        viewModel.loading.observe(this, Observer { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // The progress bar and the list are never visible together.
            binding.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
        })
    }

    private fun configureHeaderSection() {
        val items = ArrayList<Group>()

        // Separators sit above and below the add row, which forwards its tap to the view model.
        items.add(SeparatorItem())
        items.add(AccountAddItemWidget(getString(R.string.add_credit_card), listener = AccountAddItemWidget.Listener {
            viewModel.tapAddPaymentMethod()
        }))
        items.add(SeparatorItem())

        // The header is built once here and never changes afterwards.
        headerSection.update(items)
    }

    private fun observePaymentMethodsSection() {
        viewModel.paymentMethods.observe(this, Observer { paymentMethods ->

            val items = paymentMethods.map { paymentMethod ->
                AccountCardPaymentItemWidget(paymentMethod, paymentMethod.isDefault, true, true, false, {
                    // Only DeleteAction is matched explicitly; every other action falls through to
                    // setting the default method.
                    when (it) {
                        is AccountCardPaymentItemWidget.Action.DeleteAction -> {
                            // Deletion waits for confirmation in the bottom sheet; the callback
                            // captures the row's own paymentMethod.
                            InfoBottomSheet.show(this@AccountPaymentListActivity, ExtraInfo.deletePaymentMethod(), {
                                viewModel.tapDeletePaymentMethod(paymentMethod)
                            })
                        }
                        else -> viewModel.tapSetDefaultPaymentMethod(paymentMethod)
                    }
                })
            }

            // Section.update diffs the new widgets against the current ones instead of rebuilding
            // the whole list.
            itemSection.update(items)
        })
    }

    private fun observeFooterSection() {
        // The observer receives this activity rather than a lambda.
        viewModel.displayPaymentDisclaimer.observe(this, FooterSectionObserver(this))
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, Observer { screen ->
            val router = ScreenRouter(
                AccessValidator(CustomerManager.getInstance().customer)
            )
            // A new router is built for every emission, so access checks use the customer held by
            // CustomerManager at the moment of navigation.
            router.navigateToScreen(this, screen)
        })
    }
}
