package com.cordial.feature.inappmessage.model

/**
 * An in-app message to show: its HTML and the card's margins, in percent of the screen.
 */
class InAppMessageData(val mcID: String, val html: String, val margin: InAppMessageMargin)

class InAppMessageMargin(val start: Int, val end: Int, val top: Int, val bottom: Int)
