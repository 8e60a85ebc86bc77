package com.cordial.storage.db

/**
 * Told how a request ended: sent (or refused for good), or kept in the cache for a later try.
 */
interface OnRequestFromDBListener {
    fun onSuccess() {}

    fun onSystemError(error: String) {}
}
