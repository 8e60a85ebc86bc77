/*
 * Shows the loyalty dashboard: onCreate injects dependencies, inflates the binding and sets the
 * toolbar, then builds the view model and subscribes each dashboard widget to its own LiveData
 * state. Widget taps are passed to view model methods. The view model answers through nextScreen,
 * which ScreenRouter navigates to, or through errorMessage, which is shown as a Snackbar. The
 * displayLoading flag swaps the progress bar and the content. The observers and widget callbacks
 * read binding and viewModel, so both lateinit fields must be set before any of them runs.
 */
package com.evvania.android.ui.loyalty.dashboard

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityLoyaltyDashboardBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyPointsStatusWidget
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyTierStatusWidget
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyLearnMoreWidget
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.activity.setupToolbar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class LoyaltyDashboardActivity : SecondaryActivity() {
    /**
     * Filled by appComponent.inject(this) in onCreate. setupViewModel reads it, so injection has
     * to happen first, or the lateinit access throws.
     */
    @Inject lateinit var repository: RepositoryFactory

    private lateinit var viewModel: LoyaltyDashboardViewModel
    private lateinit var binding: ActivityLoyaltyDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        // Inflated before setupViewModel, because every observer registered there writes to
        // binding fields.
        binding = ActivityLoyaltyDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_loyalty_dashboard))

        // Must follow the binding assignment above, since the observers it registers touch
        // binding.
        setupViewModel()
        // Runs after setupViewModel because the tap callbacks it installs call viewModel, which is
        // only assigned there.
        this.setupLearnAboutLoyaltyCardWidget()
        this.setupDebugButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        AnalyticsTracker.getInstance().trackScreen(screen = AnalyticsScreen.loyaltyDashboard())
    }

    override fun onResumeFromOverlay() {
        super.onResumeFromOverlay()
        // When this activity resumes from an overlay, it asks the view model to check the birthday
        // info again.
        viewModel.verifyIfBirthdayInfoHasChanged()
    }

    private fun setupViewModel() {
        val factory = LoyaltyDashboardViewModel.ViewModelFactory(
            repository = repository,
            customerManager = CustomerManager.getInstance(),
            analyticsTracker = AnalyticsTracker.getInstance(),
            firebaseProvider = FirebaseProvider.getInstance()
        )
        // ViewModelProvider returns the existing instance for this owner if there is one, so the
        // factory only builds a new view model when none exists yet.
        viewModel = ViewModelProvider(this, factory)[LoyaltyDashboardViewModel::class.java]

        this.observePointsStatusWidget()
        this.observeMissionsWidget()
        this.observePerksWidget()
        this.observeBirthdayWidget()
        this.observeNotificationOptinWidget()
        this.observeRewardsWidget()
        this.observeTierProgressWidget()
        this.observeLoadingState()
        this.observeErrorMessage()
        this.observeNextScreen()
    }

    private fun observePointsStatusWidget() {
        // Each emission reconfigures the widget and hands it a fresh action callback. Action types
        // not matched below fall into the empty else branch and are ignored.
        viewModel.pointsUIState.observe(this) { state ->
            binding.pointsStatusWidget.configure(uiState = state) { action ->
                when (action) {
                    is LoyaltyPointsStatusWidget.Action.PointsHistoryTap -> viewModel.tapOnPointsHistory()
                    is LoyaltyPointsStatusWidget.Action.ExpiringPointsInfoTap -> viewModel.tapOnExpiringPointsInfo()
                    is LoyaltyPointsStatusWidget.Action.PendingPointsInfoTap -> viewModel.tapOnPendingPointsInfo()
                    else -> {}
                }
            }
        }
    }

    private fun observeMissionsWidget() {
        viewModel.missionsUIState.observe(this) { state ->
            binding.missionsWidget.configure(uiState = state, action = { viewModel.tapOnMissionsButton() })
        }
    }

    private fun observeBirthdayWidget() {
        viewModel.birthdayUIState.observe(this) { state ->
            val widget = binding.perksWidget.birthdayWidget()
            widget.configure(uiState = state, action = { viewModel.tapOnBirthdayButton() })
        }
    }

    private fun observeNotificationOptinWidget() {
        viewModel.notificationOptinUIState.observe(this) { state ->
            val widget = binding.perksWidget.notificationOptinWidget()
            widget.configure(uiState = state, action = { viewModel.tapOnNotificationOptin() })
        }
    }

    private fun observeRewardsWidget() {
        viewModel.rewardsUIState.observe(this) { state ->
            binding.rewardsWidget.configure(uiState = state) { action ->
                when (action) {
                    is LoyaltyRewardsWidget.Action.RewardItemTap -> viewModel.tapOnRewardInfo(action.code)
                    else -> {}
                }
            }
        }
    }

    private fun observeTierProgressWidget() {
        viewModel.tierUIState.observe(this) { state ->
            binding.tierStatusWidget.configure(uiState = state) { action ->
                when (action) {
                    is LoyaltyTierStatusWidget.Action.TierRenewalInfoTap -> viewModel.tapOnTierRenewalInfo()
                    else -> {}
                }
            }
        }
    }

    private fun observePerksWidget() {
        viewModel.perksUIState.observe(this) { state ->
            binding.perksWidget.configure(uiState = state)
        }
    }

    private fun observeLoadingState() {
        viewModel.displayLoading.observe(this) { isLoading ->
            binding.apply {
                // The two visibilities are always opposite: while loading, the content is GONE and
                // leaves the layout, and otherwise the progress bar does.
                loadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                contentLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }
    }

    private fun observeErrorMessage() {
        // setDuration(4000) overrides LENGTH_LONG, so the error bar stays for 4000 ms. Its tint
        // comes from the theme's colorError attribute.
        viewModel.errorMessage.observe(this) { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4000)
                .show()
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            val accessValidator = AccessValidator(CustomerManager.getInstance().getCustomer())
            val screenRouter = ScreenRouter(accessValidator)
            screenRouter.navigateToScreen(this@LoyaltyDashboardActivity, screen)
        }
    }

    private fun setupLearnAboutLoyaltyCardWidget() {
        binding.learnMoreWidget.configure { action ->
            when (action) {
                is LoyaltyLearnMoreWidget.Action.LearnMoreAboutTheProgramTap -> viewModel.tapOnLearnMoreAboutTheProgram()
                is LoyaltyLearnMoreWidget.Action.TermsAndConditionsTap -> viewModel.tapOnTermsAndConditions()
                else -> {}
            }
        }
    }

    private fun setupDebugButton() {
        // The debug button starts hidden, so its popup can only be opened if the button is shown.
        binding.debugButton.visibility = View.GONE
        binding.debugButton.setOnClickListener {
            this.displayDebugSettings()
        }
    }

    private fun displayDebugSettings() {
        val popup = PopupMenu(this, binding.debugButton)

        // The titles of these items are the only data passed back. The chosen title is handed to
        // the view model as the debug scenario name.
        listOf(
            "dashboard_friend",
            "dashboard_admirer",
            "dashboard_crush",
            "dashboard_crush_pending_points",
            "dashboard_crush_expiring_points",
            "dashboard_crush_pending_next_tier",
            "dashboard_lover",
            "dashboard_lover_without_rewards",
            "dashboard_lover_max_points",
            "dashboard_lover_birthday"
        ).forEach {
            popup.menu.add(it)
        }

        popup.show()

        // The listener is set after show(), which still works because items can only be clicked
        // after the menu appears.
        popup.setOnMenuItemClickListener {
            viewModel.debugLoyaltyDashboard(it.title as String)
            // Returning false reports that the click was not consumed here.
            false
        }
    }
}
