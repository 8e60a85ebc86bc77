/*
 * Shows a bottom sheet of cross-sell recommendations during checkout, built from a parcelled
 * CrossSellBundleCollection that show() puts in the fragment arguments. onCreateView injects
 * dependencies and inflates the binding. onViewCreated then reads the argument, builds the view
 * model through a factory, subscribes to its LiveData and sets up the horizontal list. Each
 * observer pushes view-model output into the views: texts, list rows whose buttons call addToBag,
 * navigation through ScreenRouter, and success or error snackbars. The binding exists only between
 * onCreateView and onDestroyView, which also calls onResumeFromOverlay on a BaseActivity host.
 */
package com.evvania.android.ui.checkout.crosssell

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.crosssell.CrossSellBundleCollection
import com.evvania.android.databinding.BottomSheetCheckoutCrossSellBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class CheckoutCrossSellBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var bindingOrNull: BottomSheetCheckoutCrossSellBinding? = null
    /**
     * Non-null accessor: reading it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = bindingOrNull!!

    /**
     * One adapter per fragment instance; observeRecommendations replaces its rows on each items
     * emission.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Assigned by appComponent.inject in onCreateView, before setupViewModel reads it in
     * onViewCreated.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    lateinit var viewModel: CheckoutCrossSellViewModel

    companion object {
        /**
         * Stores the collection under "bundle_collection", the key onViewCreated reads back, and
         * uses the class simple name as the fragment manager tag.
         */
        fun show(activity: FragmentActivity, bundleCollection: CrossSellBundleCollection) {
            val newFragment = CheckoutCrossSellBottomSheet()

            val bundle = Bundle()
            bundle.putParcelable("bundle_collection", bundleCollection)
            newFragment.arguments = bundle

            newFragment.show(activity.supportFragmentManager, CheckoutCrossSellBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Injection runs here so the injected fields are ready when onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)

        bindingOrNull = BottomSheetCheckoutCrossSellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BaseActivity)?.onResumeFromOverlay()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is absent, the method returns before the view model and list are set up,
        // leaving the sheet without content.
        val bundleCollection: CrossSellBundleCollection = arguments?.getParcelable("bundle_collection") ?: return
        setupViewModel(bundleCollection)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Tile width and spacing come from dimension resources, already converted to pixels.
        binding.recyclerView.setupHorizontal(
            groupAdapter,
            requireContext().resources.getDimensionPixelSize(R.dimen.bundle_tile_width),
            requireContext().resources.getDimensionPixelSize(R.dimen.spacing_md)
        )
    }

    private fun setupViewModel(bundleCollection: CrossSellBundleCollection) {
        // The factory hands the collection, repository factory and singletons to the view model's
        // constructor.
        val factory = CheckoutCrossSellViewModel.ViewModelFactory(
            bundleCollection,
            repositoryFactory,
            CustomerManager.getInstance(),
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )

        // Scoped to this fragment, so the provider returns the existing instance if one is already
        // stored for it.
        viewModel = ViewModelProvider(this, factory).get(CheckoutCrossSellViewModel::class.java)

        // The observers run after viewModel is assigned because each one reads it.
        observeTitle()
        observeSubtitle()
        observeRecommendations()
        observeNextScreen()
        observeAddToBagConfirmationMessage()
        observeErrorMessage()
    }

    private fun observeTitle() {
        viewModel.title.observe(this) {
            binding.titleTextView.text = it
        }
    }

    private fun observeSubtitle() {
        viewModel.subtitle.observe(this) {
            binding.subtitleTextView.text = it
        }
    }

    private fun observeRecommendations() {
        // Each emission rebuilds every row widget; each click lambda captures its own item, so a
        // tap sends that row's item to addToBag.
        viewModel.items.observe(this) { items ->
            groupAdapter.update(items.map { item ->
                CheckoutCrossSellItemWidget(item) {
                    viewModel.addToBag(item)
                }
            })
        }
    }

    private fun observeNextScreen() {
        // A new router is built on each emission from the current customer, so its access check
        // uses the customer as it is at navigation time.
        viewModel.nextScreen.observe(this) { nextScreen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(requireActivity(), nextScreen)
        }
    }

    private fun observeAddToBagConfirmationMessage() {
        // The emitted product name fills the add_to_bag_confirmation string; setDuration(4000)
        // replaces LENGTH_LONG with 4000 ms.
        viewModel.confirmationMessage.observe(this) { productName ->
            Snackbar.make(binding.contentLayout, getString(R.string.add_to_bag_confirmation, productName), Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(requireContext(), R.attr.colorSuccess))
                .setDuration(4000)
                .show()
        }
    }

    private fun observeErrorMessage() {
        // The error text is shown as is, tinted with the theme's colorError, also for 4000 ms.
        viewModel.errorMessage.observe(this) { errorMessage ->
            Snackbar.make(binding.contentLayout, errorMessage, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(requireContext(), R.attr.colorError))
                .setDuration(4000)
                .show()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so the cast matches the dialog
        // the superclass builds.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open fully expanded and skip the collapsed state
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // Looked up only once the dialog is shown; if the container is not found, the
                // sheet keeps its default behaviour.
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // With skipCollapsed, dragging the sheet down hides it instead of stopping at
                    // the collapsed height.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
