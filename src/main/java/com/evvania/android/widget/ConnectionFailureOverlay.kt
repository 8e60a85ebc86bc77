/*
 * Full overlay shown when a connection fails; it fades in and out over 400 ms and switches its
 * visibility around each fade.
 */
package com.evvania.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvania.android.R

class ConnectionFailureOverlay(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // Because the overlay is clickable, it consumes taps, so the views underneath do not
        // receive them while it is shown.
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.view_connection_failure_overlay, this)
        // Raised by the spacing_md dimension so it draws above sibling views with lower elevation.
        elevation = context.resources.getDimensionPixelSize(R.dimen.spacing_md).toFloat()
    }

    fun show() {
        animate().alpha(1f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The overlay becomes visible when the fade starts so the fade-in can be seen;
                // hide, by contrast, waits for the end of its fade before going GONE.
                visibility = VISIBLE
            }
        })
    }

    fun hide() {
        animate().alpha(0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = GONE
            }
        })
    }

}
