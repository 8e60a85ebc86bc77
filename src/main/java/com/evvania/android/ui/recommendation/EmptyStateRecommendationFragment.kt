/*
 * Shows a recommendation screen for a Placement as one RecyclerView backed by a Groupie adapter
 * with three sections in fixed order: a header built from the placement, then recently viewed and
 * wishlist product collections. The placement must arrive as the "placement" parcelable argument,
 * which build stores. onViewCreated injects dependencies, sets up the list, then creates
 * EmptyStateRecommendationViewModel and subscribes to its LiveData with the view lifecycle. Each
 * feed emission replaces its section's single widget, widget actions are forwarded to the view
 * model, and each nextScreen value is passed to ScreenRouter for navigation.
 */
package com.evvania.android.ui.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.FragmentEmptyStateRecommendationBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.product.collection.FeaturedProductCollectionWidget
import com.evvania.android.ui.product.collection.ProductCollectionWidget
import com.evvania.android.ui.product.collection.ProductCollectionWidget.Action.ProductListImpression
import com.evvania.android.ui.product.collection.ProductCollectionWidget.Action.TapOnProductTile
import com.evvania.android.ui.product.collection.ProductCollectionWidget.Action.TapOnViewMoreButton
import com.evvania.android.ui.product.collection.ProductCollectionWidget.Action.TapOnWishlistButton
import com.evvania.android.ui.recommendation.widget.EmptyStateWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.recyclerview.OnVerticalScrollListener
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class EmptyStateRecommendationFragment : Fragment() {

    private var _binding: FragmentEmptyStateRecommendationBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var repositoryFactory: RepositoryFactory

    private lateinit var viewModel: EmptyStateRecommendationViewModel

    /**
     * The sections and adapter are fragment fields, so they outlive onDestroyView; when the view
     * is rebuilt, the adapter is attached again with whatever content the sections still hold.
     */
    private val headerSection = Section()
    private val recentlyViewedFeedSection = Section()
    private val wishlistFeedSection = Section()

    /**
     * Sections are added once here, so on-screen order stays header, recently viewed, wishlist no
     * matter which feed emits first; a section shows nothing until it is updated.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        add(headerSection)
        add(recentlyViewedFeedSection)
        add(wishlistFeedSection)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
        FragmentEmptyStateRecommendationBinding.inflate(inflater, container, false)
            .also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        setupRecyclerView()

        // The !! turns a missing "placement" argument into a NullPointerException; build is the
        // shown way to supply it.
        val placement: Placement = requireArguments().getParcelable("placement")!!
        setupViewModel(placement)
    }

    private fun setupRecyclerView() {
        // Setup recyclerview
        with(binding.recyclerView) {
            setup(groupAdapter)
        }
        // A scroll in either vertical direction hides the soft keyboard.
        binding.recyclerView.addOnScrollListener(object : OnVerticalScrollListener() {
            override fun onScrolledUp() {
                super.onScrolledUp()
                ViewUtils.hideKeyboard(requireActivity())
            }

            override fun onScrolledDown() {
                super.onScrolledDown()
                ViewUtils.hideKeyboard(requireActivity())
            }
        })
    }

    private fun setupViewModel(placement: Placement) {
        val factory = EmptyStateRecommendationViewModel.ViewModelFactory(placement,
            repositoryFactory,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance())
        // Scoped to the fragment, so the view model survives view recreation, while the observers
        // registered below are tied to viewLifecycleOwner and are added again on each
        // onViewCreated.
        viewModel = ViewModelProvider(this, factory)[EmptyStateRecommendationViewModel::class.java]
        observeHeaderSection(placement)
        observeRecentlyViewedProductFeed()
        observeWishlistProductFeed()
        observeNextScreen()
    }

    private fun observeHeaderSection(placement: Placement) {
        // Nothing is observed here; the header is set once from the placement passed in.
        headerSection.update(listOf(EmptyStateWidget(placement)))
    }

    private fun observeRecentlyViewedProductFeed() {
        // Each emission replaces the whole section with one widget rather than merging into the
        // previous one; the lambda captures this productFeed, so TapOnViewMoreButton reports the
        // feed that built the widget.
        viewModel.recentlyViewedProductCollection.observe(viewLifecycleOwner) { productFeed ->
            recentlyViewedFeedSection.update(listOf(
                FeaturedProductCollectionWidget(productFeed) { action ->
                    handleProductFeedAction(productFeed, action)
                },
            ))
        }
    }

    private fun observeWishlistProductFeed() {
        // Same replace-on-emit pattern as the recently viewed feed, writing to the wishlist
        // section instead.
        viewModel.wishlistProductCollection.observe(viewLifecycleOwner) { productFeed ->
            wishlistFeedSection.update(listOf(
                FeaturedProductCollectionWidget(productFeed) { action ->
                    handleProductFeedAction(productFeed, action)
                },
            ))
        }
    }

    private fun handleProductFeedAction(feed: ProductFeed, action: ProductCollectionWidget.Action) {
        // Only these four action types reach the view model; any other action falls into the empty
        // else and is ignored.
        when (action) {
            is TapOnProductTile -> {
                viewModel.tapOnProduct(action.product)
            }
            is TapOnWishlistButton -> {
                viewModel.tapOnWishlistButton(action.product)
            }
            is ProductListImpression -> {
                viewModel.trackProductListImpression(action.products)
            }
            is TapOnViewMoreButton -> {
                viewModel.tapOnViewProductCollection(feed)
            }
            else -> {}
        }
    }

    private fun observeNextScreen() {
        // A new ScreenRouter and AccessValidator are built on every emission, so access is checked
        // against the customer CustomerManager holds at navigation time.
        viewModel.nextScreen.observe(viewLifecycleOwner) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(requireActivity(), screen)
        }
    }

    companion object {

        /**
         * Wraps the placement in the arguments bundle under the same key that onViewCreated reads.
         */
        fun build(placement: Placement): EmptyStateRecommendationFragment =
            EmptyStateRecommendationFragment().apply {
                arguments = Bundle().apply { putParcelable("placement", placement) }
            }
    }
}
