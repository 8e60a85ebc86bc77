/*
 * Shows the customer's saved cards as a list and hands every user action to
 * AccountPaymentViewModel. onCreate injects dependencies, builds the view model and wires the
 * LiveData observers, so the list, the spinner, the error dialog and navigation all follow the
 * view model's state. Cards are reloaded at each onStart. Taps on a card or on the add button go
 * back to the view model, and its nextScreen event is routed through ScreenRouter.
 */
package com.evvania.android.ui.account.payment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.payment.widget.AccountPaymentItemWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class AccountPaymentsActivity : SecondaryActivity() {

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var viewModel: AccountPaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_payments)
        (application as EvvaNia).appComponent.inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_account_payments))

        setupViewModel()
        setupRecyclerView()

        val addPaymentButton = findViewById<ExtendedFloatingActionButton>(R.id.addPaymentButton)
        addPaymentButton.setOnClickListener { viewModel.onAddPaymentMethodTapped() }
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.payments())
    }

    private fun setupViewModel() {
        // No payment method is passed, so the view model is in add mode and a save creates a new
        // card.
        val factory = AccountPaymentViewModel.AccountPaymentViewModelFactory(repositoryFactory)
        // ViewModelProviders keeps the same instance across configuration changes, so the
        // observers below attach to existing state.
        viewModel = ViewModelProviders.of(this, factory).get(AccountPaymentViewModel::class.java)

        observeErrorMessage()
        observeLoading()
        observePaymentMethods()
        observeNextScreen()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Dividers use the divider_height dimension and the cells_divider drawable.
            addItemDecoration(VerticalItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.divider_height),
                    false,
                    ContextCompat.getDrawable(context, R.drawable.cells_divider)))
            adapter = groupAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning from another screen refreshes the list.
        viewModel.loadPaymentMethods()
    }

    override fun onStop() {
        super.onStop()
        // The result is set to RESULT_OK on every stop, whatever changed.
        setResult(Activity.RESULT_OK)
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) { message ->
            showDialog(getString(R.string.error), message)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            findViewById<ProgressBar>(R.id.progressBar).visibility = if (loading) View.VISIBLE else View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    private fun observePaymentMethods() {
        // Each update rebuilds one widget per card, and each widget's listener forwards taps to
        // the view model.
        viewModel.paymentMethods.observe(this) { paymentMethods ->
            val items = paymentMethods.map { method ->
                AccountPaymentItemWidget(method, object : AccountPaymentItemWidget.AccountPaymentItemWidgetListener {
                    override fun onTap(paymentMethod: PaymentMethod) {
                        viewModel.onPaymentMethodTapped(paymentMethod)
                    }
                })
            }
            // Groupie diffs the new items against the current ones instead of replacing the
            // adapter.
            groupAdapter.update(items)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, screen)
        }
    }
}
