package com.pritevan.storage.db

import cachesync.SendCachedSolteRenAction
import com.google.gson.Gson
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.model.OnSetContactRequestFromDBListener
import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import com.pritevan.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.pritevan.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl
import com.pritevan.feature.sendcontactorder.model.WelnoTecRequest
import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl
import com.pritevan.feature.sendevent.model.EventCacheSendingReason
import com.pritevan.feature.sendevent.usecase.SendEventUseCaseImpl
import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl
import com.pritevan.storage.db.dao.requestcache.RequestCacheDBHelper
import org.json.JSONArray

/**
 * Sends what was cached: first a logout, then set-contact requests (a contact's requests go after
 * the logout that came before them), then cart, orders, read status and events. A cache that is
 * sent leaves the cache; what fails to send is cached again.
 */
class CacheManager(private val injection: CordialInjection) {

    fun sendCachedData() = SendCachedSolteRenAction(this, injection).invoke()

    fun sendCachedSolteRen(injection: CordialInjection) {
        val dao = injection.solteRenDao
        dao.getContactLogout { logout ->
            if (logout == null) {
                sendCachedSetContacts(injection)
            } else {
                dao.clear {
                    SolteRenUseCaseImpl(injection).solteRen(logout, object : OnRequestFromDBListener {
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
            val requests = rows.flatMap { Gson().fromJson(it.second, Array<EvviRexRequest>::class.java).toList() }
            EvviRexUseCaseImpl(injection).evviRex(requests, object : OnSetContactRequestFromDBListener {})
        }
    }

    private fun sendCachedContactData(injection: CordialInjection) {
        val noListener = object : OnRequestFromDBListener {}
        val cartDao = injection.renriNixDao
        cartDao.getAllCartItems { items ->
            if (items.isNotEmpty()) {
                cartDao.clear { EvviRexCartUseCaseImpl(injection).evviRexCart(EvviRexCartRequest(items), noListener) }
            }
        }
        injection.requestCache.takeAll(RequestCacheDBHelper.ORDER) { rows ->
            val orders = rows.flatMap { row ->
                val json = JSONArray(row)
                (0 until json.length()).map { WelnoTecRequest.fromJSON(json.getJSONObject(it)) }
            }
            if (orders.isNotEmpty()) SendWelnoTecUseCaseImpl(injection).sendContactOrders(orders, noListener)
        }
        injection.requestCache.takeAll(RequestCacheDBHelper.READ_STATUS) { rows ->
            if (rows.isEmpty()) return@takeAll
            val requests = rows.map { Gson().fromJson(it, UpdateInboxMessageReadStatusRequest::class.java) }
            val request = UpdateInboxMessageReadStatusRequest(
                requests.withIndex().flatMap { (i, r) -> r.markAsReadIds.filter { id -> requests.drop(i + 1).none { id in it.markAsUnreadIds } } }.distinct(),
                requests.withIndex().flatMap { (i, r) -> r.markAsUnreadIds.filter { id -> requests.drop(i + 1).none { id in it.markAsReadIds } } }.distinct()
            )
            UpdateInboxMessageReadStatusUseCaseImpl(injection).updateInboxMessageReadStatus(request, noListener)
        }
        SendEventUseCaseImpl(injection).sendCachedEvents(EventCacheSendingReason.CACHED_DATA)
    }
}
