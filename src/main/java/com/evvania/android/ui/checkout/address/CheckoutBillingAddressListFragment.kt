/*
 * Lists the billing addresses during checkout: an add-billing-address row framed by two
 * separators, then one selectable row per address in the checkout summary. Both sections are added
 * to a single adapter when the fragment is constructed, header first, so the add row always sits
 * above the addresses. The sections are fields, so they outlive the view and are filled again each
 * time a view is created. Rows come from the activity-scoped CheckoutViewModel: every summary
 * emission rebuilds them all, and taps on any row call back into that view model.
 */
package com.evvania.android.ui.checkout.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.FragmentCheckoutAddressListBinding
import com.evvania.android.ui.account.payment.widget.AccountAddItemWidget
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.base.separator.SeparatorItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class CheckoutBillingAddressListFragment : Fragment() {

    private var _binding: FragmentCheckoutAddressListBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window _binding is null and
     * the getter throws.
     */
    private val binding: FragmentCheckoutAddressListBinding get() = _binding!!

    lateinit var checkoutViewModel: CheckoutViewModel

    private val headerSection = Section()
    private val itemsSection = Section()

    private val groupAdapter: GroupAdapter<GroupieViewHolder> =
        GroupAdapter<GroupieViewHolder>().apply {
            add(headerSection)
            add(itemsSection)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckoutAddressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.checkoutBillingAddressList())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the interceptor that onViewCreated set on the same parent, while the view still
        // exists.
        ViewUtils.disablePullToCollapseListener(requireView().parent)

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupViewModel()

        ViewUtils.enablePullToCollapseInterceptor(view.parent, binding.recyclerView)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = groupAdapter
    }

    private fun setupViewModel() {
        // Scoped to the activity, so this fragment gets the same view model instance, and the same
        // summary data, as other fragments of that activity that ask for it this way.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)

        observeHeaderSection()
        observeItemsSection()
    }

    private fun observeHeaderSection() {
        // Calling setHeader, update and setFooter again on each new view replaces the earlier
        // header, item and footer rather than adding duplicates.
        headerSection.setHeader(SeparatorItem())
        headerSection.update(listOf(AccountAddItemWidget(requireContext().getString(R.string.checkout_add_billing_address)) { checkoutViewModel.viewBillingAddressForm() }))
        headerSection.setFooter(SeparatorItem())
    }

    private fun observeItemsSection() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view never leaves two observers updating the same section.
        checkoutViewModel.getCheckoutSummaryLiveData().observe(viewLifecycleOwner) { result ->
            val itemList = mutableListOf<CheckoutAddressItemWidget>()

            for (address in result.addressList) {
                // The radio state mirrors default_billing. For example, with two addresses where
                // only the second is flagged, only the second row is checked. Tapping the first
                // asks the view model to make it the default, and the checks move only when the
                // view model emits a new summary.
                itemList.add(CheckoutAddressItemWidget(address, address.default_billing) {
                    checkoutViewModel.setAddressAsDefaultBilling(address)
                })
            }

            // Section.update diffs the new widgets against the current ones by id instead of
            // clearing the section and adding everything back.
            itemsSection.update(itemList)
        }
    }
}
