/*
 * Shows a review screen for one order whose id arrives in the launching Intent, turning view model
 * LiveData streams into one RecyclerView plus toolbar, progress, snackbar and submit UI. Injection
 * must run before the view model is built, because its factory takes the injected
 * repositoryFactory. Registering the observers also adds the header, items and footer sections to
 * the adapter in that order, which fixes the row order. Item widgets send status and feedback
 * edits back to the view model. The submit button starts finalization, and its outcome returns
 * through the loading, error and navigation streams.
 */
package com.evvania.android.ui.elite.order.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityEliteOrderReviewBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.elite.order.review.widget.EliteOrderReviewFooterWidget
import com.evvania.android.ui.elite.order.review.widget.EliteOrderReviewHeaderWidget
import com.evvania.android.ui.elite.order.review.widget.EliteOrderReviewItemWidget
import com.evvania.android.data.elite.order.EliteOrderReviewItemStatus
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.separator.SeparatorItem
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class EliteOrderReviewActivity : SecondaryActivity() {

    /**
     * Filled by the app component in onCreate; it is read only once, when the view model factory
     * is built.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var binding: ActivityEliteOrderReviewBinding
    internal lateinit var viewModel: EliteOrderReviewViewModel

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val headerSection = Section()
    private val itemsSection = Section()
    private val footerSection = Section()

    companion object {
        // The "order_id" key must match the key read in onCreate and onResume.
        fun newIntent(context: Context, orderId: String): Intent = Intent(context, EliteOrderReviewActivity::class.java).apply {
            putExtra("order_id", orderId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.application as EvvaNia).appComponent.inject(this)

        binding = ActivityEliteOrderReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, onCreate returns after setContentView, so the view model, list and
        // submit button are never set up.
        val orderId = (intent.getStringExtra("order_id") ?: return)
        setupViewModel(orderId)
        setupRecyclerView()
        setupSubmitButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again; a missing id is
        // tracked as an empty string.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteOrderReview(intent.getStringExtra("order_id") ?: ""))
    }

    private fun setupViewModel(orderId: String) {
        viewModel = ViewModelProvider(
            this,
            EliteOrderReviewViewModel.ViewModelFactory(
                orderId,
                repositoryFactory,
                CustomerManager.getInstance(),
                AnalyticsTracker.getInstance()
            )
        ).get(EliteOrderReviewViewModel::class.java)

        // Each observe call that adds a section to groupAdapter puts it after the ones already
        // added, so header, items and footer keep this order.
        observeHeaderSection()
        observeScreenTitle()
        observeItems()
        observeFooterSection()
        observeIndexOfItemRequiringCustomerAction()
        observeLoading()
        observeErrorMessage()
        observeNextScreen()
        observeIfShouldDisplaySubmitSection()
    }

    private fun setupRecyclerView() {
        // Change animations are turned off, so a row that is rebound after an update redraws in
        // place without a crossfade.
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.addItemDecoration(VerticalItemDecoration(it.resources.getDimensionPixelSize(R.dimen.divider_height)))
            it.adapter = groupAdapter
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun observeScreenTitle() {
        // The toolbar is set up again with each new title the view model emits.
        viewModel.screenTitle.observe(this) { setupToolbar(findViewById<Toolbar>(R.id.toolbar), it) }
    }

    private fun observeHeaderSection() {
        groupAdapter.add(headerSection)
        // The header section is replaced by exactly one widget on each emission.
        viewModel.orderReviewHeader.observe(this) { headerSection.update(listOf(EliteOrderReviewHeaderWidget(it))) }
    }

    private fun observeItems() {
        groupAdapter.add(itemsSection)
        // Every emission rebuilds all item widgets, and each listener captures the item from that
        // emission when it forwards status or feedback changes.
        viewModel.items.observe(this) { items ->
            itemsSection.update(items.map { item ->
                EliteOrderReviewItemWidget(
                    item,
                    object : EliteOrderReviewItemWidget.EliteOrderReviewItemListener {
                        override fun updateItemStatus(status: EliteOrderReviewItemStatus) {
                            viewModel.updateItemStatus(item, status)
                        }

                        override fun updateItemFeedback(question: String, answer: String) {
                            viewModel.updateItemFeedback(item, question, answer)
                        }
                    }
                )
            })
        }
    }

    private fun observeFooterSection() {
        groupAdapter.add(footerSection)
        // setHeader replaces the section header, so the separator stays single across repeated
        // emissions.
        viewModel.orderReviewSummaryUIState.observe(this) { items ->
            footerSection.setHeader(SeparatorItem())
            footerSection.update(listOf(EliteOrderReviewFooterWidget(items)))
        }
    }

    private fun observeIndexOfItemRequiringCustomerAction() {
        // A negative index means no item needs action, and nothing scrolls; for example, index 0
        // targets adapter position 1.
        viewModel.indexOfItemRequiringCustomerAction.observe(this) { index ->
            if (index >= 0) {
                // Offset by one to account for the header row
                binding.recyclerView.layoutManager?.startSmoothScroll(
                    object : LinearSmoothScroller(this@EliteOrderReviewActivity) {
                        // SNAP_TO_START aligns the target row's top with the top of the list.
                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    }.also {
                        it.targetPosition = index + 1
                    }
                )
            }
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            binding.progressBar.isVisible = it
            // The same flag shows the progress bar and puts the submit button into its loading
            // state.
            binding.submitButton.setLoading(it)
        }
    }

    private fun observeIfShouldDisplaySubmitSection() {
        viewModel.displaySubmitSection.observe(this) {
            binding.submitSection.isVisible = it
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            Snackbar.make(binding.contentLayout, it, Snackbar.LENGTH_LONG).apply {
                setBackgroundTint(ColorUtils.themeColor(this@EliteOrderReviewActivity, R.attr.colorError))
                // The 4000 ms duration overrides the LENGTH_LONG passed to make, and anchoring to
                // the submit section places the snackbar above it.
                duration = 4000
                setAnchorView(R.id.submitSection)
                show()
            }
        }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // The tap only delegates to the view model, which reports results back through
            // loading, errorMessage and nextScreen.
            viewModel.finalizeOrderButtonTapped()
        }
    }

    private fun observeNextScreen() {
        // A new router is built for each emission, using the customer current at that moment for
        // access checks.
        viewModel.nextScreen.observe(
            this,
            { ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, it) }
        )
    }
}
