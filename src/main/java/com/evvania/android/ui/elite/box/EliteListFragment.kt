/*
 * Shows the customer's wishlisted products as a grid inside the Elite pager, driven by
 * WishListViewModel. The view model's uiState switches the screen between skeleton placeholders,
 * an embedded empty-state recommendation fragment, and real product tiles, and its nextScreen
 * events are handed to ScreenRouter for navigation. Product impressions go to Google Analytics
 * each time scrolling stops and once after new results are laid out. Injection in onViewCreated
 * must run before setupViewModel, because the view model factory reads repositoryFactory.
 */
package com.evvania.android.ui.elite.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.FragmentWishlistBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment
import com.evvania.android.ui.wishlist.WishListViewModel
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class EliteListFragment : Fragment() {

    // region variables

    private var _binding: FragmentWishlistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentWishlistBinding get() = _binding!!

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var viewModel: WishListViewModel
    private val gaImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.getInstance())
    private val itemsSection = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // Grid items size themselves as a share of these 12 spans.
        spanCount = 12
        add(itemsSection)
    }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Only the idle state reports impressions, so a fling sends one batch instead of one
            // per scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions(recyclerView)
            }
        }
    }

    // endregion

    // *********************************************************************************************
    // region Lifecycle
    // *********************************************************************************************

    // OVERRIDDEN: From Fragment -------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

    /**
     * FragmentStatePagerAdapter marks the page it is currently showing as menu-visible, so the
     * screen view is tracked when this tab becomes the selected one.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.wishlist())
        }
    }

    // endregion

    // *********************************************************************************************
    // region Private Methods
    // *********************************************************************************************

    // Setup Views ---------------------------------------------------------------------------------

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
        binding.recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    // Setup View Model ----------------------------------------------------------------------------

    private fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val productTransformer = ProductTransformer.build()
        val analyticsTracker = AnalyticsTracker.getInstance()

        val factory = WishListViewModel.WishListViewModelFactory(
            repositoryFactory,
            customerManager,
            productTransformer,
            analyticsTracker
        )
        // Scoped to this fragment, so the same view model, and its state, survives configuration
        // changes; the factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[WishListViewModel::class.java]
        observeUiState()
        observeNextScreen()
    }

    private fun observeUiState() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // rebuilt view does not collect duplicate observers.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is WishListViewModel.UiState.Loading -> displayLoadingState(uiState)
                is WishListViewModel.UiState.Empty -> displayEmptyState(uiState)
                is WishListViewModel.UiState.Success -> displaySuccessState(uiState)
            }
        }
    }

    private fun displayLoadingState(loading: WishListViewModel.UiState.Loading) {
        with(binding) {
            emptyContentLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // Fills the grid with numberOfItems placeholder tiles; for example, 6 yields six
            // skeletons until real data replaces them.
            val items = List(loading.numberOfItems) { ProductSkeletonItemWidget() }
            itemsSection.update(items)
        }
    }

    private fun displayEmptyState(empty: WishListViewModel.UiState.Empty) {
        with(binding) {
            emptyContentLayout.visibility = View.VISIBLE
            // replace with a fixed tag swaps out any earlier recommendation fragment, so repeated
            // Empty states do not stack copies in the container.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.emptyContentLayout,
                    EmptyStateRecommendationFragment.build(Placement.Wishlist),
                    EmptyStateRecommendationFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
            recyclerView.visibility = View.GONE
        }
    }

    private fun displaySuccessState(success: WishListViewModel.UiState.Success) {
        with(binding) {
            emptyContentLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE

            itemsSection.apply {
                // Each product tile forwards its taps to the view model: a tile tap opens the
                // product, the heart removes it from the wishlist, and the action button does
                // nothing here.
                update(success.items.map { product ->
                    productItemWidget(product) { action ->
                        when (action) {
                            is Action.TapOnProductTile -> viewModel.tapOnProduct(product)
                            is Action.TapOnWishlistButton -> viewModel.removeProductFromWishList(product)
                            is Action.TapOnActionButton -> Unit
                        }
                    }
                })
            }

            // Posting defers the report until after layout, so the new tiles are on screen; the
            // null check skips it if the view was destroyed before the post ran.
            recyclerView.post { _binding?.let { sendGAProductImpressions(it.recyclerView) } }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(viewLifecycleOwner) { nextScreen ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(requireActivity(), nextScreen)
        }
    }

    // Analytics Helpers ---------------------------------------------------------------------------

    private fun sendGAProductImpressions(view: RecyclerView) {
        // The products are taken from the adapter items that the RecyclerView currently holds.
        gaImpressionsTracker.trackImpressions(view.getProductList(groupAdapter))
    }

    // endregion
}
