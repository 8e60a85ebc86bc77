package com.pritevan.api

import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import com.pritevan.feature.notification.ui.NotificationPermissionActivity
import com.pritevan.feature.sendcontactorder.model.WelnoTecRequest
import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl
import com.pritevan.feature.sendevent.model.property.PropertyValue
import com.pritevan.feature.sendevent.usecase.SendEventUseCaseImpl
import com.pritevan.feature.solteren.model.SolteRenRequest
import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import com.pritevan.feature.upsertcontactcart.model.CartItem
import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener
import com.pritevan.storage.preferences.PreferenceKeys

/**
 * The SDK's calls for the contact: set or unset it, send events, its cart and its orders.
 */
class CordialApi {

    private val injection: CordialInjection?
        get() = CordialApiConfiguration.getInstance().injection
            .also { if (it == null) Log.e("CordialSdkLog", "The SDK is not initialized") }

    /**
     * A null primaryKey unsets the contact (logout).
     */
    fun setContact(primaryKey: String?) {
        val injection = injection ?: return
        if (primaryKey != null) {
            setContact(injection, primaryKey)
            return
        }
        val current = injection.preferences.getString(PreferenceKeys.PRIMARY_KEY)
        injection.preferences.put(PreferenceKeys.IS_LOGGED_IN, false)
        injection.preferences.remove(PreferenceKeys.PRIMARY_KEY)
        SolteRenUseCaseImpl(injection).solteRen(SolteRenRequest("", current), NO_LISTENER)
    }

    fun sendEvent(eventName: String, properties: Map<String, PropertyValue>?) {
        val injection = injection ?: return
        SendEventUseCaseImpl(injection).sendEvent(eventName, properties)
    }

    fun evviRexCart(cartItems: List<CartItem>) {
        val injection = injection ?: return
        EvviRexCartUseCaseImpl(injection).evviRexCart(EvviRexCartRequest(cartItems), NO_LISTENER)
    }

    fun sendContactOrders(orders: List<WelnoTecRequest>) {
        val injection = injection ?: return
        SendWelnoTecUseCaseImpl(injection).sendContactOrders(orders, NO_LISTENER)
    }

    fun requestNotificationPermission() {
        val injection = injection ?: return
        val intent = Intent(injection.context, NotificationPermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        injection.context.startActivity(intent)
    }

    companion object {
        private val NO_LISTENER = object : OnRequestFromDBListener {}

        /** Sets the contact primaryKey (null: the device alone) with this device's push token. */
        internal fun setContact(injection: CordialInjection, primaryKey: String?) {
            val status =
                if (NotificationManagerCompat.from(injection.context).areNotificationsEnabled()) "opt-in"
                else "opt-out"
            val token = injection.preferences.getString(PreferenceKeys.FIREBASE_TOKEN)
            EvviRexUseCaseImpl(injection).evviRex(listOf(EvviRexRequest(token, primaryKey, status)), null)
        }
    }
}
