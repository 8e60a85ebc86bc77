/*
 * Hosts a card-entry fragment for adding a payment method and connects it to
 * AccountPaymentAddViewModel. onCreate sets the layout and result, injects dependencies, builds
 * the view model and then attaches or reuses the fragment. The fragment hands back a card token,
 * which the view model saves. The view model's error and navigation events come back here as a
 * dialog or a ScreenRouter navigation. Loading and disclaimer updates reach the fragment only
 * after it reports that its view exists.
 */
package com.evvania.android.ui.account.payment.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountPaymentAddBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.payment.BasePaymentFragment
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.checkout.payment.PaymentFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import javax.inject.Inject

class AccountPaymentAddActivity : SecondaryActivity() {

    /**
     * Set by the inject call in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityAccountPaymentAddBinding
    private lateinit var viewModel: AccountPaymentAddViewModel

    companion object {

        // Flag to identify that the user comes from enroll funnel.
        private const val EXTRA_ENROLL = "elite_enroll_funnel"

        // Builds the intent that opens this Activity.
        fun newIntent(context: Context, eliteEnrollFunnel: Boolean): Intent {
            val intent = Intent(context, AccountPaymentAddActivity::class.java)
            intent.putExtra(EXTRA_ENROLL, eliteEnrollFunnel)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountPaymentAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller receives RESULT_OK whether or not a card was saved. It is set up front so it
        // is already in place when finish() delivers it.
        setResult(Activity.RESULT_OK)

        (application as EvvaNia).appComponent.inject(this)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_account_add_payment))

        // Must run after injection, because the factory reads repositoryFactory.
        setupViewModel()

        setupPaymentFragment()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.paymentAdd())
    }

    /**
     * The enroll flag defaults to false when the intent has no such extra. ViewModelProvider
     * returns the same instance across configuration changes, so the view model's initial load is
     * not repeated on rotation.
     */
    private fun setupViewModel() {
        val factory = AccountPaymentAddViewModel.ViewModelFactory(
                repositoryFactory,
                AnalyticsTracker.getInstance(),
                intent.getBooleanExtra(EXTRA_ENROLL, false)
        )
        viewModel = ViewModelProvider(this, factory)[AccountPaymentAddViewModel::class.java]

        observeErrorMessage()
        observeNextScreen()
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            showDialog(getString(R.string.error), it)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // A new router is built for each event from the current customer, so access is checked
            // against whoever is signed in at navigation time.
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(this, it)
        }
    }

    private fun setupPaymentFragment() {
        // After recreation the fragment manager restores the fragment under this tag, and reusing
        // it avoids adding a second copy. The listener is set on whichever instance is used, so a
        // restored fragment also reports to this Activity.
        val existingFragment = supportFragmentManager
                .findFragmentByTag(PaymentFragment::class.java.simpleName) as? PaymentFragment
        val paymentFragment: PaymentFragment = existingFragment ?: BasePaymentFragment.build()
        paymentFragment.listener = object : BasePaymentFragment.PaymentFragmentListener {
            // Observers are registered only once the fragment's view exists, so displayLoading and
            // displayPaymentDisclaimer are never called before then. They follow the Activity
            // lifecycle, and the isDestroyed check skips updates to a dying screen.
            override fun onViewCreated() {
                viewModel.loading.observe(this@AccountPaymentAddActivity) {
                    if (!isDestroyed) {
                        paymentFragment.displayLoading(it)
                    }
                }
                viewModel.displayPaymentDisclaimer.observe(this@AccountPaymentAddActivity) {
                    if (!isDestroyed) {
                        paymentFragment.displayPaymentDisclaimer(it)
                    }
                }
            }

            // The token goes to the view model, which saves it and later emits either a navigation
            // event or an error message.
            override fun onCreateCardTokenSuccessful(token: String) {
                viewModel.savePaymentInfo(token)
            }

            override fun onTapPaymentDisclaimer() {
                viewModel.tapPaymentDisclaimer()
            }
        }
        // The fragment is added only when none was found. Allowing state loss lets the commit go
        // through even if the state was already saved.
        if (existingFragment == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.contentLayout, paymentFragment, PaymentFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
        }
    }
}
