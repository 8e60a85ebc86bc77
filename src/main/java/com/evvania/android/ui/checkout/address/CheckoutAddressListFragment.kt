/*
 * Shows the checkout address list as a header row between two separators, followed by one row per
 * saved address. Both sections sit in one adapter in that order, so the header always renders
 * first. The activity-scoped CheckoutViewModel drives everything. A header tap asks it to open the
 * shipping address form, and the address rows are rebuilt from each checkout summary it emits.
 */
package com.evvania.android.ui.checkout.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.util.ViewUtils
import com.evvania.android.widget.base.separator.SeparatorItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_checkout_address_list.*

class CheckoutAddressListFragment : Fragment(R.layout.fragment_checkout_address_list) {
    private val headerSection = Section()
    private val itemsSection = Section()
    // The sections are added only once here. Later changes go through each section's update, so
    // the adapter itself is never refilled.
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(itemsSection)
    }
    lateinit var checkoutViewModel: CheckoutViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupViewModel()
        // This is paired with the disable call in onDestroyView, so each created view gets one
        // enable and one disable.
        ViewUtils.enablePullToCollapseInterceptor(view.parent, recyclerView)
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
    }

    private fun setupViewModel() {
        // Scoping to the activity returns the same instance that other fragments of that activity
        // get, and it outlives this fragment's view.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        observeHeaderSection()
        observeItemsSection()
    }

    // The header is static: it is (re)built here on each view creation and not driven by LiveData.
    private fun observeHeaderSection() {
        headerSection.setHeader(SeparatorItem())
        headerSection.update(listOf(
            CheckoutAddressHeaderItemWidget(object : CheckoutAddressHeaderItemWidget.CheckoutAddressHeaderItemWidgetListener {
                override fun onTap() {
                    checkoutViewModel.viewShippingAddressForm()
                }
            })))
        headerSection.setFooter(SeparatorItem())
    }

    private fun observeItemsSection() {
        // Using viewLifecycleOwner ties the observer to the view, so a recreated view does not
        // stack a second observer.
        checkoutViewModel.checkoutSummaryLiveData.observe(viewLifecycleOwner, { checkout ->
            val items = checkout.addressList.map { address ->
                CheckoutAddressItemWidget(address, address.default_shipping && address.default_billing) {
                    // A tap makes the address default for shipping first, then for billing.
                    checkoutViewModel.setAddressAsDefaultShipping(address)
                    checkoutViewModel.setAddressAsDefaultBilling(address)
                }
            }
            // An empty address list leaves only the header and its separators visible.
            itemsSection.update(items)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.disablePullToCollapseListener(requireView().parent)
    }
}
