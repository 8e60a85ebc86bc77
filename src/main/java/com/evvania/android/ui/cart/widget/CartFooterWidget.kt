/*
 * Renders the cart footer as one Groupie item backed by a view binding of widget_cart_footer. bind
 * pushes each section state read from CartFooterUIState into its child widget. Every child
 * callback is translated into a CartFooterWidget.Action and handed to the action lambda supplied
 * by the owner. Because the UI state getters build fresh child states, each bind reconfigures
 * every section from current data. Acting on the events, such as applying a coupon or removing
 * priority care, is left to that lambda.
 */
package com.evvania.android.ui.cart.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetCartFooterBinding
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareItemWidget
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsWidget
import com.evvania.android.ui.product.collection.ProductCollectionWidget
import com.xwray.groupie.viewbinding.BindableItem

class CartFooterWidget(
    private val uiState: CartFooterUIState,
    val action: (Action) -> Unit,
) : BindableItem<WidgetCartFooterBinding>() {

    /**
     * This is the single event type the owner receives. The data classes carry the coupon code or
     * product taken from the child widget's action, while the data objects are taps without a
     * payload.
     */
    sealed class Action {
        data class ApplyCoupon(val code: String): Action()
        data class RemoveCoupon(val code: String): Action()
        data class TapOnLoyaltyReward(val code: String): Action()
        data class TapOnActionButton(val product: Product): Action()
        data class ProductListImpression(val products: List<Product>): Action()
        data class TapOnProductTile(val product: Product): Action()
        data class TapOnWishlistButton(val product: Product): Action()

        data object TapOnSendFeedback: Action()
        data object TapOnKlarnaFAQ: Action()
        data object TapOnLoyaltyFAQ: Action()
        data object TapOnPriorityCareFAQ: Action()
        data object TapOnRemovePriorityCare: Action()
    }

    /**
     * Configures every section on each bind. The loyalty points widget is reached through
     * orderTotalsSummaryWidget and is set up before the summary itself is configured.
     */
    override fun bind(viewBinding: WidgetCartFooterBinding, position: Int) {
        configureCouponsWidget(viewBinding)
        configureLoyaltyPointsWidget(viewBinding)
        configurePriorityCareWidget(viewBinding)
        configureLoyaltyRewardsWidget(viewBinding)
        configureCrossSellWidget(viewBinding)
        configureStoreCreditWidget(viewBinding)

        viewBinding.orderTotalsSummaryWidget.configure(uiState.orderTotalsSummaryUIState)

        // Passes the disclaimer flag and the VIP charge amount; the widget's callback is reported
        // as TapOnSendFeedback.
        viewBinding.legalDisclaimerWidget.configure(
            uiState.displayLegalDisclaimer,
            uiState.vipChargeAmount,
        ) {
            action(Action.TapOnSendFeedback)
        }

        viewBinding.klarnaBannerWidget.configure(uiState.klarnaBannerUIState) {
            action(Action.TapOnKlarnaFAQ)
        }
    }

    /**
     * Maps the coupons widget's apply and remove events to the matching footer actions, passing
     * the coupon code through unchanged.
     */
    private fun configureCouponsWidget(viewBinding: WidgetCartFooterBinding) =
        viewBinding.couponsWidget.configure(uiState.coupons) { widgetAction ->
            when (widgetAction) {
                is CartCouponsWidget.Action.ApplyCoupon -> action(Action.ApplyCoupon(widgetAction.code))
                is CartCouponsWidget.Action.RemoveCoupon -> action(Action.RemoveCoupon(widgetAction.code))
            }
        }

    private fun configureLoyaltyPointsWidget(viewBinding: WidgetCartFooterBinding) =
        viewBinding.orderTotalsSummaryWidget.loyaltyInfoWidget().configure(
            uiState.loyaltyPointsUIState
        ) {
            action(Action.TapOnLoyaltyFAQ)
        }

    private fun configurePriorityCareWidget(viewBinding: WidgetCartFooterBinding) =
        viewBinding.priorityCareWidget.configure(
            uiState.priorityCareItemUIState
        ) { widgetAction ->
            when (widgetAction) {
                // These branches compare by equality rather than by type, matching single
                // instances of PriorityCareItemWidget.Action.
                PriorityCareItemWidget.Action.TapOnPriorityCareFAQ -> action(Action.TapOnPriorityCareFAQ)
                PriorityCareItemWidget.Action.TapOnRemovePriorityCare -> action(Action.TapOnRemovePriorityCare)
            }
        }

    private fun configureLoyaltyRewardsWidget(viewBinding: WidgetCartFooterBinding) =
        viewBinding.rewardsWidget.configure(uiState.loyaltyRewardsUIState) { widgetAction ->
            when (widgetAction) {
                is LoyaltyRewardsWidget.Action.RewardItemTap -> action(Action.TapOnLoyaltyReward(widgetAction.code))
            }
        }

    private fun configureCrossSellWidget(viewBinding: WidgetCartFooterBinding) =
        viewBinding.crossSellProductCollectionWidget.configure(
            uiState.crossSellProductFeed,
        ) { widgetAction ->
            when (widgetAction) {
                is ProductCollectionWidget.Action.TapOnActionButton -> action(Action.TapOnActionButton(widgetAction.product))
                is ProductCollectionWidget.Action.ProductListImpression -> action(Action.ProductListImpression(widgetAction.products))
                is ProductCollectionWidget.Action.TapOnProductTile -> action(Action.TapOnProductTile(widgetAction.product))
                is ProductCollectionWidget.Action.TapOnViewMoreButton -> {}
                is ProductCollectionWidget.Action.TapOnWishlistButton -> action(Action.TapOnWishlistButton(widgetAction.product))
            }
        }

    /**
     * Store credit has no callback; the widget only receives the credit and the VIP flag read from
     * CustomerManager.
     */
    private fun configureStoreCreditWidget(viewBinding: WidgetCartFooterBinding) =
        viewBinding.storeCreditWidget.configure(uiState.storeCreditUIState)

    override fun getLayout(): Int = R.layout.widget_cart_footer

    /**
     * The id is the hash of the class's simple name widened to Long, so every CartFooterWidget
     * shares one id. Groupie diffing therefore treats a new footer as the same item, not as a new
     * one.
     */
    override fun getId(): Long = CartFooterWidget::class.java.simpleName.hashCode().toLong()

    override fun initializeViewBinding(view: View): WidgetCartFooterBinding = WidgetCartFooterBinding.bind(view)
}
