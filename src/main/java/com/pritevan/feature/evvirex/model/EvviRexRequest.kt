package com.pritevan.feature.evvirex.model

/**
 * Binds this device's push token, and whether pushes are allowed, to a contact (primaryKey null:
 * the device alone).
 */
data class EvviRexRequest(val token: String?, val primaryKey: String?, val status: String)
