package com.cordial.feature.upsertcontact.model

/**
 * Given with set-contact requests read from the cache; told how their send ended.
 */
interface OnSetContactRequestFromDBListener {
    fun onSuccess() {}

    fun onSystemError(error: String) {}
}
