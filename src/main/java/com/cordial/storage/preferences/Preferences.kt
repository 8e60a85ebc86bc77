/*
 * Wraps one private SharedPreferences file. Each put and remove uses apply, which updates memory
 * at once and writes to disk in the background. Reads return the given default when a key is
 * absent, or null for strings.
 */
package com.cordial.storage.preferences

import android.content.Context

/**
 * The SDK's own shared preferences.
 */
class Preferences(context: Context) {
    private val preferences = context.getSharedPreferences("cordial_sdk", Context.MODE_PRIVATE)

    fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun put(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getLong(key: String, default: Long) = preferences.getLong(key, default)

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
