/*
 * Opt-in row showing a placement label next to a switch. configure applies a
 * NotificationOptinUIState and the action to run. The action fires only when the switch is turned
 * on.
 */
package com.evvania.android.ui.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetNotificationOptinBinding

class NotificationOptinWidget constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val binding = WidgetNotificationOptinBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Turning clipping off lets child views draw outside this layout's padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    fun configure(
        uiState: NotificationOptinUIState,
        action: () -> Unit,
    ) {
        // A display value of false hides the whole widget rather than only its contents.
        isVisible = uiState.display
        binding.titleTextView.text = uiState.getLabel()
        binding.animationView.setFailureListener { }

        // Turning the switch off calls nothing. Each configure call replaces the listener, so only
        // the latest action runs.
        binding.switchWidget.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) { action() }
        }
    }
}
