/*
 * Shows a product's customer reviews in a bottom sheet dialog that opens fully expanded. The
 * companion show stores the product in the arguments under "product". onViewCreated injects the
 * repository, reads the product back, builds the view model through the factory and observes its
 * LiveData. The title text, a one-item header section, the review item section and the progress
 * bar each follow one LiveData. The binding is only valid between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.product.review.list

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.BottomSheetProductReviewsBinding
import com.evvania.android.repository.CatalogRepository
import com.evvania.android.ui.product.review.list.widget.ReviewItemWidget
import com.evvania.android.ui.product.review.list.widget.ReviewsHeaderWidget
import com.evvania.android.util.EvvaNia
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class ProductReviewsBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetProductReviewsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var repository: CatalogRepository
    lateinit var viewModel: ProductReviewsViewModel

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val headerSection = Section()
    private val itemsSection = Section();

    /**
     * The header section is added first, so the summary always sits above the reviews whichever
     * LiveData emits first.
     */
    init {
        groupAdapter.apply {
            add(headerSection)
            add(itemsSection)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetProductReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view's widgets, so the fragment does not hold on
        // to them.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // The key must match the one used by show; a sheet created without that argument fails
        // here.
        val product = requireArguments().getParcelable<Product>("product")!!

        // This must come after the injection above, because the factory needs the repository.
        setupViewModel(product)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = groupAdapter
    }

    private fun setupViewModel(product: Product) {
        // The provider is scoped to this fragment, so an existing view model is reused and the
        // factory, with its one review load, only runs when none exists yet.
        viewModel =
            ViewModelProvider(
                this,
                ProductReviewsViewModelFactory(product, repository)
            )[ProductReviewsViewModel::class.java]

        // title starts with the product name and loading starts true, so those two observers fire
        // at once, while summary and reviews wait for the repository callback.
        observeTitle()
        observeReviewInfo()
        observeReviews()
        observeLoading()
    }

    private fun observeTitle() {
        viewModel.title.observe(this@ProductReviewsBottomSheet) { title ->
            binding.titleTextView.text = getString(R.string.product_reviews_title, title);
        }
    }

    private fun observeReviews() {
        viewModel.reviews.observe(this@ProductReviewsBottomSheet) { reviews ->
            itemsSection.update(reviews.map { it -> ReviewItemWidget(it) })
        }
    }

    private fun observeReviewInfo() {
        viewModel.reviewSummary.observe(this@ProductReviewsBottomSheet) { info ->
            headerSection.update(listOf(ReviewsHeaderWidget(info)))
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this@ProductReviewsBottomSheet) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behaviour is configured in the show listener, after the dialog is shown, so the
        // sheet opens expanded instead of at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // get the bottom sheet view
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the sheet view is not found, the default behaviour is kept.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the collapsed height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    companion object {
        /**
         * Use this to open the sheet, since onViewCreated requires the "product" argument it sets;
         * the class's simple name is the fragment tag.
         */
        fun show(activity: FragmentActivity, product: Product) {
            ProductReviewsBottomSheet().apply {
                val bundle = Bundle()
                bundle.putParcelable("product", product)
                arguments = bundle
            }.show(activity.supportFragmentManager, ProductReviewsBottomSheet::class.java.simpleName)
        }
    }
}
