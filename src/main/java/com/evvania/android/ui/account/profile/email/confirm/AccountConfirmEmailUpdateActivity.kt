/*
 * Shows the confirmation step of an email change. It reads an update token from the launching
 * intent and passes it, along with the customer manager, repository and tracker, to a view model
 * built through its factory. It then binds the view model's title, subtitle, loading flag and
 * next-screen event to the views. The continue button forwards to the view model, and navigation
 * goes through ScreenRouter with access checked against the current customer. The screen slides in
 * from the bottom when opened and out to the bottom in finish.
 */
package com.evvania.android.ui.account.profile.email.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.ActivityAccountConfirmEmailUpdateBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.EvvaNia
import javax.inject.Inject

class AccountConfirmEmailUpdateActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountConfirmEmailUpdateBinding
    /**
     * Injected from the app component in onCreate; this must happen before setupViewModel reads
     * it, or the lateinit access throws.
     */
    @Inject
    lateinit var repository: CustomerRepository
    lateinit var viewModel: AccountConfirmEmailUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.screen_slide_in_from_bottom,
            R.anim.stay
        )
        (application as EvvaNia).getAppComponent().inject(this)
        binding = ActivityAccountConfirmEmailUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token is null if the extra is absent or newIntent was given null, and it is passed
        // on unchanged.
        val emailUpdateToken = intent.getStringExtra(KEY_EMAIL_UPDATE_TOKEN)
        setupViewModel(emailUpdateToken)
        setupSubmitButton()
        setupAppBarWidget()
    }

    private fun setupViewModel(emailUpdateToken: String?) {
        val customerManager = CustomerManager.getInstance()
        val factory = AccountConfirmEmailUpdateViewModel.AccountConfirmEmailUpdateViewModelFactory(
            emailUpdateToken,
            customerManager,
            repository,
            AnalyticsTracker.getInstance()
        )
        // ViewModelProvider scoped to this activity returns the existing instance after a
        // configuration change, so the factory and its token are used only on first creation.
        viewModel = ViewModelProvider(this, factory).get(AccountConfirmEmailUpdateViewModel::class.java)
        observeNextScreen()
        observeTitle()
        observeSubtitle()
        observeLoading()
    }

    private fun setupSubmitButton() {
        with(binding.continueButton) {
            setOnClickListener {
                viewModel.onContinueButtonTapped()
            }
        }
    }

    private fun observeLoading() {
        // The content and the progress bar are toggled in opposite directions, so exactly one of
        // them is visible.
        viewModel.loading.observe(this) { isLoading ->
            binding.infoContentLayout.isVisible = !isLoading
            binding.progressBar.isVisible = isLoading
        }
    }

    private fun observeTitle() {
        viewModel.title.observe(this) { title ->
            binding.titleTextView.text = title
        }
    }

    private fun observeSubtitle() {
        viewModel.subtitle.observe(this) { subtitle ->
            binding.subtitleTextView.text = subtitle
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            val customer = CustomerManager.getInstance().customer
            val accessValidator = AccessValidator(customer)
            val screenRouter = ScreenRouter(accessValidator)
            screenRouter.navigateToScreen(
                activity = this,
                screen = nextScreen
            )
        }
    }

    private fun setupAppBarWidget() {
        // The toolbar inside the app bar widget becomes the action bar; its title is hidden and a
        // close icon replaces the up arrow.
        setSupportActionBar(binding.appBarWidget.toolbar())
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish, so the slide-out animation applies to this exit.
        overridePendingTransition(
            R.anim.stay,
            R.anim.screen_slide_out_to_bottom
        )
    }

    companion object {
        /**
         * The same key is written by newIntent and read back in onCreate.
         */
        private const val KEY_EMAIL_UPDATE_TOKEN = "email_update_token"

        fun newIntent(context: Context, emailUpdateToken: String?): Intent {
            val intent = Intent(context, AccountConfirmEmailUpdateActivity::class.java)
            intent.putExtra(KEY_EMAIL_UPDATE_TOKEN, emailUpdateToken)
            return intent
        }
    }
}
