/*
 * Shows the account deletion screen and draws it from the states of AccountDeleteViewModel. The
 * ViewModel is built with the injected customer repository and the shared analytics tracker. The
 * activity then observes three streams: UI state, next screen and error messages. The button's
 * action depends on the state. In the default state it asks the ViewModel to delete the account,
 * and in the confirmation state it asks it to sign out. Navigation requests are sent through a
 * ScreenRouter that checks access against the current customer.
 */
package com.evvania.android.ui.account.profile.data.delete

import android.os.Bundle
import android.transition.TransitionManager

import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountDeleteBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.evvania.android.util.activity.setupToolbar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class AccountDeleteActivity : SecondaryActivity(){

    @Inject lateinit var repository: CustomerRepository
    private lateinit var binding: ActivityAccountDeleteBinding
    lateinit var viewModel: AccountDeleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountDeleteBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val title = getString(R.string.title_activity_account_delete)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is found by id after setContentView, because it can only be located once the
        // inflated layout is attached.
        setupToolbar(toolbar, title)

        setupViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen records another screen view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.accountDelete())
    }

    private fun setupViewModel() {
        // The provider keeps the ViewModel across configuration changes, and observing it again
        // replays the current UI state to the new activity.
        viewModel = ViewModelProvider(
            this,
            AccountDeleteViewModel.ViewModelFactory(
                repository,
                AnalyticsTracker.getInstance()
            )
        ).get(AccountDeleteViewModel::class.java)
        observeUiState()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            val snackbar = Snackbar.make(binding.contentLayout, it, Snackbar.LENGTH_LONG).apply {

                setBackgroundTint(ColorUtils.themeColor(this@AccountDeleteActivity, R.attr.colorError))

                // The explicit 4000 ms duration replaces the LENGTH_LONG passed to make.
                duration = 4000
            }
            snackbar.show()
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this) {
            // The when covers only the three state classes listed here, so any other UiState
            // subclass is ignored.
            when (it) {
                is AccountDeleteViewModel.UiState.Default -> displayDefaultState(it)
                is AccountDeleteViewModel.UiState.Loading -> displayLoadingState(it)
                is AccountDeleteViewModel.UiState.Confirmation -> displayConfirmationState(it)
            }
        }
    }

    private fun displayDefaultState(state: AccountDeleteViewModel.UiState.Default) {
        with(binding) {
            iconImageView.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    getDrawable(R.drawable.ic_warning),
                    ColorUtils.themeColor(this@AccountDeleteActivity, R.attr.colorError)
                )
            )
            titleTextView.text = state.title
            // The description is parsed as HTML, so the ViewModel's markup is rendered as
            // formatted text rather than shown literally.
            descriptionTextView.text = HtmlCompat.fromHtml(
                state.description,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            button.text = state.ctaLabel
            button.setLoading(false)

            button.setOnClickListener {
                viewModel.deleteAccount()
            }
        }
    }

    private fun displayLoadingState(state: AccountDeleteViewModel.UiState.Loading) {
        with(binding) {
            iconImageView.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    getDrawable(R.drawable.ic_warning),
                    ColorUtils.themeColor(this@AccountDeleteActivity, R.attr.colorError)
                )
            )
            titleTextView.text = state.title
            descriptionTextView.text = HtmlCompat.fromHtml(
                state.description,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            button.text = state.ctaLabel
            // No click listener is set here, so the button keeps whatever listener an earlier
            // state attached.
            button.setLoading(true)
        }
    }

    private fun displayConfirmationState(state: AccountDeleteViewModel.UiState.Confirmation) {
        // Starting the transition before the views change makes the switch from warning to
        // confirmation animate, not jump.
        TransitionManager.beginDelayedTransition(binding.contentLayout)

        with(binding) {
            iconImageView.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    getDrawable(R.drawable.ic_check_circle),
                    ColorUtils.themeColor(this@AccountDeleteActivity, R.attr.colorSuccess)
                )
            )

            titleTextView.text = state.title
            descriptionTextView.text = HtmlCompat.fromHtml(
                state.description,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            button.text = state.ctaLabel
            button.setLoading(false)

            // After deletion the same button is reused, now calling signOut instead of
            // deleteAccount.
            button.setOnClickListener {
                viewModel.signOut()
            }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // The customer is read on each emission, so access checks use the customer state at
            // the time of navigation rather than at the time of creation.
            val customer = CustomerManager.getInstance().customer
            val screenRouter = ScreenRouter(AccessValidator(customer))
            screenRouter.navigateToScreen(this, it)
        }
    }
}
