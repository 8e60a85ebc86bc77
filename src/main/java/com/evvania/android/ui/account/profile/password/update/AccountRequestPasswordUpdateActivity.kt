/*
 * Hosts the screen where a customer either sets a password or changes an existing one, and renders
 * the state held by AccountRequestPasswordUpdateViewModel. onCreate injects the repository,
 * inflates the binding, builds the view model and attaches its observers, then wires the submit
 * button. The view model supplies mode, title, loading and messages. The button sends the three
 * trimmed field values to submitInformation, and a credential emitted after success is passed to
 * GoogleCredentialManager.
 */
package com.evvania.android.ui.account.profile.password.update

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.databinding.ActivityAccountRequestPasswordUpdateBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.account.auth.GoogleCredentialManager
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.activity.setupToolbar
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.Clarity
import javax.inject.Inject

class AccountRequestPasswordUpdateActivity : SecondaryActivity() {

    private lateinit var viewModel: AccountRequestPasswordUpdateViewModel
    private lateinit var binding: ActivityAccountRequestPasswordUpdateBinding

    /**
     * Filled by the app component's inject call in onCreate; because it is lateinit, reading it
     * before then throws.
     */
    @Inject lateinit var repository: CustomerRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountRequestPasswordUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()
        setupSubmitButton()
        occludeSensitiveViews()
    }

    /**
     * Applies Clarity's maskView to the three password inputs so their contents are masked in that
     * library's session captures.
     */
    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.currentPasswordTextField)
        Clarity.maskView(binding.passwordTextField)
        Clarity.maskView(binding.passwordConfirmationTextField)
    }

    private fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val factory = AccountRequestPasswordUpdateViewModel.AccountRequestPasswordUpdateViewModelFactory(customerManager, repository)
        // ViewModelProvider keeps the instance across configuration changes, so the factory builds
        // a new one only when none exists for this activity.
        viewModel = ViewModelProvider(this, factory).get(AccountRequestPasswordUpdateViewModel::class.java)

        observeCurrentPasswordFieldVisibility()
        observeTitle()
        observeLoading()
        observeErrorMessage()
        observeConfirmationMessage()
        observeAccountCredential()
    }

    private fun observeCurrentPasswordFieldVisibility() {
        viewModel.displayCurrentPassword.observe(this) {
            // GONE removes the field from the layout in set-password mode, not just its
            // visibility.
            binding.currentPasswordTextField.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeTitle() {
        viewModel.title.observe(this) {
            // The toolbar is looked up by id rather than through binding, and setupToolbar applies
            // the observed title to it.
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setupToolbar(toolbar, it)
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

            // The soft keyboard is hidden only on this success path, while errors go to a dialog.
            ViewUtils.hideKeyboard(this)
        }
    }

    private fun observeAccountCredential() {
        viewModel.accountCredential.observe(this) {
            // The empty trailing lambda discards the save outcome, so a failed save does not
            // change the screen.
            GoogleCredentialManager(this).saveCredentials(it.email, it.password) {}
        }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // Trimming keeps surrounding spaces out of validation and the request. The
            // current-password value is read even when its field is hidden, and set mode never
            // uses it.
            val currentPassword = binding.currentPasswordTextField.editText?.text.toString().trim()
            val newPassword = binding.passwordTextField.editText?.text.toString().trim()
            val newPasswordConfirmation = binding.passwordConfirmationTextField.editText?.text.toString().trim()

            viewModel.submitInformation(currentPassword, newPassword, newPasswordConfirmation)
        }
    }
}
