/*
 * Drives the checkout summary screen: a list of checkout rows on the left and an expandable page
 * that opens over a row to show an address, payment or order-status fragment. In onCreate,
 * LiveData from a shared CheckoutViewModel is observed, and each emission rebuilds one Groupie
 * Section or triggers navigation, dialogs, loading state or a payment launcher. User actions in
 * rows, the submit bar, back and home are passed back to the view model, which answers through
 * those same streams. Stripe's Klarna PaymentLauncher, GooglePayPaymentMethodLauncher and the Play
 * Services phone-number hint flow return their results through callbacks that call view-model
 * methods to place or fail the order. Close animations are chosen from the dismiss type and
 * applied in onPause.
 */
package com.evvania.android.ui.checkout.summary

import android.app.PendingIntent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityCheckoutSummaryBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.event.CartUpdateEvent
import com.evvania.android.managers.crosssell.CrossSellManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.ui.checkout.address.CheckoutAddressFormFragment
import com.evvania.android.ui.checkout.address.CheckoutBillingAddressListFragment
import com.evvania.android.ui.checkout.address.CheckoutShippingAddressListFragment
import com.evvania.android.ui.checkout.order.CheckoutOrderStatusFragment
import com.evvania.android.ui.checkout.payment.CheckoutAddPaymentFragment
import com.evvania.android.ui.checkout.payment.CheckoutPaymentListFragment
import com.evvania.android.ui.checkout.postpurchase.CheckoutPostPurchaseOrderStatusFragment
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryBillingAddressItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryCrossSellBannerItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryOrderReviewItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryPaymentItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummarySeparatorItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryShippingAddressItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryShippingItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryStoreCreditItem
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryTotalsItem
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.AnimationUtils
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.Config
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.activity.setupTitle
import com.evvania.android.widget.base.separator.SeparatorItem
import com.evvania.android.widget.inboxrecyclerview.dimming.TintPainter
import com.evvania.android.widget.inboxrecyclerview.page.SimplePageStateChangeCallbacks
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * Activity that only renders view-model state and forwards user input; every list row, overlay
 * page and payment step is triggered by an observer registered in onCreate.
 */
class CheckoutSummaryActivity : SecondaryActivity() {

    /**
     * Injected in onCreate by the app component before super.onCreate, then passed into
     * viewModel.init.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory
    @Inject lateinit var crossSellManager: CrossSellManager

    /**
     * Not private and set in onCreate from ViewModelProvider, so it survives configuration
     * changes; it must not be read before onCreate has run.
     */
    lateinit var viewModel: CheckoutViewModel

    private lateinit var binding: ActivityCheckoutSummaryBinding

    /**
     * Animation pair applied in onPause; these defaults equal dismiss type 0, and
     * observeDismissType overwrites both before finishing or restarting.
     */
    private var enterAnimation = R.anim.screen_slide_in_from_left
    private var exitAnimation = R.anim.screen_slide_out_to_right

    /**
     * Assigned in init rather than lazily because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val phoneNumberLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Created in onCreate after the observers, so any Klarna confirm params would need to arrive
     * after onCreate finishes.
     */
    private lateinit var klarnaPaymentLauncher: PaymentLauncher

    private lateinit var googlePayLauncher: GooglePayPaymentMethodLauncher

    /**
     * Stable IDs are enabled in setupAdapter so expandItem can find a row by the item id looked up
     * from a section's adapter position.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * One Section per checkout row; each is replaced wholesale with a single item when its
     * LiveData emits.
     */
    private val cartOverviewSection = Section()
    private val crossSellSection = Section()
    private val shippingSection = Section()
    private val shippingAddressSection = Section()
    private val billingAddressSection = Section()
    private val paymentSection = Section()
    private val storeCreditSection = Section()
    private val orderTotalsSection = Section()

