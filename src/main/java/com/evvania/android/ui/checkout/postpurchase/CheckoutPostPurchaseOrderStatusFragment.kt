/*
 * Shows the result of placing an order, using the CheckoutViewModel obtained from the host
 * activity so it is shared by fragments of that activity. On view creation it renders a loading
 * state, then observes the view model's order-placed LiveData and re-renders the confirmation
 * widget on each update. Taps in the widget go back to the view model or open the order details
 * screen in a new task stack.
 */
package com.evvania.android.ui.checkout.postpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.DataResource
import com.evvania.android.databinding.FragmentCheckoutOrderStatusBinding
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.ui.checkout.order.CheckoutOrderConfirmationWidget
import com.evvania.android.ui.checkout.order.DisplayableOrderPlacedInfo
import com.evvania.android.ui.checkout.order.OrderConfirmationUiState

class CheckoutPostPurchaseOrderStatusFragment : Fragment() {

    private var _binding: FragmentCheckoutOrderStatusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: CheckoutViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCheckoutOrderStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy while it
        // stays alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen records another view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.orderConfirmation())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this.requireActivity()).get(CheckoutViewModel::class.java)
        // Shows a loading state right away, before the LiveData delivers its first value.
        configureOrderConfirmationWidget(DataResource.loading())
        observePlaceOrderStatus()
    }

    private fun observePlaceOrderStatus() {
        // Bound to viewLifecycleOwner so observation stops when the view is destroyed, matching
        // the binding's lifetime.
        viewModel.orderPlacedLiveData.observe(viewLifecycleOwner, this::configureOrderConfirmationWidget)
    }

    private fun configureOrderConfirmationWidget(orderUpdate: DataResource<DisplayableOrderPlacedInfo>) {
        // Both continue actions, on success or on error, dismiss checkout; the order-info tap
        // passes its order id to the details screen.
        binding.orderConfirmationWidget.configure(OrderConfirmationUiState.fromOrderUpdate(orderUpdate)) { event ->
            when (event) {
                is CheckoutOrderConfirmationWidget.Action.OrderInfoTap -> viewOrderDetails(event.orderId)
                is CheckoutOrderConfirmationWidget.Action.ContinueOnSuccessButtonTap -> viewModel.dismissCheckout()
                is CheckoutOrderConfirmationWidget.Action.ContinueOnErrorButtonTap -> viewModel.dismissCheckout()
                is CheckoutOrderConfirmationWidget.Action.LoyaltyPointsInfoTap -> viewModel.tapOnLoyaltyPointsInfo()
                is CheckoutOrderConfirmationWidget.Action.LoyaltyRewardsInfoTap -> viewModel.tapOnLoyaltyRewardsInfo()
            }
        }
    }

    private fun viewOrderDetails(orderId: String) {
        NavigationUtils.navigateToOrderDetailsScreenWithNewTaskStack(requireActivity(), orderId)
    }
}
