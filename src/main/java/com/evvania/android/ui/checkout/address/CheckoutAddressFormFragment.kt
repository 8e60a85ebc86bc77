/*
 * Built only through shipping() or billing(), which store the AddressFormType in the arguments.
 * onViewCreated connects the form widget, the confirm button and a global layout listener to the
 * activity-scoped CheckoutViewModel. onDestroyView removes the listener and the pull-to-collapse
 * setup before dropping the binding. Phone number prefills and the validation's progress come back
 * from the view model through observers tied to the view lifecycle.
 */
package com.evvania.android.ui.checkout.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.databinding.FragmentCheckoutAddressFormBinding
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.util.ViewUtils

/**
 * New address form in the checkout page. A valid form is sent for validation, which opens the
 * address confirmation; the address becomes the default of the form's type.
 */
class CheckoutAddressFormFragment : Fragment() {

    private var _binding: FragmentCheckoutAddressFormBinding? = null
    private val binding get() = _binding!!

    private lateinit var checkoutViewModel: CheckoutViewModel

    private val formType: AddressFormType
        get() = requireArguments().getParcelable(FORM_TYPE) ?: AddressFormType.DefaultShipping

    /**
     * Keeps the focused city, post code or phone field in sight when the keyboard shrinks the page.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // binding throws while _binding is null, so the null check has to come first.
        if (_binding != null && binding.addressFormWidget.bottomTextFieldsAreFocused()) {
            ViewUtils.smoothScrollToBottom(binding.scrollView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckoutAddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both calls run before _binding is cleared, because they reach the view through binding
        // or requireView.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        ViewUtils.disablePullToCollapseListener(requireView().parent)

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shares the checkout view model with the summary and the address confirmation.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)

        binding.addressFormWidget.listener = object : AddressFormWidget.Listener {
            // The answer does not come back here. It arrives through the phoneNumber observer,
            // which prefills the field.
            override fun requestPhoneNumber() {
                checkoutViewModel.requestPhoneNumber()
            }
        }
        binding.confirmAddressButton.setOnClickListener { confirmAddress() }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        observePhoneNumber()
        observeValidationInProgress()

        // Undone by disablePullToCollapseListener in onDestroyView, on the same parent view.
        ViewUtils.enablePullToCollapseInterceptor(view.parent, binding.scrollView)
    }

    private fun observePhoneNumber() {
        checkoutViewModel.phoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            binding.addressFormWidget.prefillPhoneNumber(phoneNumber)
        }
    }

    private fun observeValidationInProgress() {
        checkoutViewModel.addressFormValidationInProgress.observe(viewLifecycleOwner) { inProgress ->
            binding.confirmAddressButton.setLoading(inProgress)
        }
    }

    private fun confirmAddress() {
        // isValid marks the empty or wrong fields and focuses the first of them.
        if (!binding.addressFormWidget.isValid()) return

        val address = binding.addressFormWidget.getAddressModel()
        // Only one default is set per form. For example, a form from billing() marks the address
        // as default billing and leaves default shipping untouched.
        when (formType) {
            AddressFormType.DefaultShipping -> address.setAsDefaultShipping()
            AddressFormType.DefaultBilling -> address.setAsDefaultBilling()
        }
        // Progress of this validation reaches the button through addressFormValidationInProgress.
        checkoutViewModel.validateAddress(address)
    }

    companion object {
        private const val FORM_TYPE = "form_type"

        fun shipping(): CheckoutAddressFormFragment = build(AddressFormType.DefaultShipping)

        fun billing(): CheckoutAddressFormFragment = build(AddressFormType.DefaultBilling)

        private fun build(formType: AddressFormType) = CheckoutAddressFormFragment().apply {
            arguments = bundleOf(FORM_TYPE to formType)
        }
    }
}
