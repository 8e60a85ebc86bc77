/*
 * Holds whether the opt-in prompt is shown and where it is placed. Only the placement's label is
 * exposed.
 */
package com.evvania.android.ui.notification

data class NotificationOptinUIState(
    val display: Boolean,
    private val placement: NotificationOptinPlacement
) {
    fun getLabel() = placement.label
}
