/*
 * Screen where the customer asks to change their email address. onCreate injects the repository
 * first, because setupViewModel passes it to the view model factory. It then inflates the binding,
 * connects the view model's LiveData to views, and sets up the button, the new-email field and the
 * toolbar. Validation and the request live in the view model. The activity only forwards the
 * trimmed input on submit and shows loading, field errors, an error dialog or a success snackbar.
 * Both email fields are masked with Clarity.
 */
package com.evvania.android.ui.account.profile.email.update

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountRequestEmailUpdateBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.Clarity
import javax.inject.Inject

class AccountRequestEmailUpdateActivity : SecondaryActivity() {
    private lateinit var binding: ActivityAccountRequestEmailUpdateBinding
    private lateinit var viewModel: AccountRequestEmailUpdateViewModel

    @Inject
    lateinit var repository: CustomerRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityAccountRequestEmailUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding has to be assigned before this call because every observer registered here
        // writes to binding views.
        setupViewModel()
        setupSubmitButton()
        setupNewEmailTextField()
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_account_update_email))
        occludeSensitiveViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one tracks it again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.emailUpdate())
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.currentEmailTextField)
        Clarity.maskView(binding.newEmailTextField)
    }

    private fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val factory = AccountRequestEmailUpdateViewModel.AccountRequestEmailUpdateViewModelFactory(customerManager, repository, analyticsTracker)
        // ViewModelProvider keeps the same instance across configuration changes, so the factory
        // is used only the first time and the new activity's observers receive currentEmail's
        // existing value again.
        viewModel = ViewModelProvider(this, factory)[AccountRequestEmailUpdateViewModel::class.java]
        observeLoading()
        observeCurrentEmailAddress()
        observeErrorOnNewEmailTextField()
        observeErrorMessage()
        observeConfirmationMessage()
    }

    private fun observeCurrentEmailAddress() {
        viewModel.currentEmail.observe(this) {
            // editText is nullable, so the text is set only when the layout has an edit field.
            binding.currentEmailTextField.editText?.setText(it)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            binding.submitButton.setLoading(it)
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            showDialog(getString(R.string.error), it)
        }
    }

    private fun observeConfirmationMessage() {
        viewModel.confirmationMessage.observe(this) {
            Snackbar
                .make(binding.contentLayout, it, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
                .setDuration(4000)
                .show()

            // The keyboard is hidden only on success; field errors and the error dialog leave it
            // open.
            ViewUtils.hideKeyboard(this)
        }
    }

    private fun observeErrorOnNewEmailTextField() {
        viewModel.errorOnNewEmailTextField.observe(this) {
            binding.newEmailTextField.error = it
        }
    }

    private fun setupNewEmailTextField() {
        binding.newEmailTextField.addClearErrorTextWatcher()
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            val newEmail = binding.newEmailTextField.editText?.text.toString().trim()
            viewModel.submitNewEmail(newEmail)
        }
    }
}
