/*
 * Presents a size guide as a bottom sheet dialog whose pager and tab strip are driven by a
 * SizeGuideAdapter. Sizes that the adapter reports through its listener go to
 * CustomerSizesViewModel.updateSizes and are confirmed with a toast. Callers open the sheet
 * through the companion show, which stores the bra fit guide flag under the same argument key that
 * setupAdapter reads. When the dialog is shown, the sheet is forced fully open.
 */
package com.evvania.android.ui.product.sizeguide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.adapter.SizeGuideAdapter
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.BottomSheetSizeGuideBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.account.profile.size.CustomerSizesViewModel
import com.evvania.android.util.EvvaNia
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class SizeGuideBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSizeGuideBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject lateinit var repository: CustomerRepository
    /**
     * Assigned in setupViewModel, which runs after setupAdapter; the adapter listener reads it
     * only when invoked, so a listener call before setupViewModel finishes would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CustomerSizesViewModel

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            BottomSheetSizeGuideBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViewModel, whose factory reads the injected repository.
        injectDependencies()
        setupAdapter()
        setupViewModel()
    }

    private fun injectDependencies() {
        (requireActivity().application as EvvaNia)
                .appComponent
                .inject(this)
    }

    private fun setupAdapter() {
        val adapter = SizeGuideAdapter(
            activity,
            requireArguments().getBoolean("select_bra_fit_guide", false)
        ).apply {
            setListener { sizes ->
                viewModel.updateSizes(sizes)
                Toast.makeText(this@SizeGuideBottomSheet.context, R.string.bra_size_saved, Toast.LENGTH_LONG).show()
            }
        }
        binding.viewPager.adapter = adapter

        // Tabs are built from the pager's current adapter, so the adapter has to be assigned
        // first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupViewModel() {
        val factory = CustomerSizesViewModel.CustomerSizesViewModelFactory(repository, CustomerManager.getInstance(),
            AnalyticsTracker.getInstance())
        viewModel = ViewModelProvider(this, factory).get(CustomerSizesViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
                // The bottom sheet view exists only once the dialog is shown, so the lookup waits
                // for the show callback; skipping the collapsed state means a downward drag
                // dismisses the sheet instead of stopping at peek height.
                setOnShowListener {
                    val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        bottomSheetBehavior.setSkipCollapsed(true)
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }

    companion object {
        fun show(activity: FragmentActivity, selectBraFitGuide: Boolean = false) {
            val args = Bundle()
            args.putBoolean("select_bra_fit_guide", selectBraFitGuide)
            val fragment = SizeGuideBottomSheet()
            fragment.arguments = args
            // The class simple name serves as the fragment manager tag.
            fragment.show(activity.supportFragmentManager, SizeGuideBottomSheet::class.java.simpleName)
        }
    }
}
