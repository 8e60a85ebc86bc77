/*
 * Keeps a shared record of which inspiration items the user has liked and decides whether the
 * inspiration feed is available to a user. Liked IDs are loaded from default shared preferences
 * once, when the single instance is built. Each change rewrites the whole set. The swipe-hint flag
 * is held only in memory, so it is true again whenever a new instance is created.
 */
package com.evvania.android.managers.inspiration

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.evvania.android.data.UserModel
import com.evvania.android.util.FirebaseProvider

class InspirationManager private constructor(context: Context) {
    companion object {
        @Volatile
        private var cachedInstance: InspirationManager? = null

        @Synchronized
        fun getInstance(context: Context): InspirationManager {
            // The method is synchronized, so only one instance is ever built, using the context
            // from the first call.
            return cachedInstance ?: InspirationManager(context).also { cachedInstance = it }
        }
    }

    private var sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val likedItems: MutableList<String> = (sharedPreferences.getStringSet("likedItems", setOf()) ?: setOf()).toMutableList()
    private var displaySwipeHint: Boolean = true

    fun isActive(userModel: UserModel?): Boolean {
        userModel?.let {
            // The feature is off for a null user, when the remote feed URL is empty, or when the
            // user's segment is one of the two restricted ones.
            if (feedUrl().isEmpty()) return false
            val restrictedSegments = listOf("nonvip_recent", "nonvip_slow")
            return !restrictedSegments.contains(it.membershipSegment)
        }

        return false
    }

    fun itemIsLiked(itemId: String): Boolean = likedItems.contains(itemId)

    fun likeItem(itemId: String) {
        if (likedItems.contains(itemId)) return

        likedItems.add(itemId)
        // Stores a fresh set copied from the list. A repeated like returns early, so no duplicate
        // IDs are added.
        sharedPreferences.edit().putStringSet("likedItems", likedItems.toSet()).apply()
    }

    fun dislikeItem(itemId: String) {
        likedItems.remove(itemId)
        sharedPreferences.edit().putStringSet("likedItems", likedItems.toSet()).apply()
    }

    fun feedUrl(): String = FirebaseProvider.getInstance().inspirationFeedUrl

    fun displayHint(): Boolean = displaySwipeHint

    fun hideHint() {
        displaySwipeHint = false
    }
}
