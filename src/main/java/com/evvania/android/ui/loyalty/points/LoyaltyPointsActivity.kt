/*
 * Shows the customer's loyalty points history as a list with two sections: a header section
 * holding one header item, then a points section of history rows or a single empty-state item.
 * onCreate injects dependencies, inflates the layout, attaches the adapter and builds the view
 * model, whose LiveData streams drive the screen from then on. uiState switches between a progress
 * bar and the list, errorMessage shows a snackbar, and nextScreen navigates through ScreenRouter.
 * Taps on the header are sent back to the view model rather than handled here.
 */
package com.evvania.android.ui.loyalty.points

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.loyalty.LoyaltyHistoryItem
import com.evvania.android.databinding.ActivityLoyaltyPointsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPointsEmptyWidget
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPointsHeaderUIState
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPointsHeaderWidget
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPointsItemWidget
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPointsSectionItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.setup
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class LoyaltyPointsActivity : SecondaryActivity() {

    /**
     * Set by the injection call in onCreate, which must run before setupViewModel builds the
     * factory; reading it earlier throws.
     */
    @Inject
    lateinit var repository: RepositoryFactory

    private lateinit var viewModel: LoyaltyPointsViewModel
    private lateinit var binding: ActivityLoyaltyPointsBinding

    private val headerSection = Section()
    private val pointsSection = Section()

    /**
     * The sections are added once, in this order, so the header always renders above the points
     * list; later updates only change each section's contents.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(pointsSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityLoyaltyPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_loyalty_points))

        setupRecyclerView()
        // Must come after injection and after the adapter is attached, because the factory reads
        // repository and the observers fill the sections.
        setupViewModel()
        setupDebugButton()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen from another one logs a new
        // screen view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.loyaltyPointsHistory())
    }

    private fun setupRecyclerView() = with(binding) {
        recyclerView.setup(groupAdapter, resources.getDimensionPixelSize(R.dimen.spacing_md))
    }

    private fun setupViewModel() {
        val modelFactory = LoyaltyPointsViewModel.ViewModelFactory(
            repository,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance()
        )
        // ViewModelProvider returns the same instance after a configuration change, so loaded
        // state survives rotation.
        viewModel = ViewModelProvider(this, modelFactory).get(LoyaltyPointsViewModel::class.java)

        observeScreenUiState()
        observeErrorMessage()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        viewModel.uiState.observe(this) {

            when (it) {
                is LoyaltyPointsViewModel.UiState.Loading -> displayLoadingState()
                is LoyaltyPointsViewModel.UiState.Empty -> displayEmptyState(it)
                is LoyaltyPointsViewModel.UiState.Success -> displaySuccessState(it)
            }
        }
    }

    /**
     * Only toggles visibility, so the sections keep their last content hidden behind the progress
     * bar.
     */
    private fun displayLoadingState() = with(binding) {
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * Shares the header with the success state; only the points section differs, holding one empty
     * item built from the current tier.
     */
    private fun displayEmptyState(uiState: LoyaltyPointsViewModel.UiState.Empty) = with(binding) {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        displayHeaderSection(uiState.header)
        displayEmptyPointsSection(uiState.currentTier)
    }

    private fun displaySuccessState(uiState: LoyaltyPointsViewModel.UiState.Success) = with(binding) {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        displayHeaderSection(uiState.header)
        displayPointsSection(uiState.items)
    }

    private fun displayHeaderSection(uiState: LoyaltyPointsHeaderUIState) {
        // Groupie diffs this one-item list against the old contents, but a new widget and listener
        // are built on every state emission.
        headerSection.update(listOf(LoyaltyPointsHeaderWidget(uiState) { action ->

            when (action) {
                LoyaltyPointsHeaderWidget.Action.ExpiringPointsInfoTap -> viewModel.tapExpiringPointsInfo()
                LoyaltyPointsHeaderWidget.Action.PendingPointsInfoTap -> viewModel.tapPendingPointsInfo()
            }
        }))
    }

    private fun displayPointsSection(items: List<LoyaltyHistoryItem>) {
        // Setting the header on each emission replaces any previous one, so the section header
        // appears exactly once.
        pointsSection.setHeader(LoyaltyPointsSectionItemWidget())
        // Each history item becomes one row, and an empty list leaves only the section header.
        pointsSection.update(items.map { LoyaltyPointsItemWidget(it) })
    }

    private fun displayEmptyPointsSection(currentTier: String) {
        pointsSection.setHeader(LoyaltyPointsSectionItemWidget())
        pointsSection.update(listOf(LoyaltyPointsEmptyWidget(currentTier)))
    }

    private fun observeErrorMessage() = with(binding) {
        viewModel.errorMessage.observe(this@LoyaltyPointsActivity) {
            // The setDuration call below overrides LENGTH_LONG, so the bar stays for 4000
            // milliseconds.
            Snackbar.make(contentLayout, it, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this@LoyaltyPointsActivity, R.attr.colorError))
                .setDuration(4000)
                .show()
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // The router is built for each navigation with the customer read at that moment, so
            // access checks use the current customer.
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, it)
        }
    }

    private fun setupDebugButton() {
        // The debug button is always hidden, but its menu stays wired up
        binding.debugButton.visibility = View.GONE
        binding.debugButton.setOnClickListener {
            displayDebugSettings()
        }
    }

    private fun displayDebugSettings() = with(binding) {
        val popupMenu = PopupMenu(this@LoyaltyPointsActivity, debugButton)

        // Each label becomes a menu item, and its title is passed back to the view model
        // unchanged.
        listOf(
            "points",
            "pending_points",
            "expiring_points",
            "pending_and_expiring_points",
            "no_points"
        ).map { state ->
            popupMenu.menu.add(state)
        }

        popupMenu.show()
        popupMenu.setOnMenuItemClickListener {
            viewModel.debug(it.title as String)
            // Returning false reports the click as not consumed.
            return@setOnMenuItemClickListener false
        }
    }
}
