/*
 * Shows one order's details as a vertical list of header, shipment and footer sections, driven by
 * a view model built for the order id passed in the launch intent. onCreate inflates the layout
 * and reads the id, then wires the RecyclerView and the view model. Each observe function turns
 * one LiveData stream into a section update, a view visibility change, a dialog or a navigation.
 * Widget taps come back as Action values and are routed to view-model calls, except copying the
 * order number and confirming a cancellation, which the activity handles itself. orderId and
 * repository must both be set before setupViewModel runs, because the factory receives them.
 */
package com.evvania.android.ui.order.details

import android.content.ClipData
import android.content.Context
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityOrderDetailsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.order.details.widget.CancelOrderBottomSheet
import com.evvania.android.ui.order.details.widget.footer.OrderFooterWidget
import com.evvania.android.ui.order.details.widget.header.OrderHeaderWidget
import com.evvania.android.ui.order.details.widget.shipment.OrderShipmentWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class OrderDetailsActivity : SecondaryActivity() {

    /**
     * Filled by the app component in onCreate, before setupViewModel hands it to the factory.
     */
    @Inject
    lateinit var repository: RepositoryFactory

    /**
     * The three sections are added to the adapter in a fixed order, so the header always renders
     * above shipments and the footer; each section's content is replaced as a whole when its
     * stream emits.
     */
    private val headerSection = Section()
    private val shipmentsSection = Section()
    private val footerSection = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Assigned from the intent extra, and left uninitialized when the extra is absent, which is
     * why onResume checks isInitialized before reading it.
     */
    private lateinit var orderId: String

    private lateinit var viewModel: OrderDetailsViewModel

    private lateinit var binding: ActivityOrderDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_order_details))
        // With no order id extra, onCreate stops here, so the list, view model and debug button
        // are never set up and the screen keeps only the inflated layout and static toolbar title.
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: return

        setupRecyclerView()
        setupViewModel()
        setupDebugButton()
    }

    override fun onResume() {
        super.onResume()
        // Reading an unassigned lateinit property throws, and onCreate may have returned before
        // orderId was set.
        if (::orderId.isInitialized) {
            AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.orderDetails(orderId))
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = groupAdapter
        groupAdapter.add(headerSection)
        groupAdapter.add(shipmentsSection)
        groupAdapter.add(footerSection)
    }

    private fun setupViewModel() {
        val orderDetailsViewModelFactory = OrderDetailsViewModel.OrderDetailsViewModelFactory(
            repository,
            orderId,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance()
        )

        // ViewModelProvider reuses an existing instance for this activity across configuration
        // changes, so the factory builds a new view model only when none exists yet.
        viewModel = ViewModelProvider(this, orderDetailsViewModelFactory)
            .get(OrderDetailsViewModel::class.java)

        observeScreenTitle()
        observeHeader()
        observeShipments()
        observeFooter()
        observeRetryPaymentSection()
        observeIfShouldDisplayErrorProcessingPaymentInfo()
        observeOrderType()
        observeErrorMessage()
        observeLoading()
        observeNextScreen()
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this) {
            // Re-runs the toolbar setup with the title emitted by the view model, replacing the
            // static title set in onCreate.
            setupToolbar(findViewById<Toolbar>(R.id.toolbar), it)
        }
    }

    private fun observeHeader() {
        viewModel.header.observe(this) { state ->
            headerSection.update(
                listOf(
                    OrderHeaderWidget(state) { action ->
                        when {
                            action == OrderHeaderWidget.Action.TapOnPaymentInfo -> viewModel.tapPaymentInfo()
                            action == OrderHeaderWidget.Action.TapOnCopyOrderNumber -> copyToClipboard(
                                orderId
                            )
                            action == OrderHeaderWidget.Action.TapOnNotificationOptin -> viewModel.tapNotificationOptin()
                            action == OrderHeaderWidget.Action.TapOnReorder -> viewModel.tapOnReorder()
                        }
                    }
                )
            )
        }
    }

    internal fun displayCancelOrderApproval() {
        CancelOrderBottomSheet.show(this) { cancellationReason ->
            viewModel.cancelOrder(cancellationReason)
        }
    }

    /**
     * Copies the id as plain text under a fixed clip label, then confirms with a long toast whose
     * text is the formatted string resource parsed as HTML, so markup in that resource shows as
     * styling.
     */
    internal fun copyToClipboard(orderId: String) {
        val clipboardManager =
            applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText(
            "evvania_order_id",
            orderId
        )

        clipboardManager.setPrimaryClip(clip)

        val orderNumberCopiedText = HtmlCompat.fromHtml(
            getString(R.string.order_number_copied_message, orderId),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        Toast.makeText(
            applicationContext,
            orderNumberCopiedText,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun observeRetryPaymentSection() {
        // GONE rather than INVISIBLE, so the hidden retry section takes no layout space.
        viewModel.displayRetryPaymentSection.observe(this) { displayRetryPaymentSection ->
            binding.retryPaymentSection.visibility =
                if (displayRetryPaymentSection) View.VISIBLE else View.GONE
        }

        viewModel.outstandingBalance.observe(this) {
            binding.retryPaymentSection.setupAdditionalInfoSubtitle(it)
        }

        // Attached once during setup, independent of whether the section is currently visible.
        binding.retryPaymentSection.setPositiveButtonClickListener {
            viewModel.tapRetryPayment()
        }
    }

    private fun observeShipments() {
        // One shipment widget per emitted state, in list order; an empty list clears the section.
        viewModel.shipments.observe(this) { shipments ->
            shipmentsSection.update(
                shipments.map { state ->
                    OrderShipmentWidget(
                        state
                    ) { action ->
                        when (action) {
                            is OrderShipmentWidget.Action.TapOnProduct -> {
                                viewModel.tapOnProduct(action.amid)
                            }
                            is OrderShipmentWidget.Action.TapOnTrackReturnButton -> {
                                viewModel.tapOnTrackReturn(action.returnId)
                            }
                            is OrderShipmentWidget.Action.TapOnTrackOrderButton -> {
                                viewModel.tapOnTrackOrder(action.orderTracking)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun observeFooter() {
        viewModel.footer.observe(this) { state ->
            footerSection.update(
                listOf(
                    OrderFooterWidget(state) { action ->
                        when (action) {
                            is OrderFooterWidget.Action.TapOnCancelOrderButton -> {
                                // Cancelling goes through a confirmation sheet first, and the view
                                // model's cancelOrder is called only with the reason chosen there.
                                displayCancelOrderApproval()
                            }
                            is OrderFooterWidget.Action.TapOnReturnAndExchangesFAQ -> {
                                viewModel.tapOnReturnAndExchangesFAQ()
                            }
                            is OrderFooterWidget.Action.TapOnCreateReturn -> {
                                viewModel.tapOnCreateReturn()
                            }
                            is OrderFooterWidget.Action.TapOnPriorityCareFAQ -> {
                                viewModel.tapOnPriorityCareFAQ()
                            }
                        }
                    }
                )
            )
        }
    }

    private fun observeOrderType() {
        viewModel.orderType.observe(this) {
            // Only the exact value "elite_box" selects the elite theme; every other value falls
            // back to the default theme.
            if (it == "elite_box") {
                setTheme(R.style.Theme_EvvaNia_Elite)
            } else {
                setTheme(R.style.Theme_EvvaNia)
            }
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            showDialog(getString(R.string.error), it)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // The same loading flag drives both the progress bar and the retry section's own
            // loading display.
            binding.retryPaymentSection.displayLoading(loading)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // A validator and router are built fresh for each emission, so access is checked
            // against the customer held by CustomerManager at that moment.
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            val screenRouter = ScreenRouter(validator)
            screenRouter.navigateToScreen(this, it)
        }
    }

    private fun observeIfShouldDisplayErrorProcessingPaymentInfo() {
        // The sheet's callback is empty, so closing it triggers nothing further.
        viewModel.displayErrorProcessingPaymentInfo.observe(this) { extraInfo ->
            InfoBottomSheet.show(this, extraInfo) {
                // Do nothing.
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every returning result, whatever its request or result code, asks the view model to
        // check whether payment info should be reloaded.
        viewModel.verifyIfShouldLoadPaymentInfo()
    }

    private fun setupDebugButton() {
        // Hidden on setup, so the click listener below only takes effect if the button is made
        // visible elsewhere.
        binding.debugButton.visibility = View.GONE

        binding.debugButton.setOnClickListener {
            displayDebugSettings()
        }
    }

    private fun displayDebugSettings() {
        val popupMenu = PopupMenu(this, binding.debugButton)

        // Each status string becomes a menu item titled with that same string, and a selected
        // item's title is what gets sent back as the status.
        listOf(
            "order_processing",
            "order_delayed_processing",
            "order_shipped",
            "order_shipping_in_progress",
            "order_in_transit",
            "order_delayed_in_transit",
            "order_delivered",
            "order_returned_to_sender",
            "order_canceled",
            "order_lost_in_transit",

            // Elite Status
            "elite_box_return_penalty_charge",
            "elite_box_return_decision_completed",
            "elite_box_return_delayed_charge",
            "elite_box_stopped_further_charges",
            "elite_box_delivered",
            "elite_box_eligible_for_charge"
        ).map {
            popupMenu.menu.add(it)
        }

        popupMenu.show()

        popupMenu.setOnMenuItemClickListener { menuItem ->
            viewModel.debugOrderStatus(menuItem.title as String)
            false
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"

        /**
         * The id stored under EXTRA_ORDER_ID is what onCreate reads back, so launching through
         * this intent is what lets the screen load data.
         */
        fun newIntent(context: Context, orderId: String): Intent {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            return intent
        }
    }
}
