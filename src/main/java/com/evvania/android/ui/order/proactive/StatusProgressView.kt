/*
 * Draws a horizontal progress bar with three labels above it. setHighlightColor stores a theme
 * attribute and tints the active bar with it. setTopLegend fills the start, middle and end labels.
 * setProgress takes a percentage and, after a one-millisecond delay, resizes the active bar to
 * that share of the background bar's width with an animated bounds change. It also bolds the label
 * for the stage reached. The highlight must be set before that delayed block runs, since label
 * styling reads the stored attribute then.
 */
package com.evvania.android.ui.order.proactive

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.evvania.android.R
import com.evvania.android.databinding.ViewStatusProgressBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils

class StatusProgressView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * This holds a theme attribute id, not a resolved color. It is resolved each time a label is
     * styled.
     */
    private var highlightColor: Int = 0
    private val binding = ViewStatusProgressBinding.inflate(LayoutInflater.from(context), this)

    fun setHighlightColor(@AttrRes color: Int) {
        highlightColor = color
        // The progress_green_bg drawable is tinted with the color resolved from the given
        // attribute.
        binding.progressActiveView.background = DrawableUtils.getTintedDrawable(context.getDrawable(R.drawable.progress_green_bg), ColorUtils.themeColor(context, color))
    }

    fun setTopLegend(start: String, progress: String, end: String) {
        binding.startTextView.text = start
        binding.middleTextView.text = progress
        binding.endTextView.text = end
    }

    fun setBottomLegend(bottomLegend: String) {}

    fun setProgress(progress: Int) {
        // Deferring the work lets the background bar's width be read after the view has had a
        // chance to be laid out.
        postDelayed({
            updatePositionForProgress(progress)
            updateLabelStylesForProgress(progress)
        }, 1)
    }

    private fun updatePositionForProgress(progress: Int) {
        // we need that for an animation of progress bar
        TransitionManager.beginDelayedTransition(this, TransitionSet().addTransition(ChangeBounds()))

        val params = binding.progressActiveView.layoutParams as RelativeLayout.LayoutParams
        // Integer math multiplies before dividing. For example, a 300 px background at progress 45
        // gives 13500 / 100 = 135 px. Nothing clamps progress, so values above 100 make the bar
        // wider than the background.
        params.width = binding.progressBgView.width * progress / 100
        binding.progressActiveView.layoutParams = params
    }

    private fun updateLabelStylesForProgress(progress: Int) {
        // Progress 0–49 bolds the start label, 50–99 the middle, and 100 or more the end. For
        // example, 75 highlights the middle label.
        if (progress < 50) {
            updateLabelWithStyle(binding.startTextView, highlightColor, Typeface.BOLD)
            updateLabelWithStyle(binding.middleTextView, android.R.attr.textColorSecondary, Typeface.NORMAL)
            updateLabelWithStyle(binding.endTextView, android.R.attr.textColorSecondary, Typeface.NORMAL)
        } else if (progress < 100) {
            updateLabelWithStyle(binding.startTextView, android.R.attr.textColorSecondary, Typeface.NORMAL)
            updateLabelWithStyle(binding.middleTextView, highlightColor, Typeface.BOLD)
            updateLabelWithStyle(binding.endTextView, android.R.attr.textColorSecondary, Typeface.NORMAL)
        } else {
            updateLabelWithStyle(binding.startTextView, android.R.attr.textColorSecondary, Typeface.NORMAL)
            updateLabelWithStyle(binding.middleTextView, android.R.attr.textColorSecondary, Typeface.NORMAL)
            updateLabelWithStyle(binding.endTextView, highlightColor, Typeface.BOLD)
        }
    }

    private fun updateLabelWithStyle(textView: TextView, @AttrRes color: Int, typeface: Int) {
        textView.setTextColor(ColorUtils.themeColor(context, color))
        // Passing the current typeface keeps the font family and changes only the style.
        textView.setTypeface(textView.typeface, typeface)
    }

    companion object {}
}
