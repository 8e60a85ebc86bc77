/*
 * A frame layout that inflates its own feedback layout and runs a caller-supplied action when the
 * feedback button is tapped.
 */
package com.evvania.android.ui.hub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evvania.android.databinding.WidgetIdeasHubBinding

class IdeasHubWidget constructor(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child without an
     * addView call.
     */
    private var binding: WidgetIdeasHubBinding = WidgetIdeasHubBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    fun configure(action: () -> Unit) {
        binding.feedbackButton.setOnClickListener {
            action()
        }
    }
}
