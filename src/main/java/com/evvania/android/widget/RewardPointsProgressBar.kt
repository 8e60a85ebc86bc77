/*
 * Shows progress along five bullets. A progress bar's right edge and a badge's left edge are both
 * constrained to the bullet for the current step. setCurrentStep starts a delayed auto transition
 * before changing those constraints, so the move is animated on the next layout. About 50 ms later
 * it recolors the bullets so that completed ones stand out. The constructor collects the bullet
 * views and shows step 0.
 */
package com.evvania.android.widget

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetRewardPointsProgressbarBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import kotlin.math.max

class RewardPointsProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: WidgetRewardPointsProgressbarBinding
    private var bulletViews: List<ImageView> = emptyList()

    init {
        binding = WidgetRewardPointsProgressbarBinding.inflate(LayoutInflater.from(context), this)

        // Must be filled before setCurrentStep(0) below, which indexes into this list.
        bulletViews = listOf(
            binding.bullet1View,
            binding.bullet2View,
            binding.bullet3View,
            binding.bullet4View,
            binding.bullet5View
        )

        setCurrentStep(0)
    }

    fun setCurrentStep(currentStep: Int) {
        TransitionManager.beginDelayedTransition(this, AutoTransition())
        // Step n anchors to the bullet at index n - 1, and steps 0 and 1 both anchor to the first
        // bullet. Valid steps are 0 to 5; a larger step indexes past the list.
        updateProgressViewConstraints(bulletViews[max(0, currentStep - 1)].id)
        updateBraDiscConstraints(bulletViews[max(0, currentStep - 1)].id)

        postDelayed({
            updateBulletsColor(currentStep)
        }, 50)
    }

    private fun updateBulletsColor(currentStep: Int) {
        // Bullets at an index below the step get colorControlNormal, and the rest get
        // colorDivider. For step 3, bullets one to three are highlighted and four and five are
        // not.
        repeat(bulletViews.size) { i ->
            bulletViews[i].setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    context.getDrawable(R.drawable.round_disc_grey),
                    ColorUtils.themeColor(context, if (i < currentStep) R.attr.colorControlNormal else R.attr.colorDivider)
                )
            )
        }
    }

    private fun updateBraDiscConstraints(viewId: Int) {
        val layoutParams = binding.braBadge.layoutParams as LayoutParams
        layoutParams.leftToLeft = viewId
        // Assigning the params back triggers a layout request, which the pending transition
        // animates.
        binding.braBadge.layoutParams = layoutParams
    }

    private fun updateProgressViewConstraints(viewId: Int) {
        val layoutParams = binding.progressView.layoutParams as LayoutParams
        layoutParams.rightToRight = viewId
        binding.progressView.layoutParams = layoutParams
        // The tinted bar background is rebuilt on every step change.
        binding.progressView.background = DrawableUtils.getTintedDrawable(
            context.getDrawable(R.drawable.bg_progress_bar),
            ColorUtils.themeColor(context, R.attr.colorPrimary)
        )
    }
}
