/*
 * Shows a list of products for a placement that is passed in through the fragment arguments. The
 * view model is created from that placement and from dependencies injected in onViewCreated. Its
 * uiState chooses between skeleton rows, an empty-state recommendation child fragment, and product
 * tiles. Taps on a tile are forwarded to the view model, and each nextScreen it emits is sent to
 * the ScreenRouter. Product impressions go to the GA tracker after each list update and each time
 * scrolling stops.
 */
package com.evvania.android.ui.order.buyagain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.FragmentBuyAgainBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class BuyAgainFragment : Fragment() {

    companion object {

        fun newInstance(placement: Placement): BuyAgainFragment {
            val args = bundleOf("placement" to placement)
            val fragment = BuyAgainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentBuyAgainBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var placement: Placement
    private lateinit var viewModel: BuyAgainViewModel

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private val gaImpressionsTracker = GAImpressionsTracker(AnalyticsTracker.getInstance())
    /**
     * This one section holds every row, so each update replaces the whole list, whether skeletons
     * or products.
     */
    private val itemsSection = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        add(itemsSection)
    }
    /**
     * Impressions are sent only when a scroll comes to rest, not for every scrolled pixel.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) sendGAProductImpressions(recyclerView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the fragment was created without newInstance, because the arguments then
        // have no placement.
        placement = requireArguments().getParcelable("placement")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentBuyAgainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.buyItAgain(placement.name))
    }

    private fun setupRecyclerView() = binding.recyclerView.run {
        setup(groupAdapter)
        addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel() {
        val factory = BuyAgainViewModel.ViewModelFactory(
            placement,
            repositoryFactory,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            FirebaseProvider.getInstance(),
            AnalyticsTracker.getInstance(),
        )
        // The provider is scoped to this fragment, so a view model that already exists is returned
        // and the factory is used only when one must be created.
        viewModel = ViewModelProvider(this, factory).get(BuyAgainViewModel::class.java)
        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so no callback
        // touches a null binding.
        viewModel.uiState.observe(viewLifecycleOwner) { screenUiState ->
            when (screenUiState) {
                is BuyAgainViewModel.UiState.Loading -> displayLoadingState(screenUiState)
                is BuyAgainViewModel.UiState.Empty -> displayEmptyState()
                is BuyAgainViewModel.UiState.Success -> displaySuccessState(screenUiState)
            }
        }
    }

    private fun displayEmptyState() = binding.run {
        recyclerView.isVisible = false
        emptyContentLayout.isVisible = true
        // Using replace means that repeated Empty states swap the recommendation fragment instead
        // of adding more copies.
        childFragmentManager.beginTransaction()
            .replace(R.id.emptyContentLayout,
                EmptyStateRecommendationFragment.build(placement),
                EmptyStateRecommendationFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun displayLoadingState(screenUiState: BuyAgainViewModel.UiState.Loading) = binding.run {
        recyclerView.isVisible = true
        emptyContentLayout.isVisible = false
        // The section is filled with count placeholder tiles, for example four skeleton widgets
        // when count is 4.
        itemsSection.update(List(screenUiState.count) { ProductSkeletonItemWidget() })
    }

    private fun displaySuccessState(screenUiState: BuyAgainViewModel.UiState.Success) = binding.run {
        recyclerView.isVisible = true
        emptyContentLayout.isVisible = false
        displayItemsSection(screenUiState.items)
    }

    private fun displayItemsSection(items: List<Product>) {
        // Each tile's action callback captures its own product, so a tap is reported to the view
        // model with the product that was tapped.
        itemsSection.update(items.map { product ->
            productItemWidget(product, displayActionButton = true, action = { action ->
                    when (action) {
                        Action.TapOnProductTile -> viewModel.tapOnProduct(product)
                        Action.TapOnWishlistButton -> viewModel.tapWishlistButton(product)
                        Action.TapOnActionButton -> viewModel.tapOnActionButton(product)
                    }
                })
        })

        // Posting waits until the RecyclerView has laid out the new items, so the impression list
        // reflects what is shown. The _binding check skips the call if the view was destroyed
        // first.
        binding.recyclerView.post {
            _binding?.let { sendGAProductImpressions(it.recyclerView) }
        }
    }

    /**
     * Each emitted screen triggers one navigation, with access checked against the current
     * customer.
     */
    private fun observeNextScreen() = viewModel.nextScreen
        .observe(viewLifecycleOwner) { nextScreen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(requireActivity(), nextScreen)
        }

    private fun sendGAProductImpressions(recyclerView: RecyclerView) {
        // Impressions come from the products that getProductList extracts from the recycler and
        // the adapter.
        gaImpressionsTracker.trackImpressions(recyclerView.getProductList(groupAdapter))
    }

}
