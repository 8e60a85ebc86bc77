/*
 * Displays an order review as a list of three sections (order summary, payment method, footer)
 * with a submit button that asks the view model to retry payment. onCreate injects dependencies,
 * reads the EliteOrderReview passed through the launching intent, then sets up the list, the
 * button and the view model, in that order, because the view model factory needs the review. Each
 * observe method adds its section to the shared GroupAdapter and then refills it from a LiveData
 * of EliteOrderPaymentErrorViewModel. User actions go to the view model, which answers through
 * LiveData for the title, the loading state, an info bottom sheet and the next screen.
 */
package com.evvania.android.ui.elite.order.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.databinding.ActivityEliteOrderPaymentErrorBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.elite.order.confirmation.widget.EliteOrderConfirmationSummaryWidget
import com.evvania.android.ui.elite.order.error.payment.EliteOrderPaymentErrorWidget
import com.evvania.android.ui.elite.order.review.widget.EliteOrderReviewFooterWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.evvania.android.widget.base.separator.SeparatorItem
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class EliteOrderPaymentErrorActivity : SecondaryActivity() {

    companion object {
        private const val KEY_ELITE_ORDER_REVIEW = "elite_order_review"
        /**
         * Stores the review as an extra under KEY_ELITE_ORDER_REVIEW; onCreate reads it back with
         * getParcelableExtra under the same key.
         */
        fun newIntent(context: Context, orderReview: EliteOrderReview) =
            Intent(context, EliteOrderPaymentErrorActivity::class.java).apply {
                putExtra(KEY_ELITE_ORDER_REVIEW, orderReview)
        }
    }

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var viewModel: EliteOrderPaymentErrorViewModel

    private lateinit var orderReview: EliteOrderReview

    /**
     * Sections are added to this adapter inside the observe methods, so the on-screen order
     * (summary, payment, footer) follows the call order in setupViewModel.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val summarySection = Section()
    private val paymentSection = Section()
    private val footerSection = Section()

    private lateinit var binding: ActivityEliteOrderPaymentErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        // Slide-in animation that pairs with the slide-out set in finish.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)

        binding = ActivityEliteOrderPaymentErrorBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Starts with an empty title; observeScreenTitle replaces it once the view model emits
        // one.
        setupToolbar(toolbar, "", R.drawable.ic_close)

        // Without the extra, onCreate returns here, leaving the list, button, view model and
        // orderReview unset; onResume checks orderReview for this case.
        orderReview = intent.getParcelableExtra<EliteOrderReview>(KEY_ELITE_ORDER_REVIEW) ?: return

        setupRecyclerView()
        setupSubmitButton()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (::orderReview.isInitialized) {
            AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteOrderPaymentError(orderReview.orderId()))
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(VerticalItemDecoration(resources.getDimensionPixelSize(R.dimen.divider_height)))
            adapter = groupAdapter
        }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            viewModel.tapRetryPayment()
        }
    }

    private fun setupViewModel() {
        // The factory receives orderReview, so this must run after it is read in onCreate.
        val viewModelFactory = ViewModelFactory(repositoryFactory, orderReview, AnalyticsTracker.getInstance())
        viewModel = ViewModelProvider(this, viewModelFactory).get(EliteOrderPaymentErrorViewModel::class.java)

        // Observers register in this order, which also fixes the order in which the three sections
        // are added to the adapter.
        observeScreenTitle()
        observeSummarySection()
        observePaymentSection()
        observeFooterSection()
        observeIfShouldDisplayErrorProcessingPaymentInfo()
        observeNextScreen()
        observeLoading()
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this) { title ->
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setupToolbar(toolbar, title, R.drawable.ic_close)
        }
    }

    private fun observeSummarySection() {
        // Each emission replaces the section's content with one summary widget built from the
        // latest items.
        groupAdapter.add(summarySection)
        viewModel.items.observe(this, { items ->
            summarySection.update(
                    listOf(
                            EliteOrderConfirmationSummaryWidget(items)
                    )
            )
        })
    }

    private fun observePaymentSection() {
        groupAdapter.add(paymentSection)

        // Header and footer separators are set once and stay when the section content is replaced
        // on each emission.
        paymentSection.apply {
            setHeader(SeparatorItem())
            setFooter(SeparatorItem())
        }

        // The single payment method is wrapped in a one-element list so Section.update can replace
        // the section's content; tapping the widget's info calls tapOnPaymentSection.
        viewModel.payment.observe(this, { paymentMethod ->
            listOf(paymentMethod).map {
                EliteOrderPaymentErrorWidget(orderReview.grandTotal(), paymentMethod,
                        object : EliteOrderPaymentErrorWidget.OrderPaymentWidgetListener {
                    override fun tapPaymentInfo() {
                        viewModel.tapOnPaymentSection()
                    }
                })
            }.also {
                paymentSection.update(it)
            }
        })
    }

    private fun observeFooterSection() {
        groupAdapter.add(footerSection)

        viewModel.orderReviewSummaryUIState.observe(this, {
            footerSection.update(
                listOf(
                    EliteOrderReviewFooterWidget(it)
                )
            )
        })
    }

    private fun observeLoading() {
        viewModel.loading.observe(this, {
            // The submit button shows its loading state whenever the view model's loading value is
            // true.
            binding.submitButton.setLoading(it)
        })
    }

    private fun observeNextScreen() {
        // Navigates twice so the emitted screen opens over the landing screen; each router checks
        // access against the customer held at emission time.
        viewModel.nextScreen.observe(this, { screen ->
            //1) Load the Landing Screen
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, Screen.landing(true))
            //2) Open loaded screen over the Landing Screen
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, screen)
        })
    }

    private fun observeIfShouldDisplayErrorProcessingPaymentInfo() {
        // The bottom sheet's callback is empty, so dismissing it triggers nothing else.
        viewModel.displayErrorProcessingPaymentInfo.observe(this, { info ->
            InfoBottomSheet.show(this, info) {}
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's close icon arrives as the home item; returning true stops default
            // handling after tapDismiss.
            android.R.id.home -> {
                viewModel.tapDismiss()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first and the view model is told about the dismissal
        // afterwards.
        super.onBackPressed()
        viewModel.tapDismiss()
    }

    /**
     * Every path that finishes the activity gets the slide-out-to-bottom animation from here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }
}
