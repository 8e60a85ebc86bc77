/*
 * Shows the loyalty missions dashboard as a list with a header section above a missions section.
 * The activity gets its repository by injection and passes it to the view model factory. It then
 * observes four view model streams: navigation items rebuild the header, UI state drives the
 * progress bar and the missions list, error messages show a snackbar, and next-screen events are
 * routed elsewhere. User taps are passed back to the view model, which reloads the missions
 * whenever the activity resumes from an overlay.
 */
package com.evvania.android.ui.loyalty.missions.dashboard

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityLoyaltyMissionsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.loyalty.missions.dashboard.widget.LoyaltyMissionItemWidget
import com.evvania.android.ui.loyalty.missions.dashboard.widget.LoyaltyMissionsEmptyWidget
import com.evvania.android.ui.loyalty.missions.dashboard.widget.LoyaltyMissionsHeaderWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.setup
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class LoyaltyMissionsActivity : SecondaryActivity() {
    @Inject
    lateinit var repository: RepositoryFactory

    private lateinit var viewModel: LoyaltyMissionsViewModel
    private lateinit var binding: ActivityLoyaltyMissionsBinding

    private val headerSection = Section()
    private val missionsSection = Section()
    /**
     * Adding the header first is what puts it above the missions in the list.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(missionsSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityLoyaltyMissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(
            toolbar = findViewById<Toolbar>(R.id.toolbar),
            title = getString(R.string.title_activity_loyalty_missions)
        )

        setupRecyclerView()
        setupViewModel()
        setupDebugButton()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.loyaltyMissions())
    }

    /**
     * The missions are fetched again each time an overlay closes over this screen; a plain
     * `onResume` only tracks the screen view.
     */
    override fun onResumeFromOverlay() {
        super.onResumeFromOverlay()
        viewModel.loadMissions()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            LoyaltyMissionsViewModel.ViewModelFactory(
                repository = repository,
                customerManager = CustomerManager.getInstance(),
                analyticsTracker = AnalyticsTracker.getInstance()
            )
        ).get(LoyaltyMissionsViewModel::class.java)

        observeHeaderSection()
        observeScreenUiState()
        observeErrorMessage()
        observeNextScreen()
    }

    private fun observeHeaderSection() {
        // Each emission replaces the whole header with one new widget, and a page picked in it is
        // sent back through `selectPage`.
        viewModel.topNavigationItems.observe(this) { navigationItems ->
            headerSection.update(
                listOf(
                    LoyaltyMissionsHeaderWidget(navigationItems) {
                        viewModel.selectPage(it)
                    }
                )
            )
        }
    }

    private fun observeScreenUiState() {
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is LoyaltyMissionsViewModel.UiState.Loading -> displayLoadingState(uiState)
                is LoyaltyMissionsViewModel.UiState.Empty -> displayEmptyState(uiState)
                is LoyaltyMissionsViewModel.UiState.Success -> displaySuccessState(uiState)
            }
        }
    }

    private fun displayLoadingState(uiState: LoyaltyMissionsViewModel.UiState.Loading) {
        binding.progressBar.visibility = View.VISIBLE
        // Loading clears the mission rows but keeps the header, so the navigation stays visible
        // while the spinner shows.
        missionsSection.update(emptyList())
    }

    private fun displayEmptyState(emptyUiState: LoyaltyMissionsViewModel.UiState.Empty) {
        binding.progressBar.visibility = View.GONE
        // The empty state swaps in a single placeholder widget in place of the rows.
        missionsSection.update(
            listOf(
                LoyaltyMissionsEmptyWidget(
                    icon = emptyUiState.icon,
                    title = emptyUiState.title,
                    subtitle = emptyUiState.subtitle
                )
            )
        )
    }

    private fun displaySuccessState(successUiState: LoyaltyMissionsViewModel.UiState.Success) {
        binding.progressBar.visibility = View.GONE
        // Each mission becomes one row whose tap passes that same mission object to
        // `tapOnMission`.
        missionsSection.update(
            successUiState.missions.map { mission ->
                LoyaltyMissionItemWidget(mission) {
                    viewModel.tapOnMission(mission)
                }
            }
        )
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) { message ->
            showErrorMessage(message)
        }
    }

    private fun showErrorMessage(message: String) {
        // The later `setDuration(4000)` call replaces `LENGTH_LONG`, so the bar stays for 4000 ms.
        Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
            .setDuration(4000)
            .show()
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            ScreenRouter(
                accessValidator = AccessValidator(CustomerManager.getInstance().customer)
            ).navigateToScreen(this, nextScreen)
        }
    }

    private fun setupDebugButton() {
        // The button is hidden here; its listener opens the debug menu only if the button is made
        // visible.
        binding.debugButton.visibility = View.GONE
        binding.debugButton.setOnClickListener { displayDebugSettings() }
    }

    private fun displayDebugSettings() {
        val menu = PopupMenu(this, binding.debugButton)

        // Each string becomes a menu item, and its title is what reaches the view model when the
        // item is picked.
        listOf(
            "all_missions_available",
            "all_missions_completed",
            "download_the_app_mission_started",
            "birthday_mission_completed",
            "sms_mission_completed",
            "download_the_app_mission_completed",
        ).forEach {
            menu.menu.add(it)
        }

        menu.show()

        // The listener can be attached after `show` because it is only called on a later tap.
        menu.setOnMenuItemClickListener {
            viewModel.debugMissionsDashboard(it.title as String)
            // Returning false reports the click as not consumed; the menu still closes after the
            // pick.
            return@setOnMenuItemClickListener false
        }
    }
}
