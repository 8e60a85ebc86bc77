/*
 * Edits one existing address that arrives as the "address" Parcelable extra. onCreate fills the
 * form with it, injects the repository factory and creates a view model built around that address.
 * The footer widget's Save and Delete actions call the view model; its nextScreen and errorMessage
 * streams drive navigation and error dialogs. A phone-number hint from Google Identity can fill in
 * the form's phone field.
 */
package com.evvania.android.ui.account.address.edit

import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.databinding.ActivityAccountAddressEditBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.address.widget.AccountAddressFooterWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.checkout.address.AddressFormWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity

class AccountAddressEditActivity : SecondaryActivity() {
    private lateinit var binding: ActivityAccountAddressEditBinding
    /**
     * Filled by the app component's inject call in onCreate. It must be set before setupViewModel
     * reads it.
     */
    lateinit var repositoryFactory: RepositoryFactory
    lateinit var viewModel: AccountAddressEditViewModel
    lateinit var address: Address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountAddressEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as EvvaNia).appComponent.inject(this)

        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_account_edit_address))

        // The !! makes the activity crash if it is started without the "address" extra. The value
        // is also used by onResume for analytics.
        address = intent.getParcelableExtra("address")!!
        // The form is filled from the passed address before the view model exists. It is the only
        // source of the user's edits.
        binding.addressFormWidget.setAddressModel(address)

        setupAddressFormWidget()
        // Must stay after the injection step in onCreate, since the factory reads
        // repositoryFactory.
        setupViewModel(address)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, tagged with the edited address id.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.addressEdit(address.id))
    }

    private fun setupAddressFormWidget() {
        binding.addressFormWidget.listener = object : AddressFormWidget.Listener {
            override fun requestPhoneNumber() = requestPhoneNumberHint()
        }
    }

    private fun setupViewModel(address: Address) {
        // ViewModelProvider keeps the view model across configuration changes. The factory, and
        // the address passed to it, is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, AccountAddressEditViewModel.ViewModelFactory(address, repositoryFactory, AnalyticsTracker.getInstance())).get(AccountAddressEditViewModel::class.java)
        observeFooterUIState()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeFooterUIState() {
        // Each new state reconfigures the footer and sets a fresh action callback that routes Save
        // and Delete.
        viewModel.footerUIState.observe(this, { state ->
            binding.addressFooterWidget.configure(state) { action ->
                when (action) {
                    is AccountAddressFooterWidget.Action.Save -> saveAddress()
                    is AccountAddressFooterWidget.Action.Delete -> deleteAddress()
                }
            }
        })
    }

    private fun saveAddress() {
        // An invalid form stops the save here without calling the view model.
        if (!binding.addressFormWidget.isValid()) return

        val addressModel = binding.addressFormWidget.getAddressModel()
        // The default billing and shipping flags come from the footer checkboxes and override
        // whatever the form's model holds.
        addressModel.default_billing = binding.addressFooterWidget.defaultBillingIsChecked()
        addressModel.default_shipping = binding.addressFooterWidget.defaultShippingIsChecked()

        viewModel.saveAddress(addressModel)
    }

    private fun deleteAddress() {
        // Nothing is deleted until the user confirms in the bottom sheet. The address is then read
        // from the form at that moment.
        InfoBottomSheet.show(this, ExtraInfo.deleteAddress()) {
            val addressModel = binding.addressFormWidget.getAddressModel()
            viewModel.deleteAddress(addressModel)
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, { message ->
            showDialog(getString(R.string.error), message)
        })
    }

    private fun observeNextScreen() {
        // Builds a router for each event using the customer held by CustomerManager at that time.
        viewModel.nextScreen.observe(this, { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, screen)
        })
    }

    private fun requestPhoneNumberHint() {
        val request = GetPhoneNumberHintIntentRequest.builder().build()

        // Only a success listener is attached. If no hint intent is returned, nothing happens.
        Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result ->
                try {
                    // Any launch failure is swallowed, so the phone field just stays as it was.
                    phoneNumberLauncher.launch(IntentSenderRequest.Builder(result).build())
                } catch (e: Exception) {
                    // IGNORE
                }
            }
    }

    /**
     * Registered as a property initializer, that is, before the activity starts, which
     * registerForActivityResult requires.
     */
    private val phoneNumberLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        try {
            // Any exception while reading the picked number, for example after the picker is
            // dismissed, leaves the phone field unchanged.
            val phoneNumber = Identity.getSignInClient(this).getPhoneNumberFromIntent(result.data)
            binding.addressFormWidget.prefillPhoneNumber(phoneNumber)
        } catch (e: Exception) {
            // IGNORE
        }
    }

    companion object
}
