package com.pritevan.feature.solteren.model

/**
 * Unbinds this device from the contact with primaryKey (logout).
 */
data class SolteRenRequest(val message: String, val primaryKey: String?)
