/*
 * Shows the wishlist as a RecyclerView driven by three Groupie sections: an authentication header,
 * a notification opt-in row and the product tiles. WishListViewModel emits UiState values that
 * switch between skeleton placeholders, an empty-state child fragment and the loaded content.
 * Scrolling asks the view model for more pages. Product impressions go to analytics after each
 * content update and whenever scrolling stops. Navigation requests arrive through the view model's
 * nextScreen and are passed to a ScreenRouter.
 */
package com.evvania.android.ui.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.FragmentWishlistBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.messages.list.widget.NotificationOptinItemWidget
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment
import com.evvania.android.ui.wishlist.WishListViewModel.UiState
import com.evvania.android.ui.wishlist.widget.WishlistAuthItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.evvania.android.widget.recyclerview.InfiniteScrollListener
import javax.inject.Inject

class WishListFragment : Fragment() {
    private var _binding: FragmentWishlistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    internal lateinit var viewModel: WishListViewModel

    private val gaImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.instance)

    // Groupie Adapter and Sections
    private val authSection = Section()
    private val notificationSection = Section()
    private val itemsSection = Section()
    /**
     * The order in which sections are added fixes their on-screen order: auth, then notification,
     * then items. This holds whatever order the display methods update them in.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        // Define section order
        add(authSection)
        add(notificationSection)
        add(itemsSection)
    }
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Impressions are sent only once scrolling settles, not for every intermediate frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions(recyclerView)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWishlistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        setupRecyclerView()
        setupViewModel()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
        // The cast throws if setup installed a layout manager that is not a LinearLayoutManager.
        // The page number each onLoadMore receives comes from InfiniteScrollListener, which starts
        // from 0.
        binding.recyclerView.addOnScrollListener(object : InfiniteScrollListener(0, binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadProducts(page)
            }
        })
        binding.recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val productTransformer = ProductTransformer.build()
        val analyticsTracker = AnalyticsTracker.instance
        // Falls back to an empty string when there are no arguments, as when WishListActivity
        // creates the fragment with its no-argument constructor.
        val permalink = arguments?.getString(ARG_PERMALINK) ?: ""
        val factory = WishListViewModel.WishListViewModelFactory(repositoryFactory, customerManager, productTransformer, analyticsTracker, permalink)
        // Scoped to the fragment, so the same view model survives view recreation. The factory is
        // used only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory).get(WishListViewModel::class.java)
        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // callbacks never reach a null binding. Each onViewCreated registers it again.
        viewModel.uiState.observe(viewLifecycleOwner, { uiState ->
            when (uiState) {
                is UiState.Loading -> displayLoadingState(uiState)
                is UiState.Empty -> displayEmptyState(uiState)
                is UiState.Success -> displaySuccessState(uiState)
            }
        })
    }

    private fun displayLoadingState(uiState: UiState.Loading) {
        binding.emptyContentLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        // Replaces only the item rows with placeholders; for example, numberOfItems = 6 shows six
        // skeleton tiles. The auth and notification sections keep their previous contents.
        itemsSection.update(List(uiState.numberOfItems) { ProductSkeletonItemWidget() })
    }

    private fun displayEmptyState(uiState: UiState.Empty) {
        binding.emptyContentLayout.visibility = View.VISIBLE
        // Each Empty emission replaces the recommendation child fragment with a new instance for
        // the Wishlist placement.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.emptyContentLayout,
                EmptyStateRecommendationFragment.build(Placement.Wishlist),
                EmptyStateRecommendationFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
        binding.recyclerView.visibility = View.GONE
    }

    private fun displaySuccessState(uiState: UiState.Success) {
        binding.emptyContentLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        displayAuthSection(uiState.displayAuthorizationHeader)
        displayItemsSection(uiState.items)
        displayNotificationOptinSection(uiState.notificationOptinUIState)
    }

    /**
     * Updating with an empty list clears the section, so the header disappears when displayHeader
     * turns false.
     */
    private fun displayAuthSection(displayHeader: Boolean) {
        val widgets = mutableListOf<Item<*>>()
        if (displayHeader) {
            widgets.add(WishlistAuthItemWidget { viewModel.tapAuthenticate() })
        }
        authSection.update(widgets)
    }

    private fun displayItemsSection(items: List<Product>) {
        displayItemsAsTiles(items)

        // Posted so impressions are read after the recycler lays out the new tiles. The null check
        // covers the view being destroyed before the runnable runs.
        binding.recyclerView.post {
            _binding?.let { sendGAProductImpressions(it.recyclerView) }
        }
    }

    private fun displayNotificationOptinSection(state: NotificationOptinUIState) {
        val widgets = mutableListOf<Item<*>>()
        if (state.display) {
            widgets.add(NotificationOptinItemWidget(uiState = state) {
                viewModel.tapNotificationOptin()
            })
        }
        notificationSection.update(widgets)
    }

    private fun displayItemsAsTiles(items: List<Product>) {
        // Each tile's callback captures its own product, so an action is applied to the exact
        // product it was tapped on.
        val widgets = items.map { product ->
            productItemWidget(
                product = product
            ) { action ->
                when (action) {
                    Action.TapOnProductTile -> viewModel.tapOnProduct(product)
                    Action.TapOnWishlistButton -> viewModel.removeProductFromWishList(product)
                    Action.TapOnActionButton -> viewModel.tapOnActionButton(product)
                }
            }
        }
        itemsSection.update(widgets)
    }

    private fun observeNextScreen() {
        // The router is built per emission from the customer current at that moment.
        viewModel.nextScreen.observe(viewLifecycleOwner, { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), screen)
        })
    }

    private fun sendGAProductImpressions(view: RecyclerView) {
        // Reports whatever products getProductList extracts from the recycler and the adapter.
        val products = view.getProductList(groupAdapter)
        gaImpressionsTracker.trackImpressions(products)
    }

    companion object {
        private const val ARG_PERMALINK = "permalink"

        /**
         * Stores the permalink under ARG_PERMALINK, where setupViewModel reads it back.
         */
        fun newInstance(permalink: String): WishListFragment = WishListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PERMALINK, permalink)
            }
        }
    }
}
