/*
 * Shows a bottom sheet confirming that a product went into the bag, built from an
 * AddToCartConfirmation passed through the fragment arguments. The companion show() packs the
 * confirmation into a Bundle. onCreateView injects dependencies and inflates the binding.
 * onViewCreated then reads the confirmation back, fills in the thumbnail, name and sizes, and
 * wires the two buttons. The view model is created from the product's amid and its recommendation
 * flag; its nextScreen and productFeed data drive navigation and the recommendation widget. The
 * upsell offer widget stays visible only when the current cart yields both an offer group and an
 * upsell offer for the product.
 */
package com.evvania.android.ui.product.details.widget.confirmation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.cart.AddToCartConfirmation
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.databinding.BottomSheetAddToBagConfirmationBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget
import com.evvania.android.ui.product.collection.ProductCollectionWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddToBagConfirmationBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun show(activity: FragmentActivity, confirmation: AddToCartConfirmation) {
            val bottomSheet = AddToBagConfirmationBottomSheet().also {
                val args = Bundle().apply {
                    // This key must match the one read back in onViewCreated.
                    putParcelable("confirmation", confirmation)
                }

                it.arguments = args
            }

            bottomSheet.show(activity.supportFragmentManager, AddToBagConfirmationBottomSheet::class.java.simpleName)
        }
    }

    private lateinit var viewModel: AddToBagConfirmationViewModel
    /**
     * Filled by the inject call in onCreateView; setupViewModel reads it later, and a lateinit
     * read before injection throws.
     */
    lateinit var repository: RepositoryFactory

    private var _binding: BottomSheetAddToBagConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetAddToBagConfirmationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the confirmation are missing, the method returns early: the views
        // stay empty, no listeners are set and no view model is created.
        val bundle = arguments ?: return
        val confirmation: AddToCartConfirmation = bundle.getParcelable("confirmation") ?: return
        // The image is resized to the cart thumbnail width and cell height, then center-cropped
        // into that box.
        Glide.with(context)
            .load(confirmation.product.thumbnail)
            .override(
                resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                resources.getDimensionPixelSize(R.dimen.cart_cell_height)
            )
            .centerCrop()
            .into(binding.imageView)

        binding.nameTextView.text = confirmation.product.name
        binding.optionsTextView.text = confirmation.selectedSizes

        binding.viewBagButton.setOnClickListener {
            // The validator is built from the customer at tap time, so access checks use the
            // current login state.
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            val router = ScreenRouter(validator)
            router.navigateToScreen(requireActivity(), Screen.cart())

            dismiss()
        }

        binding.continueShoppingButton.setOnClickListener {
            dismiss()
        }

        // The view model is assigned here, before the upsell listener that calls it can be tapped.
        setupViewModel(confirmation.product.amid, confirmation.displayRecommendations)
        setupUpsellOffer(confirmation.product.id)
    }

    private fun setupUpsellOffer(productId: String) {
        val upsellOfferManager = UpsellOfferManager.getInstance()
        val cart = CustomerManager.getInstance().cart

        // The lookup takes two steps, first an offer group for this product and cart, then its
        // upsell offer; a null at either step hides the widget.
        val offer = upsellOfferManager.offerGroupForProduct(productId, cart)
        if (offer == null) {
            binding.offerUpsellWidget.visibility = View.GONE
            return
        }

        val upsellOffer = UpsellOfferManager.getInstance().getUpsellOffer(offer)
        if (upsellOffer == null) {
            binding.offerUpsellWidget.visibility = View.GONE
            return
        }

        binding.offerUpsellWidget.listener = object : CartOfferUpsellWidget.Listener {
            override fun tapViewOfferDetails() {
                viewModel.tapOnOfferDetails(offer.id)
            }

            override fun tapAddProductsFromOffer() {
                // Do nothing...
            }

        }

        binding.offerUpsellWidget.configure(upsellOffer)
    }

    private fun setupViewModel(amid: String, shouldDisplayRecommendations : Boolean) {
        val factory = AddToBagConfirmationViewModel.ViewModelFactory(
            repository,
            amid,
            shouldDisplayRecommendations,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )
        // The provider scopes the view model to this fragment, so when an instance already exists
        // it is returned and the factory is not used.
        viewModel = ViewModelProvider(this, factory)[AddToBagConfirmationViewModel::class.java]

        observeNextScreen()
        observeProductFeed()
    }

    private fun observeNextScreen() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // navigation never runs against a dead view.
        viewModel.nextScreen.observe(viewLifecycleOwner) {
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            val router = ScreenRouter(validator)
            router.navigateToScreen(requireActivity(), it)
        }
    }

    private fun observeProductFeed() {
        // Each feed emission reconfigures the collection widget with the new feed.
        viewModel.productFeed.observe(this) {
            setupProductCollectionWidget(binding.productCollectionWidget, it)
        }
    }

    private fun setupProductCollectionWidget(productCollectionWidget: ProductCollectionWidget, productFeed: ProductFeed) {
        // Maps every widget action to a view model call; a tap on the action button and a tap on
        // the tile both open the product.
        productCollectionWidget.configure(productFeed) { action ->
            when (action) {
                is ProductCollectionWidget.Action.ProductListImpression -> viewModel.trackProductListImpression(action.products)
                is ProductCollectionWidget.Action.TapOnActionButton -> viewModel.tapOnProduct(action.product)
                is ProductCollectionWidget.Action.TapOnProductTile -> viewModel.tapOnProduct(action.product)
                is ProductCollectionWidget.Action.TapOnWishlistButton -> viewModel.tapOnWishlistButton(action.product)
                is ProductCollectionWidget.Action.TapOnViewMoreButton -> viewModel.tapOnViewProductCollection()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet fully expanded, skipping the collapsed state
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            // If the sheet container is not found, the dialog opens with the default behavior.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With collapsing skipped, dragging the sheet down from expanded hides it instead
                // of stopping at the peek height.
                behavior.setSkipCollapsed(true)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }
}
