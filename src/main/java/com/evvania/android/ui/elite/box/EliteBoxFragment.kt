/*
 * Shows the Elite Box dashboard and connects it to EliteBoxViewModel. onCreate injects the
 * repository, and onViewCreated builds the view model, starts a summary load, registers LiveData
 * observers and attaches listeners to the dashboard and footer widgets. Taps go to view-model
 * methods, and the view model answers through observers that update widgets, route to screens,
 * show snackbars or open bottom sheets whose callbacks call back into the view model. The binding
 * exists only between onCreateView and onDestroyView, and observers use viewLifecycleOwner so they
 * stop with the view. Star product selections are submitted whenever the fragment stops.
 */
package com.evvania.android.ui.elite.box

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.DataResource
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.databinding.FragmentEliteBoxBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.elite.box.data.EliteBoxRecommendation
import com.evvania.android.ui.elite.box.data.EliteSkipTheBoxInfo
import com.evvania.android.ui.elite.box.widget.EliteDashboardFooterWidget
import com.evvania.android.ui.elite.box.widget.EliteDashboardState
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * EliteBoxFragment handles the Elite Box detail functionalities.
 */
class EliteBoxFragment : Fragment() {
    /** Injected by Dagger. */
    @Inject
    lateinit var repository: RepositoryFactory

    /** ViewBinding instance */
    private var _binding: FragmentEliteBoxBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so it may
     * only be used while the view exists.
     */
    private val binding get() = _binding!!

    /** ViewModel instance for the current View. */
    private lateinit var viewModel: EliteBoxViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves adding the root to the container to the fragment manager.
        _binding = FragmentEliteBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy; any later binding access fails fast.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialise the dagger dependencies.
        val application = activity?.application as EvvaNia
        // Injection has to finish before onViewCreated, because setupViewModel reads repository.
        // The cast throws if the fragment is detached or the application is not EvvaNia.
        application.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel must run first, because the widget listeners call the lateinit viewModel
        // and would throw if a tap came before it was set.
        setupViewModel()
        setupBoxWidget()
        setupFooterWidget()

