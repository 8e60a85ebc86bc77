/*
 * Wraps a single call-to-action string that may be null.
 */
package com.evvania.android.data.cms

data class ElementCta(
    val value: String?
)