    /**
     * Keeps the chrome in sync with the overlay page: on expand the submit bar slides away and
     * home becomes a close icon; on collapse both return, the keyboard closes and the checkout
     * title is restored.
     */
    private val expandablePageLayoutCallbacks: SimplePageStateChangeCallbacks = object : SimplePageStateChangeCallbacks() {
        override fun onPageAboutToExpand(pageId: Long) {
            super.onPageAboutToExpand(pageId)

            AnimationUtils.slideOutToBottom(binding.submitSection)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        }

        // Fires for every collapse, including the one started by expand-section code -1, so any
        // title set while a page was open is replaced here.
        override fun onPageAboutToCollapse(pageId: Long) {
            AnimationUtils.slideInToTop(binding.submitSection)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            ViewUtils.hideKeyboard(this@CheckoutSummaryActivity)
            this@CheckoutSummaryActivity.setupTitle(getString(R.string.title_activity_checkout))
        }
    }

    init {
        // The hint picker is started by requestPhoneNumberHint; the chosen number is read from the
        // result intent and sent to the view model for prefilling.
        phoneNumberLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            try {
                // getPhoneNumberFromIntent throws when no number came back, for example when the
                // picker is dismissed, so the catch just leaves the field as it was.
                val phoneNumber = Identity.getSignInClient(this).getPhoneNumberFromIntent(result.data)
                viewModel.prefillPhoneNumber(phoneNumber)
            } catch (e: Exception) {
                // PhoneNumber not available.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the opening transition slides in from the right.
        overridePendingTransition(R.anim.screen_slide_in_from_right, R.anim.screen_slide_out_to_left)

        (application as EvvaNia).appComponent.inject(this)

        // Injection happens first so injected fields are already set when super.onCreate runs.
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))

        // init receives the managers and repositories; it runs on every onCreate, including after
        // a configuration change when the same ViewModel instance is returned.
        viewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        viewModel.init(
            CustomerManager.getInstance(),
            repositoryFactory,
            AnalyticsTracker.getInstance(),
            ExperimentManager.getInstance(),
            CrossSellManager.getInstance(),
        )

        // Registered before the adapter is wired so expand and collapse events from the page
        // always update the toolbar and submit bar.
        binding.expandablePageLayout.addStateChangeCallbacks(expandablePageLayoutCallbacks)

        // The adapter must hold all sections before observers start updating them, so row
        // positions stay fixed.
        setupAdapter()
        setupCheckoutWidget()

        observeOrderSummarySection()
        observeCrossSellSection()
        observeShippingSection()
        observeShippingAddressSection()
        observeBillingAddressSection()
        observePaymentSection()
        observeStoreCreditSection()
        observeOrderTotalsSection()
        observeExpandSectionEvent()
        observeLoadingState()
        observeCheckoutError()
        observeDismissType()
        observeOrderTotalLabel()
        observeNextScreen()
        observeIfShouldDisplayPhoneNumberPicker()
        observeIfShouldDisplayGooglePayCheckout()
        observeKlarnaConfirmPaymentParams()
        observeIfShouldDisplayCheckoutSummaryReview()

