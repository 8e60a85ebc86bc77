/*
 * A cached inbox message content's id and its size in bytes.
 */
package com.cordial.feature.inboxmessage.fetchinboxmessagecontent.model

class InboxMessageContentMetadata(val mcID: String, val inboxMessageContentSize: Int)
