package com.cordial.feature.notification

/**
 * Who shows push notifications: the SDK, or the app itself.
 */
enum class PushesConfiguration { SDK, APP }
