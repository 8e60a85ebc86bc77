/*
 * Holds a process-wide, in-memory list of item ids, created lazily through a holder object.
 * addItem skips ids already present, but updateItems copies the given list as it is, duplicates
 * included, and null clears it.
 */
package com.evvania.android.managers

class WishListManager private constructor() {
    private var amids = mutableListOf<String>()

    fun updateItems(amids: ArrayList<String>?) {
        this.amids.clear()
        this.amids.addAll(amids ?: listOf())
    }

    fun addItem(amid: String) {
        if (amids.contains(amid)) {
            return
        }
        amids.add(amid)
    }

    fun removeItem(amid: String) {
        amids.remove(amid)
    }

    fun hasItem(amid: String) = amids.contains(amid)

    fun clearItems() = amids.clear()

    private object HOLDER {
        val INSTANCE = WishListManager()
    }

    companion object {
        @JvmStatic
        val instance: WishListManager by lazy { HOLDER.INSTANCE }
    }
}
