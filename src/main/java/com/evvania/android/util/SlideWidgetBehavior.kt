package com.evvania.android.util

import android.view.View

/**
 * Slides a view down by its own height and then hides it. The translation is reset once it is
 * hidden, so making the view visible again shows it in place.
 */
object SlideWidgetBehavior {

    @JvmStatic
    fun slideDownView(view: View) {
        view.animate().translationY(view.height.toFloat()).withEndAction {
            view.visibility = View.GONE
            view.translationY = 0f
        }.start()
    }
}
