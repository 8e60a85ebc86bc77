package com.cordial.feature.contactlogout.model

/**
 * Unbinds this device from the contact with primaryKey (logout).
 */
data class ContactLogoutRequest(val message: String, val primaryKey: String?)
