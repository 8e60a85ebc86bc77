/*
 * Shows the three phases of placing an order (loading, success and error) in one vertical view,
 * and turns taps inside it into Action values passed to a callback from the caller. configure
 * picks a private display method from the sealed OrderConfirmationUiState. Each display method
 * sets the status animation, the title and subtitle, and which of the dots, summary, loyalty and
 * button views show, then starts a transition scoped to this layout. configure may be called again
 * on every state change; the success and error paths replace the button's click listener each
 * time.
 */
package com.evvania.android.ui.checkout.order

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetCheckoutOrderConfirmationBinding
import com.evvania.android.ui.loyalty.order.LoyaltyOrderUIState
import com.evvania.android.ui.loyalty.order.LoyaltyOrderWidget

class CheckoutOrderConfirmationWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * The two-argument inflate places the layout's views directly as children of this
     * LinearLayout, so the vertical orientation set in init is what stacks them.
     */
    private val binding = WidgetCheckoutOrderConfirmationBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
    }

    /**
     * Only the success and error branches receive the callback; the loading branch sets no
     * listeners.
     */
    fun configure(uiState: OrderConfirmationUiState, action: (Action) -> Unit) {
        when (uiState) {
            is OrderConfirmationUiState.Loading -> {
                displayLoadingState(uiState)
            }
            is OrderConfirmationUiState.Success -> {
                displaySuccessState(uiState, action)
            }
            is OrderConfirmationUiState.Error -> {
                displayErrorState(uiState, action)
            }
        }
    }

    /**
     * INVISIBLE keeps the space of the summary and the button reserved, while the loyalty widget
     * is GONE and takes no space until a success state shows it.
     */
    private fun displayLoadingState(loading: OrderConfirmationUiState.Loading) {
        binding.dotsAnimationView.startAnimation()
        binding.orderStatusAnimationView.displayLoading()
        binding.titleTextView.text = loading.title
        binding.subtitleTextView.text = loading.subtitle

        binding.dotsAnimationView.startAnimation()
        binding.orderSummaryWidget.visibility = INVISIBLE
        binding.loyaltyOrderWidget.visibility = GONE
        binding.continueShoppingButton.visibility = INVISIBLE

        animateContentTransition()
    }

    /**
     * The callback is handed on to the summary and loyalty widgets as well as to the button, and
     * each of their own actions is wrapped in this widget's Action type.
     */
    private fun displaySuccessState(success: OrderConfirmationUiState.Success, action: (Action) -> Unit) {
        binding.orderStatusAnimationView.displaySuccess()
        binding.titleTextView.text = success.title
        binding.subtitleTextView.text = success.subtitle
        binding.dotsAnimationView.visibility = GONE
        binding.dotsAnimationView.stopAnimation()
        binding.orderSummaryWidget.configure(success.info) { orderId ->
            action(Action.OrderInfoTap(orderId))
        }
        // When loyaltyOrder is null the loyalty widget is not reconfigured and keeps whatever it
        // last held; whether it shows is decided separately by displayLoyaltyInformation below.
        success.info.loyaltyOrder?.let { loyaltyOrder ->
            binding.loyaltyOrderWidget.configure(LoyaltyOrderUIState(loyaltyOrder)) {
                when (it) {
                    is LoyaltyOrderWidget.Action.LoyaltyRewardsInfoTap -> {
                        action(Action.LoyaltyRewardsInfoTap)
                    }
                    is LoyaltyOrderWidget.Action.LoyaltyPointsInfoTap -> {
                        action(Action.LoyaltyPointsInfoTap)
                    }
                }
            }
        }
        binding.loyaltyOrderWidget.isVisible = success.info.displayLoyaltyInformation
        binding.orderSummaryWidget.visibility = VISIBLE
        binding.continueShoppingButton.visibility = VISIBLE
        binding.continueShoppingButton.text = success.ctaLabel
        binding.continueShoppingButton.setOnClickListener {
            action(Action.ContinueOnSuccessButtonTap)
        }
        animateContentTransition()
    }

    /**
     * The same button is reused with the error label, and its listener now reports
     * ContinueOnErrorButtonTap instead of the success action.
     */
    private fun displayErrorState(error: OrderConfirmationUiState.Error, action: (Action) -> Unit) {
        binding.orderStatusAnimationView.displayError()
        binding.titleTextView.text = error.title
        binding.subtitleTextView.text = error.subtitle
        binding.dotsAnimationView.visibility = GONE
        binding.dotsAnimationView.stopAnimation()
        binding.orderSummaryWidget.visibility = INVISIBLE
        binding.loyaltyOrderWidget.visibility = GONE
        binding.continueShoppingButton.visibility = VISIBLE
        binding.continueShoppingButton.text = error.ctaLabel
        binding.continueShoppingButton.setOnClickListener {
            action(Action.ContinueOnErrorButtonTap)
        }
        animateContentTransition()
    }

    /**
     * AutoTransition fades and moves this layout's children when their visibility or bounds change
     * after the call, instead of jumping; excludeChildren is applied to the title and subtitle
     * views.
     */
    private fun animateContentTransition() {
        val transition = AutoTransition().apply {
            excludeChildren(binding.titleTextView, true)
            excludeChildren(binding.subtitleTextView, true)
        }
        TransitionManager.beginDelayedTransition(this, transition)
    }

    /**
     * Only OrderInfoTap carries data, the order id passed up by the summary widget; the other
     * actions are singletons.
     */
    sealed class Action {
        data class OrderInfoTap(val orderId: String) : Action()
        object LoyaltyRewardsInfoTap : Action()
        object LoyaltyPointsInfoTap : Action()
        object ContinueOnSuccessButtonTap : Action()
        object ContinueOnErrorButtonTap : Action()
    }

}
