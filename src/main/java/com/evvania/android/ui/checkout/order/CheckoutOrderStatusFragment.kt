/*
 * Hosts the order confirmation widget and the post-purchase recommendations, both fed by the
 * CheckoutViewModel scoped to the activity. Once the view exists it shows the loading state at
 * once. It then renders each value of orderPlacedLiveData through
 * OrderConfirmationUiState.fromOrder and sends the widget's actions to the view model or to
 * order-details navigation. Recommendations arrive separately: they are bound at once but revealed
 * 600 ms later with a transition. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.evvania.android.ui.checkout.order

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.DataResource
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.databinding.FragmentCheckoutOrderStatusBinding
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.ui.checkout.CheckoutViewModel
import com.evvania.android.ui.checkout.postpurchase.PostPurchaseRecommendationsView

class CheckoutOrderStatusFragment : Fragment(), PostPurchaseRecommendationsView.PostPurchaseRecommendationsViewInterface {

    private var _binding: FragmentCheckoutOrderStatusBinding? = null
    /**
     * Outside the onCreateView to onDestroyView window _binding is null, and the !! throws
     * NullPointerException.
     */
    private val binding: FragmentCheckoutOrderStatusBinding get() = _binding!!
    private lateinit var viewModel: CheckoutViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutOrderStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.orderConfirmation())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here so that it does not
        // keep the old view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        // Scoped to the activity, so this fragment shares one CheckoutViewModel instance with the
        // activity's other fragments that look it up the same way.
        viewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        // The loading state is set before observing, so the widget is never blank. A value already
        // held by the LiveData is delivered once the view lifecycle starts, and it then replaces
        // the loading state.
        configureOrderConfirmationWidget(DataResource.loading())
        observePlaceOrderStatus()
        observeProductRecommendations()
    }

    /**
     * Called by the recommendations view, which receives this fragment through setListener in
     * observeProductRecommendations.
     */
    override fun onUpdateOrderWithItems(items: List<PantyRecommendation>) {
        viewModel.updateOrderWithItems(items)
    }

    private fun observePlaceOrderStatus() {
        // Observing on viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        viewModel.orderPlacedLiveData.observe(viewLifecycleOwner) {
            configureOrderConfirmationWidget(it)
        }
    }

    private fun configureOrderConfirmationWidget(resource: DataResource<DisplayableOrderPlacedInfo>) {
        // Every emission calls configure again with a new action lambda; each Action case maps to
        // exactly one view model call or navigation.
        binding.orderConfirmationWidget.configure(OrderConfirmationUiState.fromOrder(resource)) { action ->
            when (action) {
                is CheckoutOrderConfirmationWidget.Action.OrderInfoTap -> {
                    viewOrderDetails(action.orderId)
                }
                is CheckoutOrderConfirmationWidget.Action.LoyaltyPointsInfoTap -> {
                    viewModel.tapOnLoyaltyPointsInfo()
                }
                is CheckoutOrderConfirmationWidget.Action.LoyaltyRewardsInfoTap -> {
                    viewModel.tapOnLoyaltyRewardsInfo()
                }
                is CheckoutOrderConfirmationWidget.Action.ContinueOnSuccessButtonTap -> {
                    viewModel.continueAfterPlaceOrderSuccessful()
                }
                is CheckoutOrderConfirmationWidget.Action.ContinueOnErrorButtonTap -> {
                    viewModel.continueAfterPlaceOrderFailure()
                }
            }
        }
    }

    private fun observeProductRecommendations() {
        viewModel.displayableRecommendationsLiveData.observe(viewLifecycleOwner) { items ->
            binding.postPurchaseRecommendationsView.setItems(items)
            binding.postPurchaseRecommendationsView.setListener(this)
            // Each emission posts its own reveal. isVisible is false when the fragment is hidden
            // or its view is gone or detached, and the reveal, which goes through binding, is then
            // skipped.
            binding.postPurchaseRecommendationsView.postDelayed({
                if (isVisible) {
                    displayRecommendations()
                }
            }, 600L)
        }
    }

    private fun displayRecommendations() {
        // The transition on parentView animates both the recommendations appearing and the layout
        // shift of their siblings.
        TransitionManager.beginDelayedTransition(binding.parentView)
        binding.postPurchaseRecommendationsView.visibility = View.VISIBLE
    }

    private fun viewOrderDetails(orderId: String) {
        NavigationUtils.navigateToOrderDetailsScreenWithNewTaskStack(requireActivity(), orderId)
    }

}
