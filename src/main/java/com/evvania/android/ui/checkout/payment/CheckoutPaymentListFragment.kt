/*
 * Shows the checkout's saved payment cards as a three-part list: an add-card row between
 * separators, one selectable row per payment method, and a disclaimer footer. It shares the
 * activity-scoped CheckoutViewModel. Every emission of its checkout summary rebuilds all three
 * sections, and taps in the list are passed back to that view model. The view is wired first, then
 * the view model, and a pull-to-collapse interceptor on the parent is turned on with the view and
 * off again when the view is destroyed.
 */
package com.evvania.android.ui.checkout.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.databinding.FragmentCheckoutPaymentMethodsListBinding
import com.evvania.android.ui.account.payment.widget.AccountAddItemWidget
import com.evvania.android.ui.account.payment.widget.AccountCardPaymentItemWidget
import com.evvania.android.ui.account.payment.widget.AccountPaymentDisclaimerWidget
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.base.separator.SeparatorItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class CheckoutPaymentListFragment : Fragment() {

    private lateinit var checkoutViewModel: CheckoutViewModel

    private var _binding: FragmentCheckoutPaymentMethodsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val headerSection = Section()
    private val itemSection = Section()
    private val footerSection = Section()

    /**
     * The adapter and sections are fields, so they outlive the view and are reattached to each new
     * RecyclerView; their add order fixes header, items, footer on screen.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(itemSection)
        add(footerSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutPaymentMethodsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the parent listener before the binding is dropped.
        ViewUtils.disablePullToCollapseListener(requireView().parent)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The adapter is attached before observing, so the first summary delivered lands in a list
        // that is already shown.
        setupViewModel()
        ViewUtils.enablePullToCollapseInterceptor(view.parent, binding.recyclerView)
    }

    private fun setupViewModel() {
        // Scoped to the activity, so this fragment gets the same instance as any other caller
        // using that activity's provider.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(
            CheckoutViewModel::class.java
        )
        observeCheckoutSummary()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = groupAdapter
    }

    private fun observeCheckoutSummary() {
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView, and a recreated view
        // receives the latest summary again.
        checkoutViewModel.checkoutSummaryLiveData.observe(viewLifecycleOwner) { summary ->
            configureHeaderSection()
            configureItemSection(summary.paymentMethodList)
            configureFooterSection()
        }
    }

    private fun configureHeaderSection() {
        headerSection.update(
            listOf(
                SeparatorItem(),
                AccountAddItemWidget(
                    title = requireContext().getString(R.string.add_credit_card),
                    listener = { checkoutViewModel.viewPaymentForm() }
                ),
                SeparatorItem()
            )
        )
    }

    private fun configureItemSection(paymentMethods: List<PaymentMethod>) {
        // One row per method, checked when that method is the default; with three methods where
        // the second is default, three rows appear and only the second is checked.
        val cardProviderInfoWidgets = paymentMethods.map { paymentMethod ->
            AccountCardPaymentItemWidget(
                paymentMethod = paymentMethod,
                isChecked = paymentMethod.isDefault,
                isEditable = true,
                action = { action ->
                    if (action is AccountCardPaymentItemWidget.Action.TapAction) checkoutViewModel.setDefaultCreditCardInfo(paymentMethod)
                }
            )
        }

        itemSection.update(cardProviderInfoWidgets)
    }

    private fun configureFooterSection() {
        footerSection.update(listOf(
            AccountPaymentDisclaimerWidget(object : AccountPaymentDisclaimerWidget.Listener {
                override fun onTap() = checkoutViewModel.tapPaymentDisclaimer()
            })
        ))
    }
}
