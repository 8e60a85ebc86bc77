/*
 * Assembles the per-section UI states of the cart footer from one cart, its loyalty coupons,
 * cross-sell products and two managers. Every property is a computed getter, so each read builds a
 * new child state or queries the manager again rather than returning a cached value.
 * CartFooterWidget reads these getters while binding. Equality, hashing and the text form are
 * written by hand over the five constructor values.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.loyalty.LoyaltyCoupon
import com.evvania.android.data.placement.Placement
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.ui.cart.widget.klarna.KlarnaBannerUIState
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareItemUIState
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartUIState
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsUIState

class CartFooterUIState(
    private val cart: Cart,
    private val loyaltyCoupons: List<LoyaltyCoupon>,
    private val crossSellProducts: List<Product>,
    private val customerManager: CustomerManager,
    private val experimentManager: ExperimentManager,
) {
    val coupons: List<String>
        get() = cart.coupons

    /**
     * True only for a customer without a membership subscription whose cart option is exactly
     * "to_vip". A subscriber, or any other option including null, gives false.
     */
    val displayLegalDisclaimer: Boolean
        get() = !customerManager.hasMembershipSubscription() && "to_vip" == cart.selectedOption

    val orderTotalsSummaryUIState: OrderTotalsSummaryUIState
        get() = OrderTotalsSummaryUIState.from(cart)

    val loyaltyPointsUIState: LoyaltyCartUIState
        get() = LoyaltyCartUIState(cart.loyalty)

    val klarnaBannerUIState: KlarnaBannerUIState
        get() = KlarnaBannerUIState(cart, customerManager)

    val priorityCareItemUIState: PriorityCareItemUIState
        get() = PriorityCareItemUIState(cart.priorityCare)

    /**
     * A null cartCoupons list is passed on as an empty list, so the rewards state always receives
     * a list.
     */
    val loyaltyRewardsUIState: LoyaltyRewardsUIState
        get() = LoyaltyRewardsUIState(loyaltyCoupons, Placement.Cart, cart.cartCoupons.orEmpty())

    val crossSellProductFeed: ProductFeed
        get() = ProductFeed.customerAlsoBoughtThese(
            Placement.Cart.name,
            crossSellProducts,
        )

    val storeCreditUIState: CartStoreCreditUIState
        get() = CartStoreCreditUIState(
            customerManager.storeCredit,
            customerManager.isVIP,
        )

    val vipChargeAmount: String
        get() = customerManager.vipChargeAmount

    /**
     * Equality compares all five constructor values, managers included. Two states over the same
     * cart but holding different manager instances are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartFooterUIState) return false

        if (cart != other.cart) return false
        if (loyaltyCoupons != other.loyaltyCoupons) return false
        if (crossSellProducts != other.crossSellProducts) return false
        if (customerManager != other.customerManager) return false
        if (experimentManager != other.experimentManager) return false

        return true
    }

    /**
     * Folds the same five values with the usual 31 multiplier, so states that are equal under
     * equals also hash equally.
     */
    override fun hashCode(): Int {
        var result = cart.hashCode()
        result = 31 * result + loyaltyCoupons.hashCode()
        result = 31 * result + crossSellProducts.hashCode()
        result = 31 * result + customerManager.hashCode()
        result = 31 * result + experimentManager.hashCode()
        return result
    }

    /**
     * Prints all five values, so the text embeds the full rendering of the cart and of both
     * managers.
     */
    override fun toString(): String =
        "CartFooterUIState(cart=$cart, loyaltyCoupons=$loyaltyCoupons, crossSellProducts=$crossSellProducts, " +
            "customerManager=$customerManager, experimentManager=$experimentManager)"
}
