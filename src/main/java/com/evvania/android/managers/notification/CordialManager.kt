/*
 * Wraps the Cordial SDK for push notifications, contact identity, event tracking and cart sync
 * behind one shared instance from getInstance. Each method creates a fresh CordialApi or
 * CordialNotificationProcessService and forwards to it, so the class keeps no state of its own.
 * configure hands the Application to CordialConfiguration.setup, and Firebase tokens and messages
 * go straight to the notification service.
 */
package com.evvania.android.managers.notification

import android.app.Application
import android.content.Context
import com.evvania.android.analytics.cordial.CordialEvent
import com.evvania.android.data.cart.Cart
import com.cordial.api.CordialApi
import com.cordial.feature.notification.CordialNotificationProcessService
import com.cordial.feature.sendevent.model.property.PropertyValue
import com.cordial.feature.upsertcontactcart.model.CartItem as CordialCartItem
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray

class CordialManager private constructor() {

    fun configure(application: Application) = CordialConfiguration.setup(application)

    fun processNewToken(context: Context, token: String) {
        CordialNotificationProcessService().processNewToken(context, token)
    }

    fun processMessage(context: Context, remoteMessage: RemoteMessage) {
        CordialNotificationProcessService().processMessage(context, remoteMessage)
    }

    fun setContact(id: String) {
        // The contact key is the customer id with a fixed prefix added, so callers pass the bare
        // id.
        CordialApi().setContact("ami_customer_id:$id")
    }

    fun contactLogout() = CordialApi().setContact(null)

    fun trackEvent(event: CordialEvent) {
        CordialApi().sendEvent(event.name, event.properties)
    }

    /**
     * A null cart, or a cart with null items, upserts an empty list. Each item's options become
     * strings such as "Size: M" for type Size and value M, packed into a JSON array under the
     * sizes property. The item price is the regular price widened from Float to Double.
     */
    fun trackCart(cart: Cart?) {
        val items = cart?.items?.map {
            CordialCartItem(it.productId, it.name, it.amid, it.category, it.quantity)
                .withUrl(it.permalink)
                .withProperties(
                    mapOf(
                        "sizes" to PropertyValue.JSONArrayProperty(
                            it.options.map { option ->
                                "${option.type}: ${option.value}"
                            }
                                .let { list -> JSONArray(list) }
                        )
                    )
                )
                .withItemPrice(it.regularPrice.toDouble())
        } ?: emptyList()

        CordialApi().upsertContactCart(items)
    }

    fun requestNotificationPermission() = CordialApi().requestNotificationPermission()

    companion object {
        // Callers, Kotlin and Java alike, use CordialManager.getInstance().
        @JvmStatic
        fun getInstance(): CordialManager = HOLDER.INSTANCE
    }

    /**
     * A Kotlin object is created on first access, so INSTANCE is built once, when getInstance is
     * first called.
     */
    private object HOLDER {
        val INSTANCE = CordialManager()
    }
}
