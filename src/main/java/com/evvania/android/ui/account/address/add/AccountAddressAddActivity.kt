/*
 * Screen for adding a customer address. The form widget collects the fields, the footer widget
 * supplies default billing and shipping checkboxes and a Save action, and a view model saves the
 * address and reports either a next screen or an error message. onCreate must inflate the binding
 * and inject dependencies before setting up the view model. The phone field can be prefilled from
 * Google Identity's phone number hint: the form asks for it, a hint intent is fetched, and the
 * launcher returns the result to the form.
 */
package com.evvania.android.ui.account.address.add

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountAddressAddBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.address.widget.AccountAddressFooterWidget
import com.evvania.android.ui.account.address.widget.AddressFooterUIState
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.checkout.address.AddressFormWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity

class AccountAddressAddActivity : SecondaryActivity() {
    lateinit var repositoryFactory: RepositoryFactory
    lateinit var viewModel: AccountAddressAddViewModel

    private lateinit var binding: ActivityAccountAddressAddBinding

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Any exception while reading the number is swallowed and the
     * form is left unchanged.
     */
    private val phoneNumberLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { res ->
            try {
                val phoneNumber =
                    Identity.getSignInClient(this).getPhoneNumberFromIntent(res.data)
                binding.addressFormWidget.prefillPhoneNumber(phoneNumber)
            } catch (e: Exception) {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountAddressAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as EvvaNia).appComponent.inject(this)

        // Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_account_add_address))

        setupAddressFormWidget()
        // Must follow injection, because the view model factory reads the lateinit
        // repositoryFactory, which would throw if it were still unset.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.addressAdd())
    }

    private fun setupAddressFormWidget() {

        // The form only calls back to request a phone number; the hint flow runs here because it
        // needs the activity's registered launcher.
        binding.addressFormWidget.listener = object : AddressFormWidget.Listener {
            override fun requestPhoneNumber() = requestPhoneNumberHint()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            AccountAddressAddViewModel.ViewModelFactory(
                repositoryFactory,
                AnalyticsTracker.getInstance()
            )
        ).get(AccountAddressAddViewModel::class.java)

        observeFooterUIState()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeFooterUIState() {
        // Each footer state reconfigures the widget with a fresh handler; only the Save action
        // leads to a save, and other actions are ignored.
        viewModel.footerUIState.observe(this) { uiState: AddressFooterUIState ->
            binding.addressFooterWidget.configure(uiState) { action: AccountAddressFooterWidget.Action ->
                if (action is AccountAddressFooterWidget.Action.Save) {
                    saveAddress()
                }
            }
        }
    }

    /**
     * Returns without saving when the form is invalid. Otherwise it overwrites the model's default
     * flags with the footer checkboxes before the view model saves it. The outcome comes back
     * through nextScreen or errorMessage.
     */
    internal fun saveAddress() {
        if (!binding.addressFormWidget.isValid()) {
            return
        }

        val address = binding.addressFormWidget.getAddressModel().apply {
            default_billing = binding.addressFooterWidget.defaultBillingIsChecked()
            default_shipping = binding.addressFooterWidget.defaultShippingIsChecked()
        }

        viewModel.saveAddress(address)
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) { errorMessage ->
            showDialog(getString(R.string.error), errorMessage)
        }
    }

    private fun observeNextScreen() {
        // Each emission builds a new router checked against the current customer; screen!! throws
        // if the view model posts null.
        viewModel.nextScreen.observe(this) { screen: Screen<*>? ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(
                this,
                screen!!
            )
        }
    }

    /**
     * Only the success path is handled: with no failure listener, a failed hint request does
     * nothing and the user types the number, and launch errors are swallowed.
     */
    private fun requestPhoneNumberHint() {
        val phoneRequest = GetPhoneNumberHintIntentRequest.builder().build()
        Identity
            .getSignInClient(this)
            .getPhoneNumberHintIntent(phoneRequest)
            .addOnSuccessListener { pendingIntent ->
                try {
                    phoneNumberLauncher.launch(
                        IntentSenderRequest.Builder(pendingIntent).build()
                    )
                } catch (e: Exception) {
                }
            }
    }
}
