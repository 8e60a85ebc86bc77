/*
 * Each public call reads the shared injection from the configuration singleton and returns without
 * doing anything when initialize has not run yet. Otherwise it builds a fresh use case around that
 * injection and hands it the request. Setting a contact goes through the companion's setContact,
 * which adds the stored push token and the current notification status. Unsetting first clears the
 * login state in preferences and then sends a logout request. Calls that need a listener all share
 * one no-op listener.
 */
package com.cordial.api

import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import com.cordial.feature.notification.ui.NotificationPermissionActivity
import com.cordial.feature.sendcontactorder.model.ContactOrderRequest
import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl
import com.cordial.feature.sendevent.model.property.PropertyValue
import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl
import com.cordial.feature.contactlogout.model.ContactLogoutRequest
import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import com.cordial.feature.upsertcontactcart.model.CartItem
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener
import com.cordial.storage.preferences.PreferenceKeys

/**
 * The SDK's calls for the contact: set or unset it, send events, its cart and its orders.
 */
class CordialApi {

    /**
     * The getter is evaluated on every access, so a call made after initialize sees the new
     * injection. While it is null, each access logs the error again.
     */
    private val injection: CordialInjection?
        get() = CordialApiConfiguration.getInstance().injection
            .also { if (it == null) Log.e("CordialSdkLog", "The SDK is not initialized") }

    /**
     * A null primaryKey unsets the contact (logout).
     */
    fun setContact(primaryKey: String?) {
        // Because the injection is captured once here, later steps in the method keep using it
        // even if the configuration changes meanwhile.
        val injection = injection ?: return
        if (primaryKey != null) {
            // A non-null key delegates to the companion overload. For example, "a1" becomes one
            // upsert request that carries the stored token, "a1" and "opt-in" or "opt-out".
            setContact(injection, primaryKey)
            return
        }
        // The stored key must be read before the remove below. Otherwise the logout request would
        // carry null instead of the contact being unset.
        val current = injection.preferences.getString(PreferenceKeys.PRIMARY_KEY)
        injection.preferences.put(PreferenceKeys.IS_LOGGED_IN, false)
        injection.preferences.remove(PreferenceKeys.PRIMARY_KEY)
        // When no key was stored, current is null and the logout request is still sent.
        ContactLogoutUseCaseImpl(injection).contactLogout(ContactLogoutRequest("", current), NO_LISTENER)
    }

    fun sendEvent(eventName: String, properties: Map<String, PropertyValue>?) {
        val injection = injection ?: return
        SendEventUseCaseImpl(injection).sendEvent(eventName, properties)
    }

    fun upsertContactCart(cartItems: List<CartItem>) {
        val injection = injection ?: return
        UpsertContactCartUseCaseImpl(injection).upsertContactCart(UpsertContactCartRequest(cartItems), NO_LISTENER)
    }

    fun sendContactOrders(orders: List<ContactOrderRequest>) {
        val injection = injection ?: return
        SendContactOrderUseCaseImpl(injection).sendContactOrders(orders, NO_LISTENER)
    }

    fun requestNotificationPermission() {
        val injection = injection ?: return
        val intent = Intent(injection.context, NotificationPermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        injection.context.startActivity(intent)
    }

    companion object {
        /**
         * The object overrides nothing, so every callback it receives falls back to the
         * interface's default behaviour.
         */
        private val NO_LISTENER = object : OnRequestFromDBListener {}

        /** Sets the contact primaryKey (null: the device alone) with this device's push token. */
        internal fun setContact(injection: CordialInjection, primaryKey: String?) {
            // The status is taken from the system setting on each call, so the upsert reflects the
            // user's current choice.
            val status =
                if (NotificationManagerCompat.from(injection.context).areNotificationsEnabled()) "opt-in"
                else "opt-out"
            val token = injection.preferences.getString(PreferenceKeys.FIREBASE_TOKEN)
            // The listener passed here is null, unlike the no-op listener used by the other calls.
            UpsertContactUseCaseImpl(injection).upsertContact(listOf(UpsertContactRequest(token, primaryKey, status)), null)
        }
    }
}
