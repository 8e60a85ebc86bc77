package com.cordial.feature.inboxmessage.getinboxmessages.model

import java.util.Date

/**
 * Filters the inbox list: timestamp keeps the messages sent at or after it.
 */
class InboxFilterParams(val timestamp: Date? = null)
