/*
 * Shows and edits the signed-in customer's personal details. Each button hands its click to
 * AccountProfileViewModel, and the names, email, loading state, password label, messages and next
 * screen come back only through the LiveData observers attached in setupViewModel. The repository
 * must be injected before the view model factory is built, and the binding must exist before any
 * button or observer touches it. Navigation goes through ScreenRouter, checked against the current
 * customer.
 */
package com.evvania.android.ui.account.profile

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountProfileBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.activity.setupToolbar
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.Clarity

class AccountProfileActivity : SecondaryActivity() {

    /**
     * Filled by the injection call in onCreate and passed to the view model factory. As a lateinit
     * it must not be read before that call.
     */
    lateinit var repository: CustomerRepository

    private lateinit var binding: ActivityAccountProfileBinding
    private lateinit var viewModel: AccountProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listeners read viewModel only when clicked, so attaching them before setupViewModel
        // assigns it works, because no click can arrive before onCreate returns.
        setupSubmitButton()
        setupEmailButton()
        setupPasswordButton()
        setupBirthdayButton()
        setupManageDataButton()
        setupViewModel()

        // Toolbar
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_personal_information))
        // Runs after inflation because it needs the binding's views. It masks the name and email
        // fields in Clarity recordings.
        occludeSensitiveViews()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.personalInformation())
    }

    override fun onResumeFromOverlay() {
        super.onResumeFromOverlay()
        // Each time an overlay closes over this screen, the view model re-checks whether the
        // birthday info changed.
        viewModel.verifyIfBirthdayInfoHasChanged()
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.firstNameTextField)
        Clarity.maskView(binding.lastNameTextField)
        Clarity.maskView(binding.emailTextField)
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // Input is trimmed before saving, so " Ana " is sent as "Ana".
            val firstName = binding.firstNameTextField.editText?.text.toString().trim()
            val lastName = binding.lastNameTextField.editText?.text.toString().trim()
            viewModel.savePersonalInformation(firstName, lastName)
        }
    }

    private fun setupEmailButton() {
        binding.emailButton.setOnClickListener {
            viewModel.tapOnUpdateEmailButton()
        }
    }

    private fun setupPasswordButton() {
        binding.passwordButton.setOnClickListener {
            viewModel.tapOnUpdatePasswordButton()
        }
    }

    private fun setupBirthdayButton() {
        // The button is hidden unless the customer is eligible for loyalty content. This is
        // checked once in onCreate, so a later change in eligibility is not reflected until the
        // activity is recreated.
        binding.birthdayButton.isVisible = CustomerManager.getInstance().isEligibleToAccessLoyaltyContent
        binding.birthdayButton.setOnClickListener {
            viewModel.tapOnBirthdayButton()
        }
    }

    private fun setupManageDataButton() {
        binding.manageDataButton.setOnClickListener {
            viewModel.tapOnManageDataButton()
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so loaded values and pending state survive a rotation.
        val factory = AccountProfileViewModel.AccountInfoViewModelFactory(CustomerManager.getInstance(), repository)
        viewModel = ViewModelProvider(this, factory)[AccountProfileViewModel::class.java]
        observeFirstName()
        observeLastName()
        observeEmail()
        observeLoading()
        observePasswordButtonLabel()
        observeErrorMessage()
        observeConfirmationMessage()
        observeNextScreen()
    }

    private fun observeFirstName() {
        // Every emission overwrites the field, replacing anything the user has typed but not yet
        // saved.
        viewModel.firstName.observe(this) { firstName ->
            binding.firstNameTextField.editText?.setText(firstName)
        }
    }

    private fun observeLastName() {
        viewModel.lastName.observe(this) { lastName ->
            binding.lastNameTextField.editText?.setText(lastName)
        }
    }

    private fun observeEmail() {
        viewModel.email.observe(this) { email ->
            binding.emailTextField.editText?.setText(email)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { isLoading ->
            binding.submitButton.setLoading(isLoading)
        }
    }

    private fun observeErrorMessage() {
        // setDuration(4000) overrides LENGTH_LONG, so the red error bar stays for four seconds.
        viewModel.errorMessage.observe(this) { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4000)
                .show()
        }
    }

    private fun observeConfirmationMessage() {
        viewModel.confirmationMessage.observe(this) { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
                .setDuration(4000)
                .show()
            // The keyboard is closed only on confirmation, so after an error the user can keep
            // editing.
            ViewUtils.hideKeyboard(this)
        }
    }

    private fun observePasswordButtonLabel() {
        viewModel.passwordButtonLabel.observe(this) { label ->
            binding.passwordButton.text = label
        }
    }

    private fun observeNextScreen() {
        // A new router is built for each emission, so access is checked against the customer as it
        // is at navigation time.
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, screen)
        }
    }
}