        // Runs on every view creation, so a view rebuilt from the back stack is tracked again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteBoxDashboard())
    }

    /**
     * Setup Core ViewModel. Observe for any data results.
     */
    fun setupViewModel() {
        // Setup View Model.
        viewModel = ViewModelProvider(
            this,
            EliteBoxViewModel.ViewModelFactory(
                repository,
                CustomerManager.getInstance(),
                AnalyticsTracker.getInstance(),
            ),
        )[EliteBoxViewModel::class.java]

        // The view model is scoped to this fragment and can outlive the view, yet the summary is
        // reloaded each time a view is created.
        viewModel.loadSummary()

        // Setup data observers.
        observeDashboardState()
        observeStarProducts()
        observeNextScreen()
        observeErrorMessage()
        observeConfirmationMessage()
        observeSkipTheBoxInfo()
        observeConfirmDeliveryApproval()
        observeSkipTheBoxApproval()
        observeExtendTryOnWindowApproval()
    }

    /**
     * Observe for changes in the [dashboardState].
     */
    private fun observeDashboardState() {
        // The non-null assertion makes this observer throw if the LiveData ever emits null.
        viewModel.dashboardState.observe(viewLifecycleOwner) { resource: DataResource<EliteDashboardState>? ->
            binding.dashboardWidget.setResource(resource!!)
        }
    }

    /**
     * Observe for changes in the [boxRecommendation].
     */
    private fun observeStarProducts() {
        // Each emission reconfigures the widget with a fresh callback that forwards the chosen
        // StarProduct to onStarProductSelected.
        viewModel.boxRecommendation.observe(viewLifecycleOwner) { boxRecommendation: EliteBoxRecommendation? ->
            binding.productRecommendationsWidget.configure(boxRecommendation!!) { starProduct: StarProduct ->
                viewModel.onStarProductSelected(starProduct)
            }
        }
    }

    /**
     * Setup the listeners and actions in the [binding.dashboardWidget].
     */
    private fun setupBoxWidget() {
        // Every handler only forwards the tap to the matching view-model method, and any outcome
        // comes back through the observers set up in setupViewModel.
        binding.dashboardWidget.setListener(object : EliteDashboardWidget.EliteDashboardWidgetListener {
            override fun onTapUpdateAddress() {
                viewModel.tapUpdateAddress()
            }

            override fun onTapTrackDelivery() {
                viewModel.tapTrackDelivery()
            }

            override fun onTapConfirmDelivery() {
                viewModel.tapConfirmDelivery()
            }

            override fun onTapCompleteOrder() {
                viewModel.tapCompleteOrder()
            }

            override fun onTapUpdatePayment() {
                viewModel.tapUpdatePayment()
            }

            override fun onTapContactSupport() {
                viewModel.tapContactSupport()
            }

            override fun onTapReturnsAndExchangesFAQ() {
                viewModel.tapReturnsAndExchangesFAQ()
            }

            override fun onTapExtendTryOnWindow() {
                viewModel.tapExtendTryOnWindow()
            }

            override fun onTapResumeMembership() {
                viewModel.tapResumeMembership()
            }
        })
    }

    /**
     * Setup the listeners and actions in the [binding.dashboardFooterWidget].
     */
    private fun setupFooterWidget() {
        // The debug entry is the only action handled in the fragment itself; the others are passed
        // to the view model.
        binding.dashboardFooterWidget.listener = object : EliteDashboardFooterWidget.EliteDashboardFooterWidgetListener {
            override fun onTapDebugSettings() {
                displayDebugSettings()
            }

            override fun onTapSkipTheBox() {
                viewModel.tapSkipTheBox()
            }

            override fun onTapUpdateStyleProfile() {
                viewModel.tapUpdateStyleProfile()
            }

            override fun onTapViewBoxHistory() {
                viewModel.tapViewBoxHistory()
            }

            override fun onTapManageMyEliteBox() {
                viewModel.tapManageMayEliteBox()
            }
        }
    }

    /**
     * Observe for changes in the [nextScreen].
     */
    private fun observeNextScreen() {
        // A new ScreenRouter is built for each emission with the customer read at that moment, so
        // access checks use the current customer rather than one captured earlier.
        viewModel.nextScreen.observe(viewLifecycleOwner) { screen: Screen<*>? ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(
                requireActivity(), screen!!,
            )
        }
    }

    /**
     * Observe for changes in the [errorMessage].
     */
    private fun observeErrorMessage() {
        // setDuration(4000) replaces LENGTH_LONG, so the error bar stays for 4000 ms, tinted with
        // the theme's colorError.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message: String ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(
                    ColorUtils.themeColor(
                        requireActivity(),
                        R.attr.colorError,
                    ),
                )
                .setDuration(4000)
                .show()
        }
    }

    /**
     * Observe for changes in the [confirmationMessage].
     */
    private fun observeConfirmationMessage() {
        // Same layout and 4000 ms duration as the error snackbar, but tinted with the theme
        // attribute colorInfo.
        viewModel.confirmationMessage.observe(
            viewLifecycleOwner,
        ) { message: String ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(
                    ColorUtils.themeColor(
                        requireActivity(),
                        R.attr.colorInfo,
                    ),
                )
                .setDuration(4000)
                .show()
        }
    }

    /**
     * Observe for changes in the [skipTheBoxInfo].
     */
    private fun observeSkipTheBoxInfo() {
        // Shows or hides the footer's skip section on each emission, following
        // displayInAccountDashboard().
        viewModel.skipTheBoxInfo.observe(viewLifecycleOwner) { info: EliteSkipTheBoxInfo ->
            binding.dashboardFooterWidget.displaySkipTheBoxSection(info.displayInAccountDashboard())
        }
    }

    /**
     * Observe for changes in the [displayConfirmDeliveryApproval].
     */
    private fun observeConfirmDeliveryApproval() {
        // The sheet gets the callback, which ignores its argument and calls markOrderAsDelivered;
        // the info!! throws if null is emitted.
        viewModel.displayConfirmDeliveryApproval.observe(viewLifecycleOwner) { info: ExtraInfo? ->
            InfoBottomSheet.show(
                requireActivity(),
                info!!,
            ) { _ -> viewModel.markOrderAsDelivered() }
        }
    }

    /**
     * Observe for changes in the [displaySkipTheBoxApproval].
     */
    private fun observeSkipTheBoxApproval() {
        // When the sheet runs its callback, the view model's skipTheBox is called, which is kept
        // apart from tapSkipTheBox, the tap that leads to this sheet.
        viewModel.displaySkipTheBoxApproval.observe(viewLifecycleOwner) { info: ExtraInfo? ->
            InfoBottomSheet.show(requireActivity(), info!!) { _ ->
                viewModel.skipTheBox()
            }
        }
    }

    /**
     * Observe for changes in the [displayExtendTryOnWindowApproval].
     */
    private fun observeExtendTryOnWindowApproval() {
        // Follows the same pattern as the two approvals above: tapExtendTryOnWindow leads here,
        // and the sheet's callback calls extendTryOnWindow.
        viewModel.displayExtendTryOnWindowApproval.observe(
            viewLifecycleOwner,
        ) { info: ExtraInfo? ->
            InfoBottomSheet.show(requireActivity(), info!!) { _ ->
                viewModel.extendTryOnWindow()
            }
        }
    }

    /**
     * Uses the deprecated fragment result callback, which the framework calls with the request
     * code used to start the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reload the dashboard summary for this request code, whatever the result.
        if (requestCode == 1011) {
            // Starts a new load whose result comes back through dashboardState, so the dashboard
            // widget refreshes through its observer.
            viewModel.loadSummary()
        }
    }

    /**
     * Runs each time the fragment leaves the foreground, not only when it is destroyed.
     */
    override fun onStop() {
        super.onStop()

        // Pending star product choices are sent at this point, so selections made on the screen
        // are sent without a separate save action.
        viewModel.submitStarProducts()
    }

    /**
     * Display a debug menu to manually change the dashboard status.
     */
    private fun displayDebugSettings() {
        /** Popup menu for a debug context menu. */
        val popup = PopupMenu(requireContext(), binding.dashboardFooterWidget.debugSettingsTextView())
        // Each string becomes a menu item title, and the same title is later passed back as the
        // debug status.
        for (menu in listOf(
            "scheduled",
            "new",
            "processing_delayed",
            "shipped",
            "shipped_delayed_in_transit",
            "delivered",
            "completed",
            "completed_multiple_items_returned",
            "completed_after_box_skip",
            "charge_error",
            "products_error",
            "general_error",
            "membership_paused_indefinitely",
        )) {
            popup.menu.add(menu)
        }
        // The click listener is set right after show on the same thread, so no item can be chosen
        // before it is in place.
        popup.show()

        // Tapping an item sends its title as the status, for example "shipped" calls
        // debugDashboardStatus("shipped").
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            viewModel.debugDashboardStatus(
                menuItem.title as String,
            )
            // Returning false reports the click as not consumed.
            false
        }
    }
}
