/*
 * Runs the Elite checkout screen. It builds an EliteCheckoutViewModel from injected and singleton
 * dependencies, then binds each of the view model's LiveData streams to one widget of the inflated
 * layout. Taps on the address, payment and submit widgets go to the view model, while the header
 * opens an FAQ bottom sheet. Navigation targets, loading state and errors come back as observed
 * values. The order in onCreate matters: injection must run before setupViewModel reads
 * repositoryFactory, and binding must exist before any widget setup or observer touches it.
 */
package com.evvania.android.ui.elite.checkout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.databinding.ActivityEliteCheckoutBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.evvania.android.ui.checkout.summary.CheckoutError
import com.evvania.android.ui.elite.onboarding.widget.EliteOnboardingFAQBottomSheet
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.FirebaseProvider
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.Clarity
import javax.inject.Inject

class EliteCheckoutActivity : SecondaryActivity() {
    /**
     * Filled by appComponent.inject in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityEliteCheckoutBinding
    private lateinit var viewModel: EliteCheckoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityEliteCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are tied to this activity's lifecycle, so values only reach the widgets while
        // it is at least started.
        setupViewModel()
        setupHeaderWidget()
        setupAddressWidget()
        setupPaymentWidget()
        setupSubmitButton()
        setupAppBarWidget()
        occludeSensitiveViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not just the first, so the summary is reloaded whenever the
        // screen becomes visible again, for example after returning from a screen opened through
        // nextScreen.
        viewModel.loadSummary()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is tracked again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteCheckout())
    }

    private fun setupViewModel() {
        val viewModelFactory = EliteCheckoutViewModel.ViewModelFactory(
            repositoryFactory, CustomerManager.getInstance(),
            FirebaseProvider.getInstance(), AnalyticsTracker.getInstance()
        )
        // ViewModelProvider returns the same view model across configuration changes, so the
        // loaded state survives rotation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EliteCheckoutViewModel::class.java)
        observeEstimatedDelivery()
        observeAddress()
        observePaymentMethod()
        observeTotalsSummary()
        observeNextScreen()
        observeLoading()
        observeErrors()
    }

    private fun observeEstimatedDelivery() {
        viewModel.estimatedDelivery.observe(this) { resource: DataResource<String> ->
            binding.headerWidget.setResource(resource)
        }
    }

    private fun observeAddress() {
        viewModel.address.observe(this) { resource: DataResource<Address> ->
            binding.addressWidget.setResource(resource)
        }
    }

    private fun observePaymentMethod() {
        viewModel.payment.observe(this) { resource: DataResource<PaymentMethod> ->
            binding.paymentWidget.setResource(resource)
        }
    }

    private fun observeTotalsSummary() {
        viewModel.totalsSummaryUIState.observe(this) { totalsSummaryUIState: OrderTotalsSummaryUIState ->
            binding.footerWidget.configure(totalsSummaryUIState)
        }
    }

    private fun observeNextScreen() {
        // The router is rebuilt on each emission so that access checks use the customer as it is
        // at that moment.
        viewModel.nextScreen.observe(this) { nextScreen: Screen<*> ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, nextScreen)
        }
    }

    private fun observeLoading() {
        // The submit button's loading state mirrors the view model's flag.
        viewModel.displayLoading.observe(
            this
        ) { isLoading: Boolean -> binding.submitButton.setLoading(isLoading) }
    }

    private fun observeErrors() {
        viewModel.error.observe(this) { error: CheckoutError ->
            // 0: snackbar message, 1: dialog
            when (error.type) {
                // Type 0 shows a snackbar tinted with the theme's colorError and anchored to
                // submitSection. The setDuration(4000) call replaces LENGTH_LONG. Any type other
                // than 0 or 1 shows nothing.
                0 -> Snackbar
                    .make(
                        findViewById<View>(R.id.contentLayout),
                        getString(error.messageResourceId()), Snackbar.LENGTH_LONG
                    )
                    .setBackgroundTint(
                        ColorUtils.themeColor(
                            this,
                            R.attr.colorError
                        )
                    )
                    .setDuration(4000)
                    .setAnchorView(R.id.submitSection)
                    .show()
                // Unlike the snackbar, the dialog shows error.message as given rather than a
                // string resource.
                1 -> showDialog(
                    getString(R.string.error),
                    error.message
                )
            }
        }
    }

    private fun setupAppBarWidget() {
        setSupportActionBar(binding.appBarWidget.toolbar())
        // Enables the toolbar's up arrow, while the title stays hidden.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setupHeaderWidget() {
        binding.headerWidget.setListener { EliteOnboardingFAQBottomSheet.show(this) }
    }

    private fun setupAddressWidget() {
        binding.addressWidget.setListener { viewModel.tapOnAddressSection() }
    }

    private fun setupPaymentWidget() {
        binding.paymentWidget.setListener { viewModel.tapOnPaymentSection() }
    }

    private fun occludeSensitiveViews() {
        // Clarity masks these views in its session recordings, so address and payment details are
        // not captured.
        Clarity.maskView(binding.addressWidget)
        Clarity.maskView(binding.paymentWidget)
    }

    private fun setupSubmitButton() {
        // The button only reports the tap; what happens next is decided by the view model and
        // comes back through its LiveData.
        binding.submitButton.setOnClickListener { viewModel.tapOnSubmitButton() }
    }
}
