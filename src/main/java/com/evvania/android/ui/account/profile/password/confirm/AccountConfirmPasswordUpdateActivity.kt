/*
 * Lets the user set a new password after a reset and then logs them in, using the reset info that
 * `newIntent` puts in the launch intent. `onCreate` injects the repository, inflates the layout
 * and then builds the view model, which needs both. The submit button passes the typed password to
 * the view model. Observers react to its output: they route to the next screen, show an error
 * dialog, or toggle the button's loading state.
 */
package com.evvania.android.ui.account.profile.password.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.data.customer.AccountResetPasswordInfo
import com.evvania.android.databinding.ActivityAccountConfirmPasswordUpdateBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.EvvaNia
import javax.inject.Inject

class AccountConfirmPasswordUpdateActivity : BaseActivity() {

    @Inject
    lateinit var repository: CustomerRepository

    private lateinit var viewModel: AccountConfirmPasswordUpdateViewModel
    private lateinit var binding: ActivityAccountConfirmPasswordUpdateBinding

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Slides in from the bottom; `finish` plays the matching slide-out to the bottom.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountConfirmPasswordUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupAppBarWidget()
        // Must run after injection and inflation, because the factory takes `repository` and the
        // observers write to `binding`.
        setupViewModel()
        setupSubmitButton()
    }

    override fun finish() {
        super.finish()
        // Called after `super.finish()` so the exit animation applies to this closing transition.
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }

    private fun setupAppBarWidget() {
        setSupportActionBar(binding.appBarWidget.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun setupViewModel() {
        // Expects the extra written by `newIntent`; if it is missing, the `!!` below throws.
        val resetPasswordInfo = intent.getParcelableExtra<AccountResetPasswordInfo>(KEY_RESET_PASSWORD_INFO)
        viewModel = ViewModelProvider(this, AccountConfirmPasswordUpdateViewModel.ViewModelFactory(resetPasswordInfo!!, repository))
            .get(AccountConfirmPasswordUpdateViewModel::class.java)

        observeNextScreen()
        observeErrorMessage()
        observeLoading()
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // Sends the field's current text unchanged; no checking is done here before the
            // request.
            val newPassword = binding.passwordTextField.editText?.text.toString()
            viewModel.resetPasswordAndLogin(newPassword)
        }
    }

    private fun observeLoading() {
        // Keeps the submit button in its loading state from request start until the callback
        // arrives.
        viewModel.getLoading().observe(this, { isLoading -> binding.submitButton.setLoading(isLoading) })
    }

    private fun observeErrorMessage() {
        viewModel.getErrorMessage().observe(this, {
            // Shows the server message under a generic error title.
            showDialog(getString(R.string.error), it)
        })
    }

    private fun observeNextScreen() {
        viewModel.getNextScreen().observe(this, {
            // Builds the access check from the customer that `CustomerManager` holds when the
            // event arrives, which is after the login call has returned.
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            ScreenRouter(validator).navigateToScreen(this, it)
        })
    }

    companion object {
        private const val KEY_RESET_PASSWORD_INFO = "reset_password_info"

        /**
         * The only way shown to supply the reset info that `setupViewModel` requires.
         */
        fun newIntent(context: Context, resetPasswordInfo: AccountResetPasswordInfo): Intent {
            val intent = Intent(context, AccountConfirmPasswordUpdateActivity::class.java)
            intent.putExtra(KEY_RESET_PASSWORD_INFO, resetPasswordInfo)
            return intent
        }
    }
}
