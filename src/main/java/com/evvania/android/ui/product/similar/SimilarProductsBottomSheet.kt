/*
 * Shows a bottom sheet listing products similar to the one described by a
 * SimilarProductsRetriever. The companion show method stores the retriever in the fragment
 * arguments. onCreateView injects dependencies and inflates the layout, then onViewCreated reads
 * the retriever back and builds the view model from it. Two LiveData observers then drive the
 * screen: each product feed reconfigures the collection widget, whose taps go back to the view
 * model, and each nextScreen event is handed to a ScreenRouter. The dialog opens fully expanded.
 */
package com.evvania.android.ui.product.similar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.databinding.BottomSheetSimilarProductsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.product.collection.ProductCollectionWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SimilarProductsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The retriever travels in the arguments Bundle under the same key that onViewCreated
         * reads, so the two key strings must match. The class simple name is used as the fragment
         * tag.
         */
        fun show(activity: FragmentActivity, similarProductsRetriever: SimilarProductsRetriever) {
            val sheet = SimilarProductsBottomSheet()

            val bundle = Bundle()
            bundle.putParcelable("similar_products_retriever", similarProductsRetriever)
            sheet.arguments = bundle

            sheet.show(activity.supportFragmentManager, SimilarProductsBottomSheet::class.java.simpleName)
        }
    }

    private var _binding: BottomSheetSimilarProductsBinding? = null
    /**
     * Non-null view of _binding that throws if it is used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Read in setupViewModel, so the inject call in onCreateView has to run first; onCreateView
     * always precedes onViewCreated.
     */
    lateinit var repositoryFactory: RepositoryFactory

    lateinit var viewModel: SimilarProductsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetSimilarProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding along with the destroyed view, so any later access through binding
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! crashes if the sheet was created without the argument that show puts in place.
        val similarProductsRetriever: SimilarProductsRetriever =
            requireArguments().getParcelable("similar_products_retriever")!!
        setupViewModel(similarProductsRetriever)
    }

    private fun setupViewModel(similarProductsRetriever: SimilarProductsRetriever) {
        val customerManager = CustomerManager.getInstance()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val experimentManager = ExperimentManager.getInstance()
        val factory = SimilarProductsViewModel.ViewModelFactory(
            similarProductsRetriever,
            repositoryFactory,
            ProductTransformer.build(),
            customerManager,
            analyticsTracker,
            experimentManager
        )

        // A provider scoped to this fragment returns the existing instance when the fragment is
        // recreated, so the factory, and the loading started in the view model's init, run only on
        // first creation.
        viewModel = ViewModelProvider(this, factory).get(SimilarProductsViewModel::class.java)

        observeProductFeed()
        observeNextScreen()
    }

    private fun observeProductFeed() {
        // Fires for every feed the view model posts, starting with the empty placeholder from its
        // init, so the widget is configured before results arrive and again once they are loaded.
        viewModel.productFeed.observe(this) { productFeed: ProductFeed ->
            setupProductCollectionWidget(binding.productCollectionWidget, productFeed)
        }
    }

    private fun setupProductCollectionWidget(
        productCollectionWidget: ProductCollectionWidget,
        productFeed: ProductFeed
    ) {
        // Maps widget actions onto view model calls: the action button and the product tile both
        // open the product, and the view-more button does nothing here.
        productCollectionWidget.configure(productFeed) { action: ProductCollectionWidget.Action ->
            when (action) {
                is ProductCollectionWidget.Action.ProductListImpression ->
                    viewModel.trackProductListImpression(action.products)
                is ProductCollectionWidget.Action.TapOnWishlistButton ->
                    viewModel.tapOnWishlistButton(action.product)
                is ProductCollectionWidget.Action.TapOnActionButton ->
                    viewModel.tapOnProduct(action.product)
                is ProductCollectionWidget.Action.TapOnProductTile ->
                    viewModel.tapOnProduct(action.product)
                is ProductCollectionWidget.Action.TapOnViewMoreButton -> { }
            }
        }
    }

    private fun observeNextScreen() {
        // A new router is built for each event from the customer at that moment, so the access
        // check uses the current customer rather than the one present when the sheet opened.
        viewModel.nextScreen.observe(this) { nextScreen ->
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(requireActivity(), nextScreen)
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as BottomSheetDialog

        // The sheet view can only be found once the dialog is shown. skipCollapsed together with
        // STATE_EXPANDED opens it at full height and skips the collapsed state when it is dragged
        // down. If the view is not found, the default behaviour is kept.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

}
