package com.evvania.android.ui.checkout.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.databinding.FragmentCheckoutAddPaymentBinding
import com.evvania.android.ui.account.payment.BasePaymentFragment
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.util.ViewUtils

/**
 * Card entry in the checkout page, for a new card or one replacing an invalid default. The card
 * form is the shared PaymentFragment; its token is saved through the checkout view model.
 */
class CheckoutAddPaymentFragment : Fragment() {

    private var _binding: FragmentCheckoutAddPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var checkoutViewModel: CheckoutViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckoutAddPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.disablePullToCollapseListener(requireView().parent)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shares the checkout view model, which knows whether a card is added or replaced.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)

        setupPaymentFragment()

        ViewUtils.enablePullToCollapseInterceptor(view.parent, binding.scrollView)
    }

    private fun setupPaymentFragment() {
        val paymentFragment: PaymentFragment = BasePaymentFragment.build()
        paymentFragment.listener = object : BasePaymentFragment.PaymentFragmentListener {
            override fun onViewCreated() {
                // The payment section is loading while the card is saved; it leaves that state on
                // success and on error alike.
                checkoutViewModel.paymentSectionLiveData.observe(viewLifecycleOwner) {
                    paymentFragment.displayLoading(it.isLoading)
                }
                checkoutViewModel.displayPaymentDisclaimer.observe(viewLifecycleOwner) {
                    paymentFragment.displayPaymentDisclaimer(it)
                }
            }

            override fun onTapPaymentDisclaimer() {
                checkoutViewModel.tapPaymentDisclaimer()
            }

            override fun onCreateCardTokenSuccessful(token: String) {
                checkoutViewModel.saveCreditCardInfo(token)
            }
        }

        childFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, paymentFragment, PaymentFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
