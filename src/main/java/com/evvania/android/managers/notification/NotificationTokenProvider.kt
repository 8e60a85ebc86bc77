/*
 * Keeps the last synced token in SharedPreferences and loads the current Firebase instance token
 * asynchronously.
 */
package com.evvania.android.managers.notification

import android.content.SharedPreferences
import com.google.firebase.iid.FirebaseInstanceId

class NotificationTokenProvider(private val preferences: SharedPreferences) {
    private val TOKEN_KEY = "deviceToken"

    /**
     * Returns at once; callback runs later, and only on a successful task with a result.
     */
    fun loadToken(callback: (String) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TokenLoadListener(callback))
    }

    fun storeToken(token: String) {
        preferences.edit().putString(TOKEN_KEY, token).apply()
    }

    fun getStoredToken(): String? {
        return preferences.getString(TOKEN_KEY, null)
    }

    /**
     * Afterwards getStoredToken returns null, so the next sync sends the token again.
     */
    fun clearToken() {
        preferences.edit().remove(TOKEN_KEY).apply()
    }
}
