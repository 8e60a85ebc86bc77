/*
 * One dot of a page indicator. It stacks an active and an inactive image from its inflated layout
 * and switches between them by changing alpha and scale. activate fades the active image in at
 * full size and hides the inactive one. inactivate does the reverse and shrinks the active image
 * to half scale. Both methods either animate over 175 ms or jump straight to the end values when
 * skipAnimation is set.
 */
package com.evvania.android.widget.gallery

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import com.evvania.android.databinding.PageIndicatorMarkerBinding

class PageIndicatorMarker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: PageIndicatorMarkerBinding
    private var isActive = false

    init {
        binding = PageIndicatorMarkerBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setActiveMarkerColor(@ColorInt color: Int) {
        // The tint recolors whatever drawable the image view currently shows.
        ImageViewCompat.setImageTintList(binding.activeMarker, ColorStateList.valueOf(color))
    }

    fun setInactiveMarkerColor(@ColorInt color: Int) {
        ImageViewCompat.setImageTintList(binding.inactiveMarker, ColorStateList.valueOf(color))
    }

    fun setMarkerDrawables(@DrawableRes activeMarker: Int, @DrawableRes inactiveMarker: Int) {
        val res = resources
        binding.activeMarker.setImageDrawable(res.getDrawable(activeMarker))
        binding.inactiveMarker.setImageDrawable(res.getDrawable(inactiveMarker))
    }

    fun activate(skipAnimation: Boolean) {
        if (skipAnimation) {
            // Any running animation is cancelled first; otherwise it would keep changing alpha and
            // scale after the direct assignments.
            binding.activeMarker.animate().cancel()
            binding.activeMarker.alpha = 1f
            binding.activeMarker.scaleX = 1f
            binding.activeMarker.scaleY = 1f

            binding.inactiveMarker.animate().cancel()
            binding.inactiveMarker.alpha = 0f
        } else {
            // Both images animate together over 175 ms, so the fade-in and fade-out overlap as a
            // crossfade.
            binding.activeMarker.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(175).start()
            binding.inactiveMarker.animate().alpha(0f).setDuration(175).start()
        }

        // Records the state most recently requested, whether or not the animation has finished.
        isActive = true
    }

    fun inactivate(skipAnimation: Boolean) {
        if (skipAnimation) {
            binding.inactiveMarker.animate().cancel()
            binding.inactiveMarker.alpha = 1f

            binding.activeMarker.animate().cancel()
            binding.activeMarker.alpha = 0f
            // The hidden active image stays at half scale, so a later activate grows it from 0.5
            // to 1 while fading it in.
            binding.activeMarker.scaleX = 0.5f
            binding.activeMarker.scaleY = 0.5f
        } else {
            binding.inactiveMarker.animate().alpha(1f).setDuration(175).start()
            binding.activeMarker.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(175).start()
        }

        isActive = false
    }

    companion object
}
