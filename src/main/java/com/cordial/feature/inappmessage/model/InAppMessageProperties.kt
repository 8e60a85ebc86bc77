package com.cordial.feature.inappmessage.model

/**
 * An in-app message the server lists for the contact: its id and when it was sent (millis).
 */
class InAppMessageProperties(val mcID: String, val sentAt: Long)
