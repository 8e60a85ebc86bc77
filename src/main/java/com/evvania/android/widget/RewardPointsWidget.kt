/*
 * Wraps the reward progress bar with a status line beneath it, stacked vertically. setRewardStep
 * caps the step at 5 and passes it to the bar. It also picks a status message for the same step.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetRewardPointsBinding
import kotlin.math.min

class RewardPointsWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: WidgetRewardPointsBinding

    init {
        binding = WidgetRewardPointsBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    fun setRewardStep(step: Int) {
        // Steps above 5 are capped at 5. Nothing here raises values below 0.
        val currentStep = min(step, 5)
        binding.rewardPointsProgressBar.setCurrentStep(currentStep)
        binding.statusTextView.text = getStatusLabelForCurrentStep(currentStep)
    }

    private fun getStatusLabelForCurrentStep(currentStep: Int): String {
        return when (currentStep) {
            // Step 4 and step 5 have their own messages. Any other step shows how many sets
            // remain: for step 2, that is 5 - 2 = 3.
            4 -> context.getString(R.string.one_set_away_from_a_free_set)
            5 -> context.getString(R.string.free_set_earned)
            else -> context.getString(R.string.few_sets_away_from_a_free_set, 5 - currentStep)
        }
    }
}
