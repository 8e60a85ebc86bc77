/*
 * Opened through show, which puts a parcelable AddressConfirmation in the arguments. onViewCreated
 * injects the repository, reads that argument, fills the summary, the banner and the extra-line
 * field, and wires the buttons to the activity-scoped CheckoutViewModel. Submitting hands the
 * address, completed or not, to createAddress. The observer of addressConfirmationUIState then
 * mirrors loading on the button and closes the sheet once the state says it is no longer visible.
 */
package com.evvania.android.ui.checkout.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.data.checkout.AddressConfirmation
import com.evvania.android.databinding.BottomSheetCheckoutAddressConfirmationBinding
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.TextFormatUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Shows the address entered in the checkout form before it is saved: a warning when the address
 * could not be validated, and a second address line to fill in when it has none. Saving goes
 * through the checkout view model, whose confirmation state closes the sheet.
 */
class CheckoutAddressConfirmationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by appComponent.inject in onViewCreated, so it cannot be read before the view exists.
     */
    @Inject
    lateinit var repository: CustomerRepository

    private var _binding: BottomSheetCheckoutAddressConfirmationBinding? = null
    private val binding get() = _binding!!

    private lateinit var checkoutViewModel: CheckoutViewModel

    companion object {
        private const val ADDRESS_CONFIRMATION = "address_confirmation"

        fun show(activity: FragmentActivity, addressConfirmation: AddressConfirmation) {
            val fragment = CheckoutAddressConfirmationBottomSheet()
            fragment.arguments = bundleOf(ADDRESS_CONFIRMATION to addressConfirmation)
            fragment.show(activity.supportFragmentManager, fragment::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetCheckoutAddressConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // Without the argument the sheet stays blank: nothing is filled, and no listener or
        // observer is attached.
        val addressConfirmation = requireArguments().getParcelable<AddressConfirmation>(ADDRESS_CONFIRMATION) ?: return
        val address = addressConfirmation.address

        // Shared with the checkout screen, which opened this sheet.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)

        binding.addressSummaryTextView.text = TextFormatUtils.getFormattedAddress(address)
        // A false isValid shows the warning. A false hasAllInformation shows the second-line
        // field, and the submit handler reads that field only in this case.
        binding.warningBanner.isVisible = !addressConfirmation.isValid
        binding.missingInfoContentLayout.isVisible = !addressConfirmation.hasAllInformation

        // Editing goes back to the form, which still holds the address.
        binding.editButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.submitButton.setOnClickListener {
            val addressLine2 = binding.addressLine2TextField.editText?.text?.toString()?.trim().orEmpty()
            // The typed second line replaces street2 only when the sheet asked for it and the
            // trimmed text is not empty. For example, "  Apt 4 " becomes "Apt 4", while "   "
            // leaves street2 unchanged. The address object is changed in place before it is handed
            // on.
            if (!addressConfirmation.hasAllInformation && addressLine2.isNotEmpty()) {
                address.street2 = addressLine2
            }
            checkoutViewModel.createAddress(address)
        }

        checkoutViewModel.addressConfirmationUIState.observe(viewLifecycleOwner) { uiState ->
            binding.submitButton.setLoading(uiState.isLoading)
            // dismissAllowingStateLoss still closes the sheet when the state change arrives after
            // the activity has saved its state.
            if (!uiState.isVisible) dismissAllowingStateLoss()
        }
    }
}
