package com.cordial.feature.upsertcontact.model

/**
 * Binds this device's push token, and whether pushes are allowed, to a contact (primaryKey null:
 * the device alone).
 */
data class UpsertContactRequest(val token: String?, val primaryKey: String?, val status: String)
