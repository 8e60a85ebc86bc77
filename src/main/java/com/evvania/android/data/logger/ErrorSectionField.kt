/*
 * Pairs a field's text with a type tag; markdown() tags it "mrkdwn".
 */
package com.evvania.android.data.logger

data class ErrorSectionField(
    val type: String,
    val text: String
) {
    companion object {
        fun markdown(text: String) = ErrorSectionField(
            type = "mrkdwn",
            text = text
        )
    }
}
