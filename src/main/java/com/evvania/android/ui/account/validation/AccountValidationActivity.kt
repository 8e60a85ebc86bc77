/*
 * Full-screen form for confirming an account with a six-digit one-time code. onCreate injects
 * dependencies, builds the views and then the view model, whose LiveData outputs drive the loading
 * button, resend countdown, error and success snackbars and final navigation. The screen to open
 * after success travels as JSON in the intent, written by newIntent and read back in
 * setupViewModel, with the shop screen as the default. Submitting checks the code locally before
 * the view model is asked to resolve it, and the resend link asks the view model to request a new
 * code.
 */
package com.evvania.android.ui.account.validation

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountValidationBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.CountDownWidget
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AccountValidationActivity : BaseActivity() {
    @Inject
    lateinit var repositoryFactory: RepositoryFactory
    lateinit var binding: ActivityAccountValidationBinding
    private lateinit var viewModel: AccountValidationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides the screen up from the bottom, and finish plays the matching slide-down.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupAppBarWidget()
        setupOneTimePasswordInputField()
        setupResendCodeTextView()
        setupSubmitButton()
        // Set up last: the click listeners above only touch viewModel when tapped, which happens
        // after onCreate has assigned it.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.accountValidation())
    }

    private fun setupAppBarWidget() {
        setSupportActionBar(binding.appBarWidget.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun setupViewModel() {
        // A missing extra means newIntent was given null, so the user goes to the shop after
        // validation.
        val nextScreen = if (intent.hasExtra(NEXT_SCREEN_EXTRA)) {
            Gson().fromJson(intent.getStringExtra(NEXT_SCREEN_EXTRA), Screen::class.java)
        } else {
            Screen.shop()
        }

        val analyticsTracker = AnalyticsTracker.getInstance()

        val viewModelFactory = ViewModelFactory(repositoryFactory, analyticsTracker, nextScreen)
        // ViewModelProvider keeps the same view model across configuration changes, so the
        // factory's nextScreen only counts when the view model is first created.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccountValidationViewModel::class.java)
        observeLoading()
        observeRetryCountDown()
        observeErrorMessage()
        observeConfirmationMessage()
        observeNextScreen()
    }

    private fun setupOneTimePasswordInputField() {
        binding.codeTextField.addClearErrorTextWatcher()
    }

    private fun setupResendCodeTextView() {
        // ORs the underline flag into the existing flags so the other paint settings stay.
        binding.resendCodeTextView.paintFlags = binding.resendCodeTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.resendCodeTextView.setOnClickListener { viewModel.requestAccountValidation() }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener { submitOneTimePassword() }
    }

    private fun submitOneTimePassword() {
        val oneTimePassword = binding.codeTextField.editText?.text.toString()

        if (oneTimePasswordIsValid(oneTimePassword)) {
            ViewUtils.hideKeyboard(this)
            viewModel.resolveAccountValidation(oneTimePassword)
        } else {
            binding.codeTextField.error = getString(R.string.account_validation_form_input_error)
        }
    }

    /**
     * Accepts exactly six digits: "123456" passes, "12345" fails on length and "12 456" fails
     * isDigitsOnly. The empty string passes isDigitsOnly but fails the length check.
     */
    private fun oneTimePasswordIsValid(oneTimePassword: String) =
        TextUtils.isDigitsOnly(oneTimePassword)
            && TextUtils.getTrimmedLength(oneTimePassword) == ONE_TIME_PASSWORD_LENGTH

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            binding.submitButton.setLoading(loading)
        }
    }

    private fun observeRetryCountDown() {
        // Each emission restarts a 30-second countdown (RESEND_CODE_TIMEOUT converted to 30000 ms)
        // and hides the resend link until onFinish shows it again, so no new code can be requested
        // mid-countdown.
        viewModel.displayRetryCountDown.observe(this) { show ->
            binding.countDownTextView.visibility = if (show) View.VISIBLE else View.GONE
            binding.countDownTextView.start(TimeUnit.SECONDS.toMillis(RESEND_CODE_TIMEOUT), object : CountDownWidget.Listener {
                // Only currentTimerPeriod feeds the disclaimer text; the other tick values are
                // ignored.
                override fun onTick(millisUntilFinished: Long, secondsUntilFinished: Long, currentTimerPeriod: Long) {
                    binding.countDownTextView.text = getString(
                        R.string.account_validation_form_disclaimer_retry,
                        currentTimerPeriod
                    )
                }

                override fun onFinish() {
                    binding.resendCodeTextView.visibility = View.VISIBLE
                }
            })
            binding.resendCodeTextView.visibility = View.GONE
        }
    }

    private fun observeErrorMessage() {
        // setDuration(4_000) replaces LENGTH_LONG with a fixed four seconds. The error theme color
        // marks failures, while observeConfirmationMessage uses the success color.
        viewModel.errorMessage.observe(this) { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4_000)
                .show()
        }
    }

    private fun observeConfirmationMessage() {
        viewModel.confirmationMessage.observe(this) { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorSuccess))
                .setDuration(4_000)
                .show()
        }
    }

    private fun observeNextScreen() {
        // On success the main task is started and the shop screen is opened before nextScreen.
        // Each step goes through a router built on the current customer, so access is checked per
        // screen.
        viewModel.nextScreen.observe(this) { nextScreen ->
            startAppMainTask()
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, Screen.shop())
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, nextScreen)
        }
    }

    /**
     * Runs the exit animation after super.finish, so every call to finish slides the screen down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }

    companion object {

        private const val RESEND_CODE_TIMEOUT: Long = 30
        private const val ONE_TIME_PASSWORD_LENGTH: Int = 6

        private const val NEXT_SCREEN_EXTRA = "next_screen"

        /**
         * Serializes nextScreen with Gson. Passing null leaves the extra out, and setupViewModel
         * then falls back to the shop screen.
         */
        fun newIntent(context: Context, nextScreen: Screen<*>?) =
            Intent(context, AccountValidationActivity::class.java).apply {
                if (nextScreen != null) {
                    putExtra(NEXT_SCREEN_EXTRA, Gson().toJson(nextScreen))
                }
            }
    }

}
