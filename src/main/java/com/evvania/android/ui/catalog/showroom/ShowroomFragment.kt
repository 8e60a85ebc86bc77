/*
 * Shows the showroom screen as one 12-span RecyclerView built from three Groupie sections in a
 * fixed order: promo bar, header, then category items. onViewCreated injects dependencies,
 * attaches the adapter and scroll listener, then builds ShowroomViewModel and subscribes to its
 * LiveData streams. While loading, the items area shows ten skeleton tiles. On success it shows
 * category headers followed by product tiles, and taps in any section go back to the view model.
 * Error messages open an alert, navigation requests go through ScreenRouter, and onStart starts a
 * load each time the fragment becomes visible.
 */
package com.evvania.android.ui.catalog.showroom

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.showroom.ShowroomCategory
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.databinding.FragmentShowroomBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet
import com.evvania.android.ui.catalog.category.widget.promobar.PromoBarItemWidget
import com.evvania.android.ui.catalog.showroom.widget.ShowroomHeaderWidget
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.ProductItemListener
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.shop.widget.ShopHeaderSection
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class ShowroomFragment : Fragment() {
    private var _binding: FragmentShowroomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentShowroomBinding get() = _binding!!

    @Inject
    lateinit var repository: RepositoryFactory

    internal lateinit var viewModel: ShowroomViewModel

    private val gaImpressionsTracker: GAImpressionsTracker =
        GAImpressionsTracker(AnalyticsTracker.getInstance())

    // Sections
    private val promoBarSection = Section()
    private val headerSection = Section()
    private val itemsSection = Section()

    // Recycler view rendering
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        // Twelve spans per row, so an item returning 12 from getSpanSize takes a whole row; the
        // add order below fixes the on-screen order of the three sections.
        spanCount = 12
        add(promoBarSection)
        add(headerSection)
        add(itemsSection)
    }

    // Track scroller listener and send GA product impression
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Impressions are sent only once scrolling settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentShowroomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view as a fragment field, so it is detached before the binding
        // is dropped to stop it keeping the destroyed RecyclerView registered.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injecting Dagger
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        // Render View
        setupRecyclerView(binding.recyclerView)
        // Must run after injection, because the factory reads repository, a lateinit that inject
        // sets.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.showroom())
    }

    private fun setupRecyclerView(view: RecyclerView) {
        // recycler view setup
        view.setup(groupAdapter)
        view.addOnScrollListener(recyclerScrollListener)
    }

    private fun setupViewModel() {
        val factory = ShowroomViewModel.ShowroomViewModelFactory(
            repository,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )
        // Scoped to this fragment, so a recreated view gets the existing view model back and the
        // factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, factory)[ShowroomViewModel::class.java]
        observeScreenUiState()
        observePromoBarSection()
        observeErrorMessages()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again on each onViewCreated.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ShowroomViewModel.UiState.Loading -> displayLoadingState(state)
                is ShowroomViewModel.UiState.Success -> displaySuccessState(state)
            }
        })
    }

    private fun displayLoadingState(loading: ShowroomViewModel.UiState.Loading) {
        headerSection.update(headerSection(loading.header))
        // update replaces whatever the items section held, so earlier products are swapped for ten
        // placeholders during a reload.
        val productSkeletonSection = List(10) { ProductSkeletonItemWidget() }
        itemsSection.update(productSkeletonSection)
    }

    private fun displaySuccessState(success: ShowroomViewModel.UiState.Success) {
        headerSection.update(headerSection(success.header))
        itemsSection.update(itemSection(success.items))
    }

    private fun headerSection(state: ShowroomViewModel.HeaderUiState): List<ShowroomHeaderWidget> {
        return listOf(ShowroomHeaderWidget(state, object : ShowroomHeaderWidget.Listener {
            override fun tapSizeEditor() {
                // The sheet's callback reloads the showroom so the list reflects edited sizes.
                CustomerSizesBottomSheet.show(
                    requireActivity()) { viewModel.loadShowroom() }
            }
            override fun tapSkipTheMonth() =
                InfoBottomSheet.show(
                    requireActivity(),
                    ExtraInfo.skipTheMonth(CustomerManager.getInstance().vipChargeAmount)) { viewModel.skipTheMonth() }
            override fun tapNotificationOptin() = viewModel.tapOnNotificationOptin()
        }))
    }

    private fun observePromoBarSection() {
        // Each emission replaces the section with one promo bar item; the section stays empty
        // until the first value arrives.
        viewModel.promoBar.observe(viewLifecycleOwner, Observer { promoBar ->
            promoBarSection.update(
                listOf(
                    PromoBarItemWidget(
                        promoBar) { viewModel.tapOnPromoBar() }))
        })
    }

    /**
     * Flattens categories into one group list. For example, two categories with 3 and 2 products
     * give 7 groups: header, 3 tiles, header, 2 tiles. An empty list empties the items section.
     */
    private fun itemSection(list: List<ShowroomCategory>): List<Group> {
        val section = mutableListOf<Group>()
        list.forEach {
            section.add(ShopHeaderSection(it.name))
            // Only wishlist and tile taps are forwarded; any other tile action is ignored.
            section.addAll(it.products.map { product ->
                productItemWidget(product) { action ->
                    when (action) {
                        is Action.TapOnWishlistButton -> viewModel.tapWishlistButton(product)
                        is Action.TapOnProductTile -> viewModel.tapOnProduct(product)
                        else -> {}
                    }
                }
            })
        }
        return section
    }

    private fun observeErrorMessages() {
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // A new dialog is built for every emitted message; the OK button has no handler and
            // only closes it.
            AlertDialog.Builder(activity).apply {
                setTitle(getString(R.string.error))
                setPositiveButton(getString(R.string.ok), null)
                setMessage(it)
                show()
            }
        })
    }

    private fun observeNextScreen() =
        viewModel.nextScreen.observe(viewLifecycleOwner, Observer {
            // The router is built for each navigation with the customer held at that moment, so
            // access checks use the current customer.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(requireActivity(), it)
        })

    override fun onStart() {
        super.onStart()
        // Loading here refetches every time the fragment comes back to the foreground, not only on
        // first creation.
        viewModel.loadShowroom()
    }

    private fun sendGAProductImpressions() =
        gaImpressionsTracker.trackImpressions(binding.recyclerView.getProductList(groupAdapter))
}
