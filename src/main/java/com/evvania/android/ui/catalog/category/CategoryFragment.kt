/*
 * Shows one category's products in a scrolling grid. A Groupie adapter holds five sections in a
 * fixed order, and CategoryViewModel fills them. The view model is built from the CategoryInfo
 * argument and publishes UI state, navigation targets and survey flags, which the fragment
 * observes and turns into section updates. Taps on filters, products, banners and surveys go back
 * to the view model. One scroll listener asks for more pages, and a second one toggles a floating
 * filter widget and reports product impressions. onViewCreated must create the view model before
 * the recycler listeners that call it are attached.
 */
package com.evvania.android.ui.catalog.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.category.ItemWrapper
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.databinding.FragmentCategoryBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet
import com.evvania.android.ui.catalog.CategoryDetailsViewModel
import com.evvania.android.ui.catalog.categories.widget.CategoryDoublePointsNotificationWidget
import com.evvania.android.ui.catalog.category.filters.BottomSheetFiltersDialog
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.evvania.android.ui.catalog.category.widget.filter.CategoryFilterItemWidget
import com.evvania.android.ui.catalog.category.widget.filter.CategoryFilterWidget
import com.evvania.android.ui.catalog.category.widget.filter.CategoryNumberOfStylesItemWidget
import com.evvania.android.ui.catalog.category.widget.filter.FilterByProfileOnboardingBottomSheet
import com.evvania.android.ui.catalog.category.widget.survey.SurveyOptinItemWidget
import com.evvania.android.ui.catalog.category.widget.survey.SurveyOptinUIState
import com.evvania.android.ui.cms.widget.DocumentItemWidget
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.ui.survey.generic.GenericSurveyDialogFragment
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.recyclerview.InfiniteScrollListener
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.refreshProducts
import com.evvania.android.widget.recyclerview.setup
import com.evvania.android.widget.video.VideoManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class CategoryFragment : Fragment() {

    /**
     * Each section is a slot in the adapter, so it can be replaced or cleared on its own without
     * touching the others.
     */
    private val productCollectionSurveySection = Section()
    private val filterByProfileSurveySection = Section()
    private val filtersSection = Section()
    private val numberOfStylesSection = Section()
    private val itemsSection = Section()
    /**
     * Items size themselves as a share of these 12 spans. By Groupie's default, an item that does
     * not override its span fills all 12 and takes a full row.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
        // The order of these add calls is the on-screen order: filters row first, then the two
        // survey opt-ins, the style count, and the items last.
        add(filtersSection)
        add(productCollectionSurveySection)
        add(filterByProfileSurveySection)
        add(numberOfStylesSection)
        add(itemsSection)
    }

    private lateinit var categoryInfo: CategoryInfo
    private lateinit var parentViewModel: CategoryDetailsViewModel
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private lateinit var videoManager: VideoManager
    /**
     * It is never changed in this class, so it stays 0. The floating filter widget therefore
     * appears as soon as the first visible position is past 0.
     */
    private var displayFilterIndexThreshold = 0
    private var _binding: FragmentCategoryBinding? = null
    /**
     * The getter throws if used before onCreateView or after onDestroyView, because _binding is
     * null outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Null until the filter button is first tapped. After that, displayFilters pushes new filter
     * state into the dialog.
     */
    private var filtersDialog: BottomSheetFiltersDialog? = null

    /**
     * Set by appComponent.inject before setupCategoryViewModel hands it to the factory.
     */
    lateinit var repository: RepositoryFactory
    lateinit var viewModel: CategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        // The !! throws if the fragment was not created through newInstance, or if its arguments
        // lack the key.
        categoryInfo = arguments?.getParcelable(KEY_CATEGORY_INFO)!!
    }

    /**
     * This runs when the hosting container marks this fragment as the visible one. A screen view
     * is tracked on each such change, and the method returns early if there are no arguments.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            categoryInfo = arguments?.getParcelable(KEY_CATEGORY_INFO) ?: return
            AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.category(categoryInfo))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        // The video manager comes first because displayItems reads videoManager.kohii. The view
        // model comes before the recycler because the scroll listeners call viewModel.
        setupVideoManager()
        setupCategoryViewModel()
        setupParentViewModel()
        setupRecyclerView()
    }

    private fun setupVideoManager() {
        // Registers with this fragment and adds the recycler view as a bucket, so video content in
        // the list is handled by this manager.
        videoManager = VideoManager(requireActivity())
        videoManager.register(this)
        videoManager.addBucket(binding.recyclerView)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)

        // The LinearLayoutManager cast works because setup installs a grid layout;
        // GridLayoutManager is a subclass. Each page request goes straight to viewModel.loadPage.
        infiniteScrollListener = object : InfiniteScrollListener(
            VISIBLE_THRESHOLD,
            binding.recyclerView.layoutManager as LinearLayoutManager
        ) {
            override fun onLoadMore(page: Int) {
                viewModel.loadPage(page)
            }
        }
        // Both listeners stay attached together: one handles paging, the other handles widget
        // visibility and impressions.
        binding.recyclerView.addOnScrollListener(infiniteScrollListener)
        binding.recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    private fun setupCategoryViewModel() {
        val customerManager = CustomerManager.getInstance()
        val transformer = ProductTransformer.build()
        val tracker = AnalyticsTracker.getInstance()
        val experimentManager = ExperimentManager.getInstance()
        // The factory builds the view model from the injected repository, this category and the
        // shared singletons.
        val factory = CategoryViewModel.CategoryViewModelFactory(
            repository,
            categoryInfo,
            customerManager,
            transformer,
            tracker,
            experimentManager
        )
        // Scoped to this fragment, so each category page has its own view model, which survives
        // configuration changes.
        viewModel = ViewModelProvider(this, factory)[CategoryViewModel::class.java]
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again on the next onViewCreated.
        observeUiState()
        observeNextScreen()
        observeSurveyOptIn()
        observeFilterByProfileSurveyOptIn()
    }

    private fun setupParentViewModel() {
        // Scoped to the activity, so every fragment in the same activity gets the same instance.
        parentViewModel = ViewModelProvider(requireActivity())[CategoryDetailsViewModel::class.java]
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is CategoryViewModel.UiState.Empty -> displayEmptyState(it)
                is CategoryViewModel.UiState.Success -> displaySuccessState(it)
            }
        }
    }

    private fun displayEmptyState(emptyState: CategoryViewModel.UiState.Empty) {
        // Ten placeholder tiles stand in for products while the list is empty. The filters row is
        // still drawn so it stays usable.
        val skeletonItemWidgets = List(10) { ProductSkeletonItemWidget() }
        itemsSection.update(skeletonItemWidgets)
        displayFilters(emptyState.filters)
    }

    private fun displaySuccessState(successState: CategoryViewModel.UiState.Success) {
        // A success state refreshes the style count, the items and the filters, in that order.
        displayNumberOfStylesSection(successState.filters.numberOfStyles, successState.filters.sortOption)
        displayItems(successState.items)
        displayFilters(successState.filters)
    }

    private fun displayNumberOfStylesSection(numberOfStyles: Int, sortOption: SortOption) {
        // While the experiment is inactive, the section is left untouched, and so stays empty
        // unless an earlier update filled it.
        if (!ExperimentManager.getInstance().isActive(Experiment.CategorySortProducts)) {
            return
        }

        val numberOfStylesItem = CategoryNumberOfStylesItemWidget(numberOfStyles, sortOption)
        numberOfStylesSection.update(listOf(numberOfStylesItem))
    }

    private fun displayItems(listItems: List<ItemWrapper<*>>) {
        // Every wrapper becomes exactly one widget, so the items section matches the list's order
        // and length.
        val items = listItems.map {
            // 2: CMS document, 3: notification opt-in, anything else: product
            when (it.type) {
                2 -> DocumentItemWidget(it.element, videoManager.kohii) { action -> viewModel.tapInCatBanner(action) }
                3 -> CategoryDoublePointsNotificationWidget(it.notificationOptinUiState) {
                    viewModel.tapOnNotificationOptin()
                }
                else -> productItemWidget(it.product) { action ->
                    when (action) {
                        // Only tile and wishlist taps are forwarded. Any other product action is
                        // ignored here.
                        Action.TapOnProductTile -> viewModel.tapProduct(it.product)
                        Action.TapOnWishlistButton -> viewModel.tapWishlistButton(it.product)
                        else -> {}
                    }
                }
            }
        }
        itemsSection.update(items)
        // Impressions are reported after each items update as well as whenever scrolling stops.
        sendGAProductImpressions(binding.recyclerView)
    }

    private fun displayFilters(filters: CategoryFilters) {
        // One CategoryFilters value drives three views: the in-list filter row, the floating
        // widget over the list, and the bottom sheet if one has been opened.
        filtersSection.update(listOf(CategoryFilterItemWidget(filters) { handleFilterAction(it) }))
        binding.filterByProfileWidget.configure(filters) { handleFilterAction(it) }
        filtersDialog?.configure(filters)
    }

    private fun handleFilterAction(action: CategoryFilterWidget.Action) {
        when (action) {
            CategoryFilterWidget.Action.FilterButtonTap -> {
                viewModel.tapOnFilterButton()
                // The dialog's callback receives the chosen filters. The list is reset to the top
                // before viewModel.applyFilters runs.
                filtersDialog = BottomSheetFiltersDialog.display(requireContext()) { filters ->
                    setupRecyclerView()
                    resetRecyclerView()
                    viewModel.applyFilters(filters)
                }
            }

            is CategoryFilterWidget.Action.FilterByProfileButtonToggle -> {
                // On first use, the onboarding sheet opens the sizes sheet. The profile filter is
                // applied only after the sizes sheet calls back.
                if (action.displayOnboarding) {
                    FilterByProfileOnboardingBottomSheet.show(requireActivity()) {
                        CustomerSizesBottomSheet.show(requireActivity()) {
                            resetRecyclerView()
                            viewModel.applyFiltersBasedOnProfile(action.isChecked)
                        }
                    }
                } else {
                    resetRecyclerView()
                    viewModel.applyFiltersBasedOnProfile(action.isChecked)
                }
            }

            is CategoryFilterWidget.Action.SortButtonTap -> viewModel.tapOnSortButton()
            is CategoryFilterWidget.Action.SortBy -> {
                // Every change to the result set resets scrolling first, so paging and position
                // start over with the new results.
                resetRecyclerView()
                viewModel.sortProducts(action.sortOption)
            }
        }
    }

    private fun resetRecyclerView() {
        // Clears the infinite-scroll listener's paging state and jumps to the first row.
        infiniteScrollListener.reset()
        binding.recyclerView.scrollToPosition(0)
    }

    private fun observeSurveyOptIn() {
        viewModel.displayProductCollectionSurvey.observe(viewLifecycleOwner) {
            // Only a true value adds the opt-in. False is ignored, so only the close or submit
            // actions below remove it.
            if (it) {
                displayProductCollectionSurvey()
            }
        }
    }

    private fun displayProductCollectionSurvey() {
        productCollectionSurveySection.add(
            SurveyOptinItemWidget(SurveyOptinUIState.collection()) {
                // Close removes the opt-in at once. Submit opens the survey dialog, and the opt-in
                // is removed only after the survey callback sends the result to the view model.
                when (it) {
                    is SurveyOptinItemWidget.Action.CloseButtonTap -> productCollectionSurveySection.clear()
                    is SurveyOptinItemWidget.Action.SubmitButtonTap -> {
                        GenericSurveyDialogFragment.show(requireActivity(), Survey.productCollection()) { survey ->
                            viewModel.submitProductCollectionSurvey(survey)
                            productCollectionSurveySection.clear()
                        }
                    }
                }
            }
        )
    }

    private fun observeFilterByProfileSurveyOptIn() {
        viewModel.displayFilterByProfileSurvey.observe(viewLifecycleOwner) {
            if (it) {
                displayFilterByProfileSurvey()
            }
        }
    }

    private fun displayFilterByProfileSurvey() {
        filterByProfileSurveySection.add(
            SurveyOptinItemWidget(SurveyOptinUIState.filterByProfile()) {
                // Same flow as the product collection opt-in, but with the filter-by-profile
                // survey and its own section.
                when (it) {
                    is SurveyOptinItemWidget.Action.CloseButtonTap -> filterByProfileSurveySection.clear()
                    is SurveyOptinItemWidget.Action.SubmitButtonTap -> {
                        GenericSurveyDialogFragment.show(requireActivity(), Survey.filterByProfile()) { survey ->
                            viewModel.submitFilterByProfileSurvey(survey)
                            filterByProfileSurveySection.clear()
                        }
                    }
                }
            }
        )
    }

    private fun observeNextScreen() {
        // Each emitted screen is routed through an access check built from the current customer.
        viewModel.nextScreen.observe(viewLifecycleOwner) { screen: Screen<*> ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), screen)
        }
    }

    override fun onResume() {
        super.onResume()
        // Product items are refreshed through the adapter every time the fragment resumes.
        binding.recyclerView.refreshProducts(groupAdapter)
    }

    private fun sendGAProductImpressions(view: RecyclerView) {
        // The products collected from the adapter by getProductList are sent to the view model for
        // tracking.
        viewModel.trackProductListImpression(view.getProductList(groupAdapter))
    }

    /**
     * This property is initialized when the fragment is constructed, before setupRecyclerView
     * attaches it.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItem = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            // With the threshold at 0, a first visible position of 0 hides the widget (GONE), and
            // position 3 shows it. The floating widget appears once the in-list filter row scrolls
            // away.
            binding.filterByProfileWidget.visibility = if (firstVisibleItem > displayFilterIndexThreshold) View.VISIBLE else View.GONE
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reporting only when the list settles avoids a tracking call for every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendGAProductImpressions(recyclerView)
            }
        }
    }

    companion object {
        private const val KEY_CATEGORY_INFO = "categoryInfo"
        /**
         * Passed to InfiniteScrollListener as its visible threshold.
         */
        private const val VISIBLE_THRESHOLD = 1

        /**
         * Stores the category under the same key that onCreate and setMenuVisibility read back.
         */
        fun newInstance(categoryInfo: CategoryInfo): CategoryFragment = CategoryFragment().apply {
            arguments = bundleOf(KEY_CATEGORY_INFO to categoryInfo)
        }
    }
}
