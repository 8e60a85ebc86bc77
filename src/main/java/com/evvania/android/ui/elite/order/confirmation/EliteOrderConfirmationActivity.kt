/*
 * Displays an Elite order confirmation, passed in the launching intent, as a vertical list of
 * header, summary and footer cards that slides up from the bottom and back down on exit. The order
 * is handed to a view model whose header and summary LiveData fill the first two sections, while
 * the footer is fixed. The confirm button, the toolbar home item and back all call tapDismiss, and
 * the resulting nextScreen event is routed through ScreenRouter.
 */
package com.evvania.android.ui.elite.order.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.elite.order.EliteOrderConfirmation
import com.evvania.android.databinding.ActivityEliteOrderConfirmationBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.elite.onboarding.widget.EliteOnboardingFAQBottomSheet
import com.evvania.android.ui.elite.order.confirmation.widget.EliteOrderConfirmationFooterWidget
import com.evvania.android.ui.elite.order.confirmation.widget.EliteOrderConfirmationHeaderWidget
import com.evvania.android.ui.elite.order.confirmation.widget.EliteOrderConfirmationSummaryWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class EliteOrderConfirmationActivity : SecondaryActivity() {

    companion object {
        /**
         * The order travels as a Parcelable extra under the key that onCreate reads back.
         */
        fun newIntent(context: Context, orderConfirmation: EliteOrderConfirmation): Intent {
            val intent = Intent(context, EliteOrderConfirmationActivity::class.java)
            intent.putExtra("order_confirmation", orderConfirmation)
            return intent
        }
    }

    private lateinit var binding: ActivityEliteOrderConfirmationBinding
    /**
     * One adapter holds the three sections in the order they are added in setupViewModel: header,
     * summary, footer.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val headerSection = Section()
    private val summarySection = Section()
    private val footerSection = Section()

    lateinit var viewModel: EliteOrderConfirmationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Swaps the default entry transition for a slide up from the bottom while the previous
        // screen stays put; finish applies the reverse pair.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)

        binding = ActivityEliteOrderConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as EvvaNia).appComponent.inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_elite_order_confirmation), R.drawable.ic_close)

        // Without the extra, onCreate stops here: the toolbar is shown, but no sections are added
        // and no view model is created.
        val orderConfirmation = intent.getParcelableExtra<EliteOrderConfirmation>("order_confirmation") ?: return
        setupRecyclerView()
        setupViewModel(orderConfirmation)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val divider =
                VerticalItemDecoration(resources.getDimensionPixelSize(R.dimen.divider_height))
            addItemDecoration(divider)
            adapter = groupAdapter
        }
    }

    private fun setupViewModel(orderConfirmation: EliteOrderConfirmation) {
        // ViewModelProvider reuses this activity's existing view model across configuration
        // changes, so the factory's order only matters on first creation.
        viewModel = ViewModelProvider(this, EliteOrderConfirmationViewModelFactory(orderConfirmation)).get(EliteOrderConfirmationViewModel::class.java)

        // Each observe call appends its section to the adapter, so this call order fixes the
        // on-screen order.
        observeHeaderSection()
        observeSummarySection()
        observeFooterSection()
        observeNextScreen()
    }

    private fun observeHeaderSection() {
        groupAdapter.add(headerSection)
        // The section is added empty and filled once LiveData delivers the header set in the view
        // model's init; each later value replaces the single card.
        viewModel.orderConfirmationHeader.observe(this) { orderConfirmationHeader ->
            headerSection.update(listOf(
                EliteOrderConfirmationHeaderWidget(title = orderConfirmationHeader.title(), subtitle = orderConfirmationHeader.subtitle())
            ))
        }
    }

    private fun observeSummarySection() {
        groupAdapter.add(summarySection)
        viewModel.orderConfirmationSummary.observe(this) { orderConfirmationSummary ->
            summarySection.update(listOf(
                EliteOrderConfirmationSummaryWidget(
                    items = orderConfirmationSummary.items(),
                    returnDateLabel = orderConfirmationSummary.returnDateLabel(),
                    displayReturnDateLabel = orderConfirmationSummary.displayReturnDateLabel(),
                    displayConfirmationButton = true,
                    listener = object: EliteOrderConfirmationSummaryWidget.Listener {
                        override fun onConfirmationButtonTapped() {
                            viewModel.tapDismiss()
                        }

                    }
                )
            ))
        }
    }

    private fun observeFooterSection() {
        groupAdapter.add(footerSection)
        // The footer does not depend on the view model, so it is filled once, right away, with a
        // fixed card whose FAQ button opens the bottom sheet over this activity.
        footerSection.update(listOf(
            EliteOrderConfirmationFooterWidget(
                displayFAQLabel = true, listener = object : EliteOrderConfirmationFooterWidget.Listener {
                    override fun onFAQButtonTapped() {
                        EliteOnboardingFAQBottomSheet.show(this@EliteOrderConfirmationActivity)
                    }
                }
            )
        ))
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, screen)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's navigation button is consumed here and routed like the confirm button.
        if (item.itemId == android.R.id.home) {
            viewModel.tapDismiss()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Default back handling runs first, then the landing screen is still requested through the
        // view model.
        super.onBackPressed()
        viewModel.tapDismiss()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }
}
