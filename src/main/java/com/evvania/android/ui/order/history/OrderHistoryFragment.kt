/*
 * Lists the orders of one section in a vertical list. The section arrives through the arguments
 * bundle, under the class simple name used as its key by newInstance. Each order is wrapped in an
 * item widget whose detail and reorder taps are forwarded to the activity's shared view model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.databinding.FragmentOrderHistoryBinding
import com.evvania.android.ui.order.history.widget.OrderHistoryItemWidget
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Displays the orders of a single [OrderHistorySection].
 */
class OrderHistoryFragment : Fragment() {

    private var _binding: FragmentOrderHistoryBinding? = null
    /**
     * Throws if used outside the view lifetime, i.e. before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: OrderHistoryViewModel

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is assigned before the widgets are created, so their callbacks always
        // find it set.
        setupViewModel()
        setupRecyclerView()

        // At the time of creating the Fragment, we will pass the given [OrderHistorySection] and
        // display the list of orders
        arguments?.getParcelable<OrderHistorySection>(OrderHistoryFragment::class.java.simpleName)?.let {
            // Adds one widget per order, in the order the section returns them.
            for (orderHistoryItem in it.orders()) {
                groupAdapter.add(
                    OrderHistoryItemWidget(orderHistoryItem) { action ->
                        when (action) {
                            is OrderHistoryItemWidget.Action.TapOnOrderDetails -> viewModel.tapOrder(action.orderId)
                            is OrderHistoryItemWidget.Action.TapOnReorderButton -> viewModel.tapOnReorder(action.orderId)
                        }
                    }
                )
            }

            // isNullOrEmpty also shows the empty view when orders() is null. For example, a
            // section with zero orders leaves the list empty and shows the empty view.
            displayEmptyView(it.orders().isNullOrEmpty())
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(VerticalItemDecoration(binding.recyclerView.resources.getDimensionPixelSize(R.dimen.divider_height)))
        binding.recyclerView.adapter = groupAdapter
    }

    private fun setupViewModel() {
        // ViewModel is scoped to the activity, so it is shared by every [OrderHistoryFragment].
        viewModel = ViewModelProvider(requireActivity())[OrderHistoryViewModel::class.java]
    }

    /**
     * Display/Hide the empty view (no orders available) if needed.
     */
    private fun displayEmptyView(shouldDisplay: Boolean) {
        binding.emptyView.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        // Finishing the activity leaves the order history and returns to the previous screen.
        binding.startShoppingButton.setOnClickListener { activity?.finish() }
    }

    companion object {
        /**
         * Creates a new instance of this fragment using the provided parameters.
         *
         * @return A new instance of fragment [OrderHistoryFragment].
         */
        fun newInstance(orderHistory: OrderHistorySection): OrderHistoryFragment = OrderHistoryFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read in onViewCreated, or the section is not found
                // and nothing is shown.
                putParcelable(OrderHistoryFragment::class.java.simpleName, orderHistory)
            }
        }
    }
}
