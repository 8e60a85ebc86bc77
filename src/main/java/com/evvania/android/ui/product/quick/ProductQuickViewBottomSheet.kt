/*
 * Shows a product quick view as a bottom sheet that opens fully expanded. The companion `show`
 * puts a ProductQuickInfo into the fragment arguments. `onViewCreated` injects dependencies, reads
 * that info, builds ProductQuickViewModel through its factory and binds each view model LiveData
 * to a widget. Taps on add-to-bag, size guide, related products, offers and loyalty info go back
 * to the view model, and each `nextScreen` value is routed with ScreenRouter. An add-to-cart
 * confirmation also posts a CartUpdateEvent and closes the sheet.
 */
package com.evvania.android.ui.product.quick

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.databinding.BottomSheetProductQuickViewBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.event.CartUpdateEvent
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.BusProvider
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.base.progressindicator.loading
import com.evvania.android.widget.gallery.ImageItemWidget
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class ProductQuickViewBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetProductQuickViewBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so every
     * view access must stay inside the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Kept as a field, so the same adapter instance is handed to the gallery each time the view is
     * created.
     */
    private val galleryAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Filled by appComponent.inject in onViewCreated; it must be set before setupViewModel passes
     * it to the factory.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    /**
     * Assigned only in setupViewModel, which runs only when the arguments hold a ProductQuickInfo.
     */
    lateinit var viewModel: ProductQuickViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetProductQuickViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy while the fragment instance may
        // stay alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appComponent = (requireActivity().application as EvvaNia).appComponent
        // Injection has to come before setupViewModel because the view model factory reads
        // repositoryFactory.
        appComponent.inject(this)

        // requireArguments throws when no arguments are set; `show` always sets them under
        // PRODUCT_INFO.
        val productInfo = requireArguments().getParcelable<ProductQuickInfo>(PRODUCT_INFO)
        if (productInfo != null) {
            setupViewModel(productInfo)
        }

        setupGalleryRecyclerView()
        setupAddToBagButton()
        setupSizeGuideButton()
    }

    private fun setupGalleryRecyclerView() {
        val recyclerView = binding.galleryRecyclerView
        // With nested scrolling off, the horizontal gallery does not pass its scroll deltas on to
        // enclosing scrolling parents.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = galleryAdapter

        // RecyclerView calls checkLayoutParams for each child; this override rewrites the width in
        // place and returns true, so the existing params are always accepted as they are.
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context, HORIZONTAL, false) {
            // Every gallery item gets the fixed box width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = recyclerView.resources.getDimensionPixelSize(R.dimen.elite_box_item_width)
                return true
            }
        }
        recyclerView.addItemDecoration(
            HorizontalItemDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_md),
                true
            )
        )
    }

    private fun setupAddToBagButton() {
        binding.stickyAddToBagWidget.displayExpandedButton(false)
    }

    private fun tapAddToBag() {
        // Adds to the cart only when every mandatory option is chosen; otherwise it scrolls the
        // options widget into view so the missing choice is visible.
        if (binding.productOptionsWidget.hasMandatoryOptionsSelected()) {
            val selectedOptions = binding.productOptionsWidget.selectedOptions()
            viewModel.addProductToCart(selectedOptions)
        } else {
            ViewUtils.scrollToProductOptions(binding.scrollView, binding.productOptionsWidget)
        }
    }

    private fun setupSizeGuideButton() {
        binding.productOptionsWidget.sizeGuideButton().setOnClickListener {
            viewModel.tapSizeGuideButton()
        }
    }

    private fun setupViewModel(productInfo: ProductQuickInfo) {
        val factory = ProductQuickViewModel.ProductQuickViewModelFactory(
            productInfo,
            repositoryFactory,
            ProductTransformer.build(),
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance()
        )
        // The factory is used only when no ProductQuickViewModel exists yet for this fragment; on
        // a later call the stored instance is returned and this productInfo is not used.
        viewModel = ViewModelProvider(this, factory).get(ProductQuickViewModel::class.java)

        // All observers use the fragment as lifecycle owner except observeNextScreen, which uses
        // viewLifecycleOwner and so stops when the view is destroyed.
        observePageTitle()
        observeLoading()
        observeRelatedProducts()
        observeAddToBagLabel()
        observeAddToBagLoading()
        observeProductOptions()
        observeLoyaltyDoublePointsWidget()
        observeAvailabilityInfo()
        observeIfCanPreselectSizes()
        observePriceInfo()
        observeProductImages()
        observeNextScreen()
    }

    private fun observePageTitle() {
        viewModel.pageTitle.observe(this, Observer {
            binding.titleTextView.text = it
        })
    }

    private fun observeRelatedProducts() {
        viewModel.relatedProductsUIState.observe(this, Observer {
            binding.relatedProductsWidget.configure(it) { product ->
                viewModel.tapOnRelatedProduct(product)
            }
        })
    }

    private fun observeLoading() {
        viewModel.loading.observe(this, Observer {
            binding.progressIndicator.loading(it)
        })
    }

    private fun observeProductOptions() {
        viewModel.productOptions.observe(this, Observer {
            binding.productOptionsWidget.setOptions(it)
        })
    }

    private fun observeIfCanPreselectSizes() {
        viewModel.sizeMatches.observe(this) {
            binding.productOptionsWidget.preselectSizes(it)
        }
    }

    private fun observePriceInfo() {
        viewModel.priceInfo.observe(this, Observer {
            // The sticky widget reports its actions through this callback: add-to-bag goes through
            // the options check in tapAddToBag, and an offer tap forwards the offer id.
            binding.stickyAddToBagWidget.configure(it) { action ->
                when (action) {
                    is StickyAddToBagWidget.Action.TapAddToBag -> tapAddToBag()
                    is StickyAddToBagWidget.Action.TapOfferDetails -> viewModel.tapOffer(action.offerId)
                }
            }
        })
    }

    private fun observeProductImages() {
        viewModel.images.observe(this, Observer {
            // Each image is wrapped in an ImageItemWidget, and Groupie's update diffs the new list
            // against the current items.
            galleryAdapter.update(it.map(::ImageItemWidget))
        })
    }

    private fun observeAddToBagLabel() {
        viewModel.addToBagLabel.observe(this, Observer {
            binding.stickyAddToBagWidget.configureAddToBagLabel(it)
        })
    }

    private fun observeAddToBagLoading() {
        viewModel.addToBagLoading.observe(this, Observer { isLoading: Boolean ->
            binding.stickyAddToBagWidget.displayLoading(isLoading)
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(viewLifecycleOwner, Observer {
            // A new router is built on each emission from the current customer, so the access
            // check uses whoever is signed in at that moment.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), it)
            // Only the add-to-cart confirmation screen closes the sheet. The cart event is posted
            // first, and dismissAllowingStateLoss still dismisses if the fragment state is already
            // saved.
            if (Screen.Name.PRODUCT_ADD_TO_CART_CONFIRMATION == it.name) {
                BusProvider.getInstance().post(CartUpdateEvent())
                dismissAllowingStateLoss()
            }
        })
    }

    private fun  observeLoyaltyDoublePointsWidget() {
        viewModel.loyaltyDoublePointsWidgetUIState.observe(this, Observer {
            binding.loyaltyDoublePointsWidget.configure(it) {
                viewModel.tapLoyaltyDoublePointsInfo()
            }
        })
    }

    private fun observeAvailabilityInfo() {
        viewModel.availabilityDateInfo.observe(this, Observer {
            binding.availabilityDateBannerWidget.title = it
            // An empty string hides the banner with GONE, so it takes no space; any non-empty text
            // such as "Available soon" shows it.
            binding.availabilityDateBannerWidget.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is set only once the dialog is shown, when the design_bottom_sheet
        // container can be found. If it is missing, the default behavior stays.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehaviour.apply {
                    // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                    // collapsed peek height, and the expanded state opens it at full height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    companion object {
        /**
         * Bundle key shared by `show` (which writes it) and onViewCreated (which reads it).
         */
        private const val PRODUCT_INFO = "product_info"

        fun show(activity: FragmentActivity, info: ProductQuickInfo) {
            val bottomSheet = ProductQuickViewBottomSheet()
            val args = Bundle()
            args.putParcelable(PRODUCT_INFO, info)
            bottomSheet.arguments = args
            // The fragment is tagged with the class simple name in the activity's support fragment
            // manager.
            bottomSheet.show(activity.supportFragmentManager, ProductQuickViewBottomSheet::class.java.simpleName)
        }
    }
}
