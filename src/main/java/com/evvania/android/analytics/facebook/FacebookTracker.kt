/*
 * Logs customer and commerce events to the Facebook app events logger, always in US dollars. One
 * tracker per process is created by getInstance, and later calls ignore their context argument.
 * Construction builds the logger and sets the SDK's debug and logging behavior. Product events
 * share one parameter bundle from productParams and use the product's regular price as their
 * value. Purchases send cart details and the order total through logPurchase.
 */
package com.evvania.android.analytics.facebook

import android.content.Context
import android.os.Bundle

import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.order.OrderPending
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

import java.math.BigDecimal
import java.util.Currency

class FacebookTracker private constructor(context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: FacebookTracker? = null

        @Synchronized
        fun getInstance(context: Context): FacebookTracker {
            // Synchronized so two threads cannot each build a tracker, and the logger stays bound
            // to the first context passed.
            return INSTANCE ?: FacebookTracker(context).also { INSTANCE = it }
        }
    }

    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)
    /**
     * Every bundle and the purchase call take their currency from this fixed value.
     */
    private val currency: Currency = Currency.getInstance("USD")

    init {
        // Set up sdk behaviours
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    //region Public helpers

    fun setUserId(userId: String) {
        AppEventsLogger.setUserID(userId)
    }

    fun clearUserId() {
        AppEventsLogger.clearUserID()
    }

    fun trackCustomerRegistration(registrationMethod: String) {
        Bundle().run {
            putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
            // Registration carries no monetary value, so 0.0 is logged as the value sum.
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, 0.0, this)
        }
    }

    fun trackProductAddToWishlist(product: Product) {
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, product.regularPrice.toDouble(), productParams(product))
    }

    fun trackProductView(product: Product) {
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, product.regularPrice.toDouble(), productParams(product))
    }

    fun trackProductAddToCart(product: Product) {
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, product.regularPrice.toDouble(), productParams(product))
    }

    fun trackPurchase(order: OrderPending) {
        Bundle().run {
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(
                AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                order.cart.items.map { it.amid }.toString()
            )
            putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, order.cart.quantity.toString())
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, order.number)
            // The order number is also sent under a plain order_id key alongside the SDK constant.
            putString("order_id", order.number)
            putString("first_purchase", order.firstPurchase.toString())
            // Converting through toString builds the BigDecimal from the total's printed digits,
            // so 19.99 stays 19.99.
            logger.logPurchase(BigDecimal(order.cart.orderTotal.toString()), currency, this)
        }
    }

    //endregion

    //region Private helpers

    private fun productParams(product: Product): Bundle {
        return Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.amid)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
        }
    }

    //endregion
}
