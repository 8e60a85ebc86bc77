/*
 * Holds an optional name used to track an element.
 */
package com.evvania.android.data.cms

data class ElementTracking(
    val name: String?
)