        // Both payment launchers are created in onCreate as the Stripe launchers must be created
        // while the activity is still being set up.
        initKlarnaPaymentLauncher()
        initGooglePayMethodLauncher()
    }

    override fun onResume() {
        super.onResume()

        // Screen view is tracked on every resume, so returning from another screen counts again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.checkout())
    }

    private fun initKlarnaPaymentLauncher() {
        // The publishable key and optional connected account id come from the PaymentConfiguration
        // set up elsewhere; getInstance throws if it was never initialised.
        val paymentConfiguration = PaymentConfiguration.getInstance(applicationContext)

        klarnaPaymentLauncher = PaymentLauncher.create(
            this,
            paymentConfiguration.publishableKey,
            paymentConfiguration.stripeAccountId,
            ::onKlarnaPaymentResult,
        )
    }

    /**
     * readyCallback and resultCallback are method references; readiness is ignored and only
     * results drive the order flow.
     */
    private fun initGooglePayMethodLauncher() {
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            this,
            GooglePayPaymentMethodLauncher.Config(
                environment = Config.GOOGLE_PAY_ENVIRONMENT,
                merchantCountryCode = "US",
                merchantName = "Example Store"
            ),
            readyCallback = ::onGooglePayReady,
            resultCallback = ::onGooglePayResult
        )
    }

    /**
     * Add order fixes the on-screen order of rows; the separator is a fixed item between store
     * credit and the totals, not inside a section.
     */
    private fun setupAdapter() {
        groupAdapter.setHasStableIds(true)

        groupAdapter.add(cartOverviewSection)
        groupAdapter.add(crossSellSection)
        groupAdapter.add(shippingSection)
        groupAdapter.add(shippingAddressSection)
        groupAdapter.add(billingAddressSection)
        groupAdapter.add(paymentSection)
        groupAdapter.add(storeCreditSection)
        groupAdapter.add(CheckoutSummarySeparatorItem())
        groupAdapter.add(orderTotalsSection)
    }

    private fun setupCheckoutWidget() {
        // The RecyclerView is tied to the expandable page so expandItem can animate that page open
        // over a chosen row.
        binding.inboxRecyclerView.adapter = groupAdapter
        binding.inboxRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // Dims the list area not covered by the expanded page while it is open.
        binding.inboxRecyclerView.tintPainter = TintPainter.uncoveredArea(0, 0.65f)
        binding.inboxRecyclerView.setExpandablePage(binding.expandablePageLayout)
        val itemAnimator = binding.inboxRecyclerView.itemAnimator
        // Change animations are turned off so Section.update replacing a row's item does not
        // cross-fade it on each emission.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // Placing the order is left to the view model, which may answer with a review sheet, a
        // payment launcher or an error.
        binding.submitSection.setPositiveButtonClickListener {
            viewModel.tapOnPlaceOrderButton()
        }
    }

    /**
     * The whole section is replaced with one review item per emission; no diffing of cart lines
     * happens here.
     */
    private fun observeOrderSummarySection() {
        viewModel.orderSummaryLiveData.observe(
            this,
            Observer { data ->
                cartOverviewSection.update(listOf(CheckoutSummaryOrderReviewItem(data)))
            }
        )
    }

    private fun observeCrossSellSection() {
        // A separator is shown until the first cross-sell emission; that emission replaces it with
        // the banner, so the separator is gone from then on.
        crossSellSection.update(listOf(SeparatorItem()))

        viewModel.crossSellCollection.observe(
            this,
            Observer { data ->
                crossSellSection.update(
                    listOf(
                        CheckoutSummaryCrossSellBannerItem(data!!) { viewModel.tapOnCrossSellBanner() },
                    )
                )
            }
        )
    }

    private fun observeShippingAddressSection() {
        viewModel.shippingAddressSectionLiveData.observe(
            this,
            Observer { data ->
                shippingAddressSection.update(
                    listOf(CheckoutSummaryShippingAddressItem(data) { viewModel.tapShippingAddressSection() })
                )
            }
        )
    }

    private fun observeBillingAddressSection() {
        viewModel.billingAddressSectionLiveData.observe(
            this,
            Observer { data ->
                billingAddressSection.update(
                    listOf(
                        CheckoutSummaryBillingAddressItem(
                            getString(R.string.checkout_section_title_bill_to),
                            data
                        ) {
                            viewModel.tapBillingAddressSection()
                        }
                    )
                )
            }
        )
    }

    private fun observePaymentSection() {
        viewModel.paymentSectionLiveData.observe(
            this,
            Observer { data ->
                paymentSection.update(listOf(CheckoutSummaryPaymentItem(data, viewModel)))
            }
        )
    }

    private fun observeStoreCreditSection() {
        viewModel.storeCreditInfo().observe(
            this,
            Observer { data ->
                if (data == null) {
                    storeCreditSection.clear()
                } else {
                    storeCreditSection.update(listOf(CheckoutSummaryStoreCreditItem(data, viewModel)))
                }
            }
        )
    }

    private fun observeShippingSection() {
        viewModel.shippingSectionLiveData.observe(
            this,
            Observer { data ->
                shippingSection.update(listOf(CheckoutSummaryShippingItem(data, viewModel)))
            }
        )
    }

    private fun observeOrderTotalsSection() {
        viewModel.orderTotalsLiveData.observe(
            this,
            Observer { data ->
                orderTotalsSection.update(listOf(CheckoutSummaryTotalsItem(data, viewModel)))
            }
        )
    }

    /**
     * The label is shown as the subtitle under the place-order button.
     */
    private fun observeOrderTotalLabel() {
        viewModel.orderTotalLabel().observe(
            this,
            Observer { label ->
                binding.submitSection.setupAdditionalInfoSubtitle(label)
            }
        )
    }

    private fun observeDismissType() {
        viewModel.dismissTypeLiveEvent.observe(
            this,
            Observer { type ->
                if (type == null) return@Observer

                when (type) {
                    0 -> {
                        // The animation fields are set before finish so onPause, which runs during
                        // finishing, applies them.
                        enterAnimation = R.anim.screen_slide_in_from_left
                        exitAnimation = R.anim.screen_slide_out_to_right

                        finish()
                    }
                    1 -> {
                        // The screen stays in place and slides down while the app restarts.
                        enterAnimation = R.anim.stay
                        exitAnimation = R.anim.screen_slide_out_to_bottom

                        NavigationUtils.restartApplication(this)
                    }
                    else -> Unit
                }
            }
        )
    }

    private fun observeCheckoutError() {
        viewModel.checkoutErrorLiveData.observe(
            this,
            Observer { e ->
                when (e.type) {
                    // Type 0 shows a snackbar with a string resource from the error; the explicit
                    // 4000 ms replaces LENGTH_LONG, and the anchor keeps it above the submit bar.
                    0 -> {
                        val stringRes = e.messageResourceId()

                        Snackbar
                            .make(findViewById<View>(R.id.contentLayout), getString(stringRes), Snackbar.LENGTH_LONG)
                            .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                            .setDuration(4000)
                            .setAnchorView(R.id.submitSection)
                            .show()
                    }
                    // Type 1 shows a dialog with the raw error message; other types show nothing.
                    1 -> showDialog(
                        getString(R.string.error),
                        e.message
                    )
                }

                // Every error is tracked, whatever its type and whether or not anything was shown.
                AnalyticsManager.trackCheckoutError(e)
            }
        )
    }

    private fun observeLoadingState() {
        viewModel.loadingStateLiveData.observe(
            this,
            Observer { isLoading ->
                binding.submitSection.setupPositiveButtonLabel(getString(R.string.place_order))
                binding.submitSection.displayLoading(isLoading)
            }
        )
    }

    /**
     * Maps view-model codes to overlay pages: 0 to 4 and 5/6 expand the address or payment row and
     * swap in the matching fragment, 7/8 show order status, -1 collapses, and other codes do
     * nothing.
     */
    private fun observeExpandSectionEvent() {
        viewModel.expandSectionLiveEvent.observe(
            this,
            Observer { statusCode ->
                when (statusCode.toInt()) {
                    // Each case expands the page over its section's row, sets the toolbar title,
                    // then replaces the page content; commitNowAllowingStateLoss attaches the
                    // fragment at once and does not throw after state was saved, at the cost of
                    // that state.
                    0 -> {
                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getItemId(groupAdapter.getAdapterPosition(shippingAddressSection)),
                            false
                        )

                        setupTitle(
                            getString(R.string.checkout_section_title_ship_to)
                        )

                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.expandablePageLayout,
                                CheckoutShippingAddressListFragment()
                            )
                            .commitNowAllowingStateLoss()
                    }
                    // Same row as case 0 but the page is the shipping address form instead of the
                    // list.
                    1 -> {
                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getItemId(groupAdapter.getAdapterPosition(shippingAddressSection)),
                            false
                        )

                        setupTitle(
                            getString(R.string.checkout_section_title_add_shipping_address)
                        )

                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.expandablePageLayout,
                                CheckoutAddressFormFragment.shipping()
                            )
                            .commitNowAllowingStateLoss()
                    }
                    // Cases 2 and 3 use the billing row: 2 shows the billing address list, 3 the
                    // billing address form.
                    2 -> {
                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getItemId(groupAdapter.getAdapterPosition(billingAddressSection)),
                            false
                        )

                        setupTitle(
                            getString(R.string.checkout_section_title_bill_to)
                        )

                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.expandablePageLayout,
                                CheckoutBillingAddressListFragment()
                            )
                            .commitNowAllowingStateLoss()
                    }
                    3 -> {
                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getItemId(groupAdapter.getAdapterPosition(billingAddressSection)),
                            false
                        )

                        setupTitle(
                            getString(R.string.checkout_section_title_add_billing_address)
                        )

                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.expandablePageLayout,
                                CheckoutAddressFormFragment.billing()
                            )
                            .commitNowAllowingStateLoss()
                    }
                    // Case 4 opens the payment list over the payment row.
                    4 -> {
                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getItemId(groupAdapter.getAdapterPosition(paymentSection)),
                            false
                        )

                        setupTitle(
                            getString(R.string.checkout_section_title_payment)
                        )

                        supportFragmentManager.beginTransaction()
                            .replace(R.id.expandablePageLayout, CheckoutPaymentListFragment())
                            .commitNowAllowingStateLoss()
                    }
                    // Cases 5 and 6 share one fragment; only the title differs, add card for 5 and
                    // edit card for 6.
                    5, 6 -> {
                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getItemId(groupAdapter.getAdapterPosition(paymentSection)),
                            false
                        )

                        setupTitle(
                            getString(
                                if (5 == statusCode.toInt())
                                    R.string.checkout_section_title_add_credit_card
                                else
                                    R.string.checkout_section_title_edit_credit_card
                            )
                        )

                        supportFragmentManager.beginTransaction()
                            .replace(R.id.expandablePageLayout, CheckoutAddPaymentFragment())
                            .commitNowAllowingStateLoss()
                    }
                    // Cases 7 and 8 show order status; 7 uses CheckoutOrderStatusFragment and 8
                    // the post-purchase one, and the fragment is tagged so it can be found by that
                    // tag.
                    7, 8 -> {
                        setupTitle(
                            getString(R.string.checkout_section_title_order_confirmation)
                        )

                        // Show a close icon and stop the page from being collapsed by pulling
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
                        // Pull-to-collapse stays off afterwards; this class never turns it back
                        // on.
                        binding.expandablePageLayout.setPullToCollapseEnabled(false)

                        binding.inboxRecyclerView.expandItem(
                            groupAdapter.getAdapterPosition(orderTotalsSection),
                            true
                        )

                        val fragment =
                            if (statusCode.toInt() == 7)
                                CheckoutOrderStatusFragment()
                            else
                                CheckoutPostPurchaseOrderStatusFragment()

                        supportFragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.expandablePageLayout,
                                fragment,
                                getString(R.string.order_status_fragment)
                            )
                            .commitNowAllowingStateLoss()
                    }
                    -1 -> {
                        // Collapsing fires onPageAboutToCollapse, which restores the submit bar,
                        // the back arrow and the checkout title.
                        binding.inboxRecyclerView.collapse()
                    }
                    else -> Unit
                }
            }
        )
    }

    private fun observeNextScreen() {
        // A new router is built on each emission so access checks use the customer as it is now; a
        // null screen throws at !!.
        viewModel.nextScreen.observe(this) { data ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, data!!)
        }
    }

    private fun observeKlarnaConfirmPaymentParams() {
        // Starts Stripe's confirmation for Klarna; the outcome comes back through
        // onKlarnaPaymentResult, and null params throw at !!.
        viewModel.klarnaPaymentConfirmParams.observe(this) { confirmPaymentParams ->
            klarnaPaymentLauncher.confirm(confirmPaymentParams!!)
        }
    }

    private fun observeIfShouldDisplayPhoneNumberPicker() {
        // The emitted value is ignored; any emission opens the phone-number hint picker.
        viewModel.displayPhoneNumberPicker.observe(this) {
            requestPhoneNumberHint()
        }
    }

    private fun observeIfShouldDisplayCheckoutSummaryReview() {
        // Shows the review sheet for the given data; confirming places a card order, and the
        // priority-care toggle and FAQ link go back to the view model.
        viewModel.displayCheckoutSummaryReview.observe(this) { data ->
            CheckoutSummaryReviewBottomSheet.show(
                this,
                data!!,
                object : CheckoutSummaryReviewBottomSheet.Listener {
                    override fun tapOnConfirmButton() {
                        viewModel.placeOrderWithCreditCard()
                    }

                    override fun tapOnPriorityCare(isOn: Boolean) {
                        viewModel.togglePriorityCare(isOn)
                    }

                    override fun tapOnPriorityCareDisclaimer() {
                        viewModel.tapOnPriorityCareFAQ()
                    }
                }
            )
        }
    }

    private fun observeIfShouldDisplayGooglePayCheckout() {
        // The amount is in the smallest currency unit, so 1999 presents as 19.99 USD; the result
        // returns through onGooglePayResult.
        viewModel.displayGooglePayCheckoutWithAmountInCents.observe(this) { amountInCents ->
            googlePayLauncher.present(
                currencyCode = "USD",
                amount = amountInCents,
            )
        }
    }

    /**
     * super is not called, so back never closes the screen directly; within this class the screen
     * only finishes or restarts from observeDismissType.
     */
    override fun onBackPressed() {
        viewModel.dismissCheckout()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home button is routed the same way as back, whether it shows the arrow or the close
        // icon.
        return if (menuItem.itemId == android.R.id.home) {
            viewModel.dismissCheckout()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onPause() {
        // Applied before super.onPause so the chosen close animation is used when the activity
        // finishes or another screen opens.
        overridePendingTransition(enterAnimation, exitAnimation)

        super.onPause()
    }

    /**
     * Otto calls this for posted CartUpdateEvents while this object is registered on the bus, and
     * the view model reloads the cart.
     */
    @Subscribe
    fun onCartUpdateEvent(event: CartUpdateEvent) {
        viewModel.refreshCart()
    }

    /**
     * Completed places the Klarna order, Canceled leaves checkout unchanged, and Failed passes the
     * possibly-null throwable message on.
     */
    private fun onKlarnaPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Completed -> {
                viewModel.placeOrderWithKlarna()
            }
            is PaymentResult.Canceled -> Unit
            is PaymentResult.Failed -> {
                viewModel.failedPlacingOrderWithKlarna(paymentResult.throwable.message)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onGooglePayReady(isReady: Boolean) {
        // Not handled
    }

    /**
     * Only a completed result with a non-null payment method id places the order; a null id ends
     * silently, Canceled does nothing and Failed reports the error message.
     */
    private fun onGooglePayResult(result: GooglePayPaymentMethodLauncher.Result) {
        when (result) {
            is GooglePayPaymentMethodLauncher.Result.Completed -> {
                result.paymentMethod.id?.let { transactionToken ->
                    viewModel.placeOrderWithGooglePay(transactionToken)
                }
            }
            GooglePayPaymentMethodLauncher.Result.Canceled -> {
                // Not handled
            }
            is GooglePayPaymentMethodLauncher.Result.Failed -> {
                viewModel.failedPlacingOrderWithGooglePay(result.error.message)
            }
        }
    }

    /**
     * getPhoneNumberHintIntent is asynchronous; on success the PendingIntent is wrapped and
     * launched through phoneNumberLauncher, whose callback in init receives the number.
     */
    private fun requestPhoneNumberHint() {
        val request = GetPhoneNumberHintIntentRequest.builder().build()

        Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result: PendingIntent ->
                try {
                    // launch can throw, for example when the intent cannot be started; the
                    // exception is caught and no picker appears.
                    phoneNumberLauncher.launch(IntentSenderRequest.Builder(result).build())
                } catch (e: Exception) {
                    // Failed to get phone number hint.
                }
            }
    }
}
