package com.cordial.network.request

/**
 * One HTTP call to the SDK's server; jsonBody is null for a call without a body.
 */
class SDKRequest(
    val jsonBody: String?,
    val url: String,
    val httpMethod: String,
    val jwtToken: String? = null
)
