/*
 * An app bar whose title and icon tint and whose background opacity follow a scroll offset given
 * by the caller. The init block inflates the layout, installs a ToolbarBgDrawable as background,
 * hides the debug item and builds two colour animators. They are never started; animateOffset
 * seeks them by setting their play time to the offset, and also sets the background alpha and,
 * outside night mode, the light status bar flag.
 */
package com.evvania.android.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAnimatedAppbarBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.util.ToolbarBgDrawable
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.nightModeEnabled
import com.google.android.material.appbar.AppBarLayout

@Suppress("DEPRECATION", "SpellCheckingInspection")
class AnimatedAppBarLayout(
        context: Context,
        attributeSet: AttributeSet?)
    : AppBarLayout(context, attributeSet) {

    private var binding: WidgetAnimatedAppbarBinding

    private lateinit var iconsValueAnimator: ValueAnimator
    private lateinit var titleValueAnimator: ValueAnimator

    init {
        binding = WidgetAnimatedAppbarBinding.inflate(LayoutInflater.from(context), this)

        background = ToolbarBgDrawable(context)

        // The debug item starts hidden; callers can reach it through debugMenuItem() to show it.
        binding.debugMenuItem.visibility = GONE

        setupValueAnimators()
    }

    private fun setupValueAnimators() {
        iconsValueAnimator = ValueAnimator.ofArgb(
                ContextCompat.getColor(context, android.R.color.white),
                ColorUtils.themeColor(context, R.attr.colorControlNormal))
        iconsValueAnimator.currentPlayTime = 0
        // With a 10 ms duration the play time equals the offset, so offset 5 gives the halfway
        // colour and any offset of 10 or more holds the end colour.
        iconsValueAnimator.duration = 10.toLong()
        iconsValueAnimator.addUpdateListener { valueAnimator ->
            binding.animateTitleTextView.setTextColor(valueAnimator.animatedValue as Int)
            binding.searchMenuItem.setColorFilter(valueAnimator.animatedValue as Int)
            binding.notificationsMenuItem.setColorFilter(valueAnimator.animatedValue as Int)
            binding.debugMenuItem.setColorFilter(valueAnimator.animatedValue as Int)
        }

        // Both animators' listeners write the title colour, so the title ends up with whichever
        // one animateOffset seeks last.
        titleValueAnimator = ValueAnimator.ofArgb(
                ContextCompat.getColor(context, android.R.color.white),
                ColorUtils.themeColor(context, R.attr.colorPrimary))
        titleValueAnimator.currentPlayTime = 0
        titleValueAnimator.duration = 10.toLong()
        titleValueAnimator.addUpdateListener { valueAnimator -> binding.animateTitleTextView.setTextColor(valueAnimator.animatedValue as Int) }
    }

    fun animateOffset(offset: Int) {
        iconsValueAnimator.currentPlayTime = offset.toLong()
        // Seeking the title animator after the icons one makes the title settle on the white to
        // colorPrimary blend, not the colorControlNormal one.
        titleValueAnimator.currentPlayTime = offset.toLong()
        // The cast only holds because init set this background; assigning a different background
        // elsewhere would make this throw.
        val drawable = background as ToolbarBgDrawable
        // The alpha climbs 30 per unit of offset: offset 4 gives 120, offset 9 gives 270, clamped
        // to 255, and negative offsets give 0.
        drawable.alpha = Math.min(255, Math.max(0, 30 * offset))

        // leave the status bar untouched while in night mode
        if (nightModeEnabled(context)) {
            return
        }

        // Offsets above 10 are past the end of both colour ramps, so the status bar switches to
        // light mode only once the bar has fully changed colour.
        if (offset > 10) {
            ViewUtils.setLightStatusBar(this)
        } else {
            ViewUtils.clearLightStatusBar(this)
        }
    }

    fun setTitle(title: String?) {
        if (title != null) {
            binding.animateTitleTextView.text = TextFormatUtils.getSpannableTitle(title)
        }
    }

    fun adjustTopInset(topInset: Int) {
        val params = binding.topInsetView.layoutParams
        params.height = topInset
    }

    fun searchMenuItem(): ImageView {
        return binding.searchMenuItem
    }

    fun notificationsMenuItem(): NotificationMenuItemWidget {
        return binding.notificationsMenuItem
    }

    fun debugMenuItem(): ImageView {
        return binding.debugMenuItem
    }
}
