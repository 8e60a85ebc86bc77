/*
 * Holds the checkout screen's state (addresses, payment methods, shipping options, cart items,
 * totals and store credit) and derives defaults and validity checks from it. The setters for the
 * address, payment and shipping lists record that each list has arrived, and
 * canStopPerformanceTrace reports the moment all three have. Assigning the payment list picks the
 * default payment type once. Assigning the shipping list orders it by fee. Cart items and the
 * loyalty order are set together, only through setCartItems.
 */
package com.evvania.android.ui.checkout.summary

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartDisclaimer
import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartItemWrapperBuilder
import com.evvania.android.data.cart.CartShippingMethod
import com.evvania.android.data.cart.CartTotal
import com.evvania.android.data.cart.PriorityCare
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.data.loyalty.LoyaltyOrder
import com.evvania.android.managers.offer.UpsellOfferManager
import java.util.Collections

class CheckoutSummary {

    /**
     * Each loaded flag is set by its list's setter, even when the assigned list is empty, and is
     * never cleared.
     */
    private var shippingMethodListLoaded = false
    private var addressListLoaded = false
    private var paymentMethodListLoaded = false
    private var canStopPerformanceTrace = false
    var customerStoreCredit = 0f
    var potentialUsedStoreCredit = 0f
    var orderTotal = 0f
    /**
     * Gives Java callers the getter name storeCreditIsAppliedToOrder() instead of the get-prefixed
     * default.
     */
    @get:JvmName("storeCreditIsAppliedToOrder")
    var storeCreditIsAppliedToOrder = false
    var addressList = emptyList<Address>()
        set(value) {
            field = value
            addressListLoaded = true
        }

    var cartShippingMethod: CartShippingMethod? = null
    var shippingMethodList: List<ShippingMethod> = emptyList()
        set(value) {
            field = value
            // Sorts the very list object now held in the field, so the stored list is in ascending
            // fee order, which the index-0 fallback in defaultShippingMethod relies on.
            Collections.sort(value, feeComparator)
            shippingMethodListLoaded = true
        }

    var cartTotalList: List<CartTotal> = emptyList()
    var cartDisclaimers: List<CartDisclaimer> = emptyList()
    var cartItems: List<CartItemWrapper> = emptyList()
        private set

    var paymentMethodList: List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            paymentMethodListLoaded = true
            // Only an assignment made while the type is still Unknown chooses it: the type of the
            // method marked default, or CreditCard when none is. Later assignments keep that
            // choice.
            if (defaultPaymentMethodType == PaymentMethodType.Unknown) {
                val defaultMethod = value.firstOrNull { it.isDefault }
                defaultPaymentMethodType = defaultMethod?.type ?: PaymentMethodType.CreditCard
            }
        }
    var defaultPaymentMethodType: PaymentMethodType = PaymentMethodType.Unknown
    var priorityCare: PriorityCare? = null
    var loyaltyOrder: LoyaltyOrder? = null
        private set

    var numberOfCartItems = 0
    var defaultShippingMethodCode: String? = null

    val shippingMethods: List<ShippingMethod>
        get() = shippingMethodList

    val defaultShippingAddress: Address?
        get() = addressList.firstOrNull { it.default_shipping }

    val defaultBillingAddress: Address?
        get() = addressList.firstOrNull { it.default_billing }

    val defaultPaymentMethod: PaymentMethod?
        get() = paymentMethodList.firstOrNull { it.isDefault }

    val defaultShippingMethod: ShippingMethod?
        get() {
            // A method whose code equals defaultShippingMethodCode wins; otherwise the first,
            // cheapest method is used, and null only when the list is empty. For fees 5, 0, 10 and
            // no matching code, the method with fee 0 is returned.
            for (shippingMethod in shippingMethodList)
                if (shippingMethod.code == defaultShippingMethodCode)
                    return shippingMethod

            return if (shippingMethodList.isNotEmpty()) shippingMethodList[0] else null
        }

    companion object {
        private val feeComparator = Comparator<ShippingMethod> { o1, o2 -> o1.shippingFee.compareTo(o2.shippingFee) }
    }

    val displayPaymentDisclaimer: Boolean
        get() = paymentMethodList.isNotEmpty()

    fun setPriorityCareActive(active: Boolean) {
        // When priorityCare is null it stays null.
        priorityCare = priorityCare?.copy(active)
    }

    /**
     * Gives the message of the disclaimer coded "1cent", or an empty string when there is none.
     */
    fun extraChargeDisclaimer(): String =
        cartDisclaimers.firstOrNull { it.code == "1cent" }?.message ?: ""

    fun setCartItems(cart: Cart) {
        loyaltyOrder = cart.loyalty
        // The offer groups come from the whole cart and are handed to the builder together with
        // the cart's items.
        val offerGroups = UpsellOfferManager.getInstance().cartOfferGroups(cart)
        cartItems = CartItemWrapperBuilder.buildItems(cart.items, offerGroups)
    }

    fun defaultPaymentMethodIsInvalid(): Boolean = !defaultPaymentMethodIsValid()

    fun defaultPaymentMethodIsValid(): Boolean {
        // A missing default counts as invalid, and so does an expired one.
        val defaultMethod = defaultPaymentMethod ?: return false
        return !defaultMethod.isExpired
    }

    fun hasDefaultShippingAddress(): Boolean = defaultShippingAddress != null
    fun hasDefaultPaymentMethod(): Boolean = defaultPaymentMethod != null
    /**
     * Requires a default payment method and a default shipping address; the billing address is not
     * checked.
     */
    fun hasValidInformation(): Boolean = hasDefaultPaymentMethod() && hasDefaultShippingAddress()

    // Returns true only once, after the address, payment and shipping lists have all loaded.
    fun canStopPerformanceTrace(): Boolean {
        // Once this has returned true, later calls return false even if the lists are reassigned.
        return if (addressListLoaded && paymentMethodListLoaded && shippingMethodListLoaded && !canStopPerformanceTrace) {
            canStopPerformanceTrace = true
            true
        } else false
    }

    /**
     * Klarna and GooglePay are named from the chosen type even with no stored default method.
     * Other types come from the default method's own type, so a CreditCard choice with no default
     * method gives an empty string.
     */
    val paymentMethodType: String
        get() =
            when (defaultPaymentMethodType) {
                is PaymentMethodType.Klarna -> PaymentMethodType.Klarna.name
                is PaymentMethodType.GooglePay -> PaymentMethodType.GooglePay.name
                else -> defaultPaymentMethod?.type?.name ?: ""
            }

}
