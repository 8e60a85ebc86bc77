/*
 * Sends the device's push token to the backend only when it differs from the token last stored
 * locally. syncDeviceToken loads the current token, compares it, and sends it through
 * CustomerRepository. The local copy is written only after a successful response, so a failed
 * upload is retried on the next sync.
 */
package com.evvania.android.managers.notification

import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.repository.CustomerRepository
import okhttp3.ResponseBody

class NotificationTokenManager(
    private val tokenProvider: NotificationTokenProvider,
    private val customerRepository: CustomerRepository
) {

    fun syncDeviceToken() {
        tokenProvider.loadToken { token ->
            if (token != tokenProvider.getStoredToken()) {
                sendTokenServer(token)
            }
        }
    }

    fun clearDeviceToken() {
        tokenProvider.clearToken()
    }

    private fun sendTokenServer(token: String) {
        customerRepository.saveDeviceToken(token, object: NetworkCallback<ResponseBody> {
            override fun onNetworkCallback(resource: NetworkResource<ResponseBody>) {
                if (resource.status == Status.SUCCESS) {
                    tokenProvider.storeToken(token)
                }
            }
        })
    }
}
