/*
 * Paints the view background as a vertical gradient taken from an image palette and cross-fades to
 * it from the previous gradient. The background is a two-layer TransitionDrawable.
 * generateBackground puts the new gradient in layer 1 and fades to it, then copies it into layer 0
 * so that the next call fades from what is already on screen.
 */
package com.evvania.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.palette.graphics.Palette
import com.evvania.android.R
import com.evvania.android.util.ColorUtils

class GradientImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Both layers start with the same black-to-offer gradient, so the first transition fades from
     * that default.
     */
    private val drawables = listOf(
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.BLACK, ColorUtils.themeColor(context, R.attr.colorOffer))),
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.BLACK, ColorUtils.themeColor(context, R.attr.colorOffer)))
    )

    init {
        background = TransitionDrawable(drawables.toTypedArray())
    }

    fun generateBackground(palette: Palette?) {
        if (palette == null) return

        var colors = intArrayOf(palette.getLightMutedColor(0), palette.getMutedColor(0), palette.getDarkMutedColor(0))
        val vibrantColors = intArrayOf(palette.getLightVibrantColor(0), palette.getVibrantColor(0), palette.getDarkVibrantColor(0))

        // fall back to the vibrant colors only when no muted color is available
        if (colors.all { it == 0 }) {
            colors = vibrantColors
        }

        // The palette getters return the given default 0 for a missing swatch, so zeros are
        // dropped. For example, muted colors of 0, X, 0 leave only one color, which triggers the
        // two-color default below.
        colors = colors.filter { it != 0 }.toIntArray()

        if (colors.size < 2) {
            colors = intArrayOf(Color.BLACK, ColorUtils.themeColor(context, R.attr.colorOffer))
        }

        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        val transitionDrawable = background as TransitionDrawable
        transitionDrawable.setDrawable(1, gradientDrawable)
        transitionDrawable.startTransition(500)

        // The view animator changes no property here. Its end callback fires after 700 ms, once
        // the 500 ms fade is over, and copies the gradient into layer 0.
        animate().setDuration(700).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val transitionDrawable = background as TransitionDrawable
                transitionDrawable.setDrawable(0, gradientDrawable)
            }
        }).start()
    }
}
