/*
 * Sending runs as a chain of callbacks. sendCachedContactLogout reads the cached logout, clears
 * it, sends it, and moves on to the cached set-contact requests only from onSuccess. When no
 * set-contact rows exist, the chain goes straight to sendCachedContactData. That method starts the
 * cart, order, read-status and event sends without waiting for one another. Orders and read status
 * are taken out of the request cache as they are read, while set-contact rows are only read.
 */
package com.cordial.storage.db

import cachesync.SendCachedContactLogoutAction
import com.google.gson.Gson
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.model.OnSetContactRequestFromDBListener
import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl
import com.cordial.feature.sendcontactorder.model.ContactOrderRequest
import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl
import com.cordial.feature.sendevent.model.EventCacheSendingReason
import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl
import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import org.json.JSONArray

/**
 * Sends what was cached: first a logout, then set-contact requests (a contact's requests go after
 * the logout that came before them), then cart, orders, read status and events. A cache that is
 * sent leaves the cache; what fails to send is cached again.
 */
class CacheManager(private val injection: CordialInjection) {

    fun sendCachedData() = SendCachedContactLogoutAction(this, injection).invoke()

    fun sendCachedContactLogout(injection: CordialInjection) {
        val dao = injection.contactLogoutDao
        dao.getContactLogout { logout ->
            if (logout == null) {
                sendCachedSetContacts(injection)
            } else {
                // The row is cleared before the send. Only onSuccess continues the chain, and
                // onSystemError keeps its default empty body.
                dao.clear {
                    ContactLogoutUseCaseImpl(injection).contactLogout(logout, object : OnRequestFromDBListener {
                        override fun onSuccess() = sendCachedSetContacts(injection)
                    })
                }
            }
        }
    }

    /** Once cached requests are sent, the set-contact chain itself asks for the rest. */
    private fun sendCachedSetContacts(injection: CordialInjection) {
        injection.requestCache.getAll(RequestCacheDBHelper.CONTACT) { rows ->
            if (rows.isEmpty()) {
                sendCachedContactData(injection)
                return@getAll
            }
            val requests = rows.flatMap { Gson().fromJson(it.second, Array<UpsertContactRequest>::class.java).toList() }
            UpsertContactUseCaseImpl(injection).upsertContact(requests, object : OnSetContactRequestFromDBListener {})
        }
    }

    private fun sendCachedContactData(injection: CordialInjection) {
        // This one listener with default empty callbacks serves the cart, order and read-status
        // sends, so their outcomes are not observed here.
        val noListener = object : OnRequestFromDBListener {}
        val cartDao = injection.contactCartDao
        // getAllCartItems and the two takeAll calls below are queued on the database thread in
        // this order. Each send starts from its own main-thread callback. The cart is cleared and
        // sent only when it has items.
        cartDao.getAllCartItems { items ->
            if (items.isNotEmpty()) {
                cartDao.clear { UpsertContactCartUseCaseImpl(injection).upsertContactCart(UpsertContactCartRequest(items), noListener) }
            }
        }
        // Each ORDER row holds a JSON array of orders. All rows are flattened into one send, and
        // takeAll has already deleted them.
        injection.requestCache.takeAll(RequestCacheDBHelper.ORDER) { rows ->
            val orders = rows.flatMap { row ->
                val json = JSONArray(row)
                (0 until json.length()).map { ContactOrderRequest.fromJSON(json.getJSONObject(it)) }
            }
            if (orders.isNotEmpty()) SendContactOrderUseCaseImpl(injection).sendContactOrders(orders, noListener)
        }
        injection.requestCache.takeAll(RequestCacheDBHelper.READ_STATUS) { rows ->
            if (rows.isEmpty()) return@takeAll
            val requests = rows.map { Gson().fromJson(it, UpdateInboxMessageReadStatusRequest::class.java) }
            // Rows are merged oldest first. An id stays in a list only if no later row moves it to
            // the other list. For example, row 1 reads A and row 2 unreads A, which gives read []
            // and unread [A]. distinct drops ids repeated across rows.
            val request = UpdateInboxMessageReadStatusRequest(
                requests.withIndex().flatMap { (i, r) -> r.markAsReadIds.filter { id -> requests.drop(i + 1).none { id in it.markAsUnreadIds } } }.distinct(),
                requests.withIndex().flatMap { (i, r) -> r.markAsUnreadIds.filter { id -> requests.drop(i + 1).none { id in it.markAsReadIds } } }.distinct()
            )
            UpdateInboxMessageReadStatusUseCaseImpl(injection).updateInboxMessageReadStatus(request, noListener)
        }
        // Cached events are sent on every pass, whatever the other caches held.
        SendEventUseCaseImpl(injection).sendCachedEvents(EventCacheSendingReason.CACHED_DATA)
    }
}
