/*
 * Shows the products of one earlier order so they can be bought again. The order id arrives as an
 * intent extra and reaches ReorderViewModel through its factory. After that the activity only
 * observes the view model: loading swaps in skeleton tiles, loaded products become tiles whose
 * taps go back to the view model, errors open a dialog, and navigation requests go through
 * ScreenRouter.
 */
package com.evvania.android.ui.order.reorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityReorderBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class ReorderActivity : SecondaryActivity() {

    private lateinit var binding: ActivityReorderBinding

    internal lateinit var viewModel: ReorderViewModel

    private lateinit var orderId: String

    /**
     * The grid is split into 12 spans; each item widget decides how many it takes.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
    }

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityReorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_reorder))
        // Without the extra the method returns here, leaving orderId, the list and the view model
        // unset; onResume checks for that case.
        orderId = intent.getStringExtra(ORDER_ID_EXTRA) ?: return
        setupRecyclerView()
        setupViewModel(orderId)
    }

    override fun onResume() {
        super.onResume()
        // Guards against the early return in onCreate, where reading an unset lateinit would
        // throw.
        if (::orderId.isInitialized) {
            AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.reorder(orderId))
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
    }

    private fun setupViewModel(orderId: String) {
        val viewModelFactory = ReorderViewModel.ViewModelFactory(orderId,
            repositoryFactory,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance())
        // ViewModelProvider keeps the same view model across configuration changes, so the factory
        // and order id matter only on first creation, while the observers below are registered
        // again each time.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReorderViewModel::class.java)
        observeLoading()
        observeScreenTitle()
        observeOrderItems()
        observeErrorMessage()
        observeNextScreen()
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this, {
            // Replaces the static title set in onCreate with the one the view model supplies.
            setupToolbar(findViewById(R.id.toolbar), it)
        })
    }

    private fun observeOrderItems() {
        viewModel.orderItems.observe(this, { products ->
            val newItems = products.map { product ->
                productItemWidget(
                    product = product,
                    displayActionButton = true
                ) { action ->
                    when (action) {
                        com.evvania.android.ui.product.item.Action.TapOnProductTile -> viewModel.tapOnProduct(product)
                        com.evvania.android.ui.product.item.Action.TapOnWishlistButton -> viewModel.tapWishlistButton(product)
                        com.evvania.android.ui.product.item.Action.TapOnActionButton -> viewModel.tapOnActionButton(product)
                    }
                }
            }
            // update diffs the new list against what is shown, so product tiles replace any
            // skeletons in place.
            groupAdapter.update(newItems)
        })
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this, {
            // Four placeholder tiles stand in for products; a later orderItems update replaces
            // them.
            groupAdapter.update(listOf(ProductSkeletonItemWidget(),
                ProductSkeletonItemWidget(),
                ProductSkeletonItemWidget(),
                ProductSkeletonItemWidget()
            ))
        })
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, {
            showDialog(getString(R.string.error), it)
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, {
            // The access check is built from the customer at the moment of navigation, not when
            // the activity started.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, it)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)
        val cartItem = menu.findItem(R.id.action_cart)
        val actionView = cartItem.actionView
        // A menu item with an action view does not reach onOptionsItemSelected, so the click is
        // attached to the view itself.
        actionView?.setOnClickListener { viewModel.tapOnCartMenuItem() }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        private const val ORDER_ID_EXTRA = "order_id"

        /**
         * Writes the order id under the same key onCreate reads, so opening the screen this way
         * supplies an order.
         */
        fun newIntent(context: Context, orderId: String): Intent {
            return Intent(context, ReorderActivity::class.java).apply {
                putExtra(ORDER_ID_EXTRA, orderId)
            }
        }
    }

}
