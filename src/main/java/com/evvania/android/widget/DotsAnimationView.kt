/*
 * Fades three dots in and out in a staggered loop to show ongoing activity. startAnimation builds
 * one infinite alpha animator per dot and keeps them in a list. stopAnimation cancels that list
 * and clears the dots' view animations. Either method can be called repeatedly and in any order.
 */
package com.evvania.android.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.ViewDotsAnimationBinding
import com.evvania.android.util.ViewUtils

/**
 * Simple 3 dots animation
 */
class DotsAnimationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewDotsAnimationBinding

    /**
     * Holds the running animators so that a later start or stop can cancel them; the list is empty
     * until startAnimation runs.
     */
    private val animators = mutableListOf<ObjectAnimator>()

    init {
        orientation = HORIZONTAL
        binding = ViewDotsAnimationBinding.inflate(LayoutInflater.from(context), this)
    }

    fun startAnimation() {
        // Cancelling and clearing first keeps repeated calls from stacking a second set of
        // animators on the same dots.
        animators.forEach { it.cancel() }
        animators.clear()
        animators += ObjectAnimator.ofFloat(binding.dot1TextView, LinearLayout.ALPHA, 0.8F, 0.2F).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 600
            start()
        }

        animators += ObjectAnimator.ofFloat(binding.dot2TextView, LinearLayout.ALPHA, 0.8F, 0.2F).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            // Each pass fades from 0.8 to 0.2 over 600 ms and then back, so delays of 0, 300 and
            // 500 ms put the dots out of step and the fade seems to travel from left to right.
            startDelay = 300
            duration = 600
            start()
        }

        animators += ObjectAnimator.ofFloat(binding.dot3TextView, LinearLayout.ALPHA, 0.8F, 0.2F).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            startDelay = 500
            duration = 600
            start()
        }
    }

    fun stopAnimation() {
        animators.forEach { it.cancel() }
        animators.clear()
        ViewUtils.clearAnimationForView(binding.dot1TextView)
        ViewUtils.clearAnimationForView(binding.dot2TextView)
        ViewUtils.clearAnimationForView(binding.dot3TextView)
    }
}
