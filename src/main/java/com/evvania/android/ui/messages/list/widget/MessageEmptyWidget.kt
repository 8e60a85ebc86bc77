/*
 * Shows the empty state of the messages list from a MessagesViewModel.UiState.Empty. configure
 * must be called to fill in the title, subtitle and the allow-notifications button; the caller's
 * Listener receives button taps.
 */
package com.evvania.android.ui.messages.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetMessageEmptyBinding
import com.evvania.android.ui.messages.list.MessagesViewModel

class MessageEmptyWidget constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    fun interface Listener {
        fun onTapAllowNotifications()
    }

    /**
     * The layout is inflated straight into this LinearLayout as its parent, so its views become
     * this widget's children.
     */
    private val binding = WidgetMessageEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Each call replaces the click listener, so only the latest Listener receives taps.
     */
    fun configure(state: MessagesViewModel.UiState.Empty, listener: Listener) {
        // The title is parsed as HTML in legacy mode, but the subtitle is set as plain text.
        binding.titleTextView.text = HtmlCompat.fromHtml(state.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.subtitleTextView.text = state.subtitle
        binding.animationView.setFailureListener { }

        binding.allowNotificationsButton.isVisible = state.displayNotificationsButton
        binding.allowNotificationsButton.setOnClickListener {
            listener.onTapAllowNotifications()
        }
    }
}
