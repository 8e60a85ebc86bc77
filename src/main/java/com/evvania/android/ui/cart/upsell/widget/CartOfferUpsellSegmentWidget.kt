/*
 * Shows one step of an upsell offer as a vertical label above a progress bar; the owning offer
 * widget creates one per step and calls configure once with that step's label, active flag and
 * progress values.
 */
package com.evvania.android.ui.cart.upsell.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.data.offer.UpsellOfferStep
import com.evvania.android.databinding.WidgetCartOfferUpsellSegmentBinding
import com.evvania.android.util.ColorUtils

class CartOfferUpsellSegmentWidget(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    private var binding = WidgetCartOfferUpsellSegmentBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(step: UpsellOfferStep) {
        binding.labelTextView.text = step.label

        // Active steps take the theme's offer colour and inactive ones the secondary text colour,
        // both resolved from theme attributes through ColorUtils.
        binding.labelTextView.setTextColor(
            ColorUtils.themeColor(
                context,
                if (step.isActive) R.attr.colorOffer else android.R.attr.textColorSecondary
            )
        )

        // Max is set before progress because ProgressBar clamps progress to the current max, so
        // with max 5 and progress 3 the order keeps 3 instead of cutting it to an older, smaller
        // max.
        binding.progressBar.max = step.maxProgress
        binding.progressBar.progress = step.currentProgress
    }
}
