/*
 * Shows a bottom sheet where the customer picks a value for each size, checks that none is left
 * empty, and hands the choices to CustomerSizesViewModel to save. show builds the sheet, attaches
 * the listener and displays it. onViewCreated injects the repository, wires up the list and
 * buttons, then creates the view model and its observers. The view model's size list fills the
 * adapter. A sizes-updated event calls the listener and closes the sheet, and a next-screen event
 * routes through ScreenRouter.
 */
package com.evvania.android.ui.account.profile.size

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.adapter.CustomerSizesAdapter
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.customer.CustomerSize
import com.evvania.android.databinding.BottomSheetCustomerSizesBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.CustomerUtils
import com.evvania.android.widget.recyclerview.RecyclerViewDecorator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CustomerSizesBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun show(activity: FragmentActivity, listener: Listener? = null) {
            val sizesBottomSheet = CustomerSizesBottomSheet()
            sizesBottomSheet.listener = listener
            sizesBottomSheet.show(activity.supportFragmentManager, CustomerSizesBottomSheet::class.java.simpleName)
        }
    }

    private lateinit var viewModel: CustomerSizesViewModel
    private var _binding: BottomSheetCustomerSizesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var listener: Listener? = null

    /**
     * Set by the inject call in onViewCreated, which must run before setupViewModel passes it to
     * the factory, or the lateinit access throws.
     */
    lateinit var repository: CustomerRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCustomerSizesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        setupRecyclerView()
        setupSizeGuideButton()
        setupSaveSizesButton()
        // Runs last because observing customerSizesLiveData at once delivers the value already set
        // in the view model's init and writes it to the adapter, which setupRecyclerView must have
        // created; the click listeners only read viewModel when tapped.
        setupViewModel()
    }

    private lateinit var adapter: CustomerSizesAdapter

    private fun setupRecyclerView() {
        adapter = CustomerSizesAdapter()
        binding.recyclerView.adapter = adapter

        RecyclerViewDecorator.decorateCustomerSizesRecyclerView(binding.recyclerView)
    }

    private fun setupSizeGuideButton() {
        binding.sizeAndShapeTextView.setOnClickListener {
            viewModel.onSizeGuideButtonTapped()
        }
    }

    private fun setupSaveSizesButton() {
        binding.updateSizeButton.setOnClickListener {
            // With any size unset, e.g. two of three chosen, requiresValidation is raised on the
            // adapter and nothing is sent.
            if (sizingInfoIsIncomplete(adapter.sizes)) {
                adapter.requiresValidation = true
                return@setOnClickListener
            }

            viewModel.updateSizes(CustomerUtils.getSelectedSizes(adapter.sizes))
        }
    }

    private fun sizingInfoIsIncomplete(sizes: List<CustomerSize>): Boolean {
        // An empty list has no null entry, so it counts as complete.
        return sizes.any { it.selectedValue == null }
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the factory is used only when no view model exists yet for
        // it.
        viewModel = ViewModelProvider(
            this,
            CustomerSizesViewModel.CustomerSizesViewModelFactory(
                repository,
                CustomerManager.getInstance(),
                AnalyticsTracker.getInstance()
            )
        ).get(CustomerSizesViewModel::class.java)

        observeLoading()
        observeCustomerSizes()
        observeIfSizesUpdated()
        observeNextScreen()
    }

    private fun observeCustomerSizes() {
        viewModel.customerSizesLiveData.observe(viewLifecycleOwner) {
            adapter.sizes = it

            // The list stays hidden behind the progress bar until the first size list arrives.
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.updateSizeButton.setLoading(isLoading)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(viewLifecycleOwner) {
            // A new router is built for each event and checked against whichever customer
            // CustomerManager holds at that moment.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), it)
        }
    }

    private fun observeIfSizesUpdated() {
        viewModel.sizesUpdated.observe(viewLifecycleOwner) {
            listener?.onSizesUpdated()
            // The listener is told before the sheet closes.
            dismissAllowingStateLoss()
        }
    }

    /**
     * A fun interface, so show can take a lambda.
     */
    fun interface Listener {
        fun onSizesUpdated()
    }
}
