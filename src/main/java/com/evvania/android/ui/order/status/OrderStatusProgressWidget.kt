/*
 * Renders an OrderStatusProgressUIState into an inflated layout with three icon-and-label steps
 * and a horizontal bar. configure always applies visibility. Only when there are exactly three
 * steps does it colour each step by its enabled flag and size the active bar as a fraction of the
 * background bar's width. Colours are resolved from theme attributes of the widget's context.
 */
package com.evvania.android.ui.order.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderStatusProgressBinding
import com.evvania.android.ui.order.status.OrderStatusProgressUIState.ProgressStepUIState
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils

class OrderStatusProgressWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly to the widget.
     */
    private val binding = WidgetOrderStatusProgressBinding.inflate(LayoutInflater.from(context), this)

    fun configure(uiState: OrderStatusProgressUIState) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE

        // Any other count, such as the empty list of a hidden or unrecognised status, leaves the
        // previously drawn steps and bar untouched.
        if (uiState.steps.size != 3) return

        configureProgressSteps(uiState.steps)
        configureProgressBar(uiState.progress)
    }

    private fun configureProgressSteps(steps: List<ProgressStepUIState>) {
        configureProgressStep(
                binding.progressStep1ContentLayout,
                binding.progressStep1ImageView,
                binding.progressStep1TextView,
                steps[0]
        )

        configureProgressStep(
                binding.progressStep2ContentLayout,
                binding.progressStep2ImageView,
                binding.progressStep2TextView,
                steps[1]
        )

        configureProgressStep(
                binding.progressStep3ContentLayout,
                binding.progressStep3ImageView,
                binding.progressStep3TextView,
                steps[2]
        )
    }

    private fun configureProgressStep(
            iconContainerView: View,
            iconImageView: ImageView,
            labelTextView: TextView,
            state: ProgressStepUIState
    ) {
        // Enabled steps get a disc tinted with colorOnSurface and an icon tinted with
        // colorSurface, an inverted look; disabled steps get a subtle disc with an icon tinted
        // with colorOnSurface.
        val iconContainerBgColor = if (state.isEnabled) R.attr.colorOnSurface else R.attr.colorBackgroundSubtle
        // The same grey disc drawable is re-tinted for each step.
        iconContainerView.background = DrawableUtils.getTintedDrawable(context.getDrawable(R.drawable.round_disc_grey), ColorUtils.themeColor(context, iconContainerBgColor))

        val iconColor = if (state.isEnabled) R.attr.colorSurface else R.attr.colorOnSurface
        iconImageView.setImageDrawable(DrawableUtils.getTintedDrawable(context.getDrawable(state.iconRes), ColorUtils.themeColor(context, iconColor)))

        labelTextView.text = state.label

        val textColor = if (state.isEnabled) R.attr.colorOnSurface else android.R.attr.textColorSecondary
        labelTextView.setTextColor(ColorUtils.themeColor(context, textColor))
    }

    private fun configureProgressBar(progress: Int) {
        // The resize is posted, so the background view's width is read later, once layout may have
        // measured it; read immediately, the width could still be 0.
        postDelayed({
            val params = binding.progressActiveView.layoutParams as RelativeLayout.LayoutParams
            // With integer arithmetic, a 600 px background at 50 percent gives 300 px, and at 0
            // percent the active bar gets zero width.
            params.width = (binding.progressBgView.width * progress) / 100
            binding.progressActiveView.layoutParams = params
        }, 1)
    }
}
