/*
 * Fills a vertical panel from a ReviewInsightsSummaryUIState: it shows or hides the header and
 * footer labels by their flags, sets the summary text, and adds one chip per derived keyword. Each
 * configure call makes the panel visible, then clears and rebuilds the chip group, so repeated
 * calls replace the chips rather than add to them. Tapping a chip hands its keyword to the
 * caller's action after a short delay.
 */
package com.evvania.android.ui.product.review.insights.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.reviews.ReviewInsightsKeyword
import com.evvania.android.databinding.WidgetReviewInsightsSummaryBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.google.android.material.chip.Chip

class ReviewInsightsSummaryWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetReviewInsightsSummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(uiState: ReviewInsightsSummaryUIState, action: (ReviewInsightsKeyword) -> Unit) {
        visibility = View.VISIBLE

        binding.apply {
            headerTextView.visibility = if (uiState.displayHeaderLabel) View.VISIBLE else View.GONE
            footerTextView.visibility = if (uiState.displayFooterLabel) View.VISIBLE else View.GONE
            summaryTextView.text = uiState.summary

            highlightsChipGroup.removeAllViews()
            // Single selection is turned on only when a keyword is already selected; with no
            // selection, the group allows several.
            highlightsChipGroup.isSingleSelection = uiState.selectedKeyword != null

            for (keyword in uiState.keywords) {
                val chip = LayoutInflater.from(context).inflate(R.layout.widget_chip, null) as Chip
                chip.isSelected = keyword == uiState.selectedKeyword
                // Only positive keywords get a check icon tinted with the theme's success color;
                // other chips have no icon.
                val icon = if (keyword.isPositive) {
                    context.getDrawable(R.drawable.ic_check_circle).let {
                        DrawableUtils.getTintedDrawable(it, ColorUtils.themeColor(context, R.attr.colorSuccess))
                    }
                } else null
                chip.chipIcon = icon
                chip.text = keyword.name
                chip.setOnClickListener {
                    // The action runs 200 ms after the tap and is posted on this widget, not on
                    // the chip.
                    postDelayed({
                        action(keyword)
                    }, 200)
                }

                highlightsChipGroup.addView(chip)
            }
        }
    }
}
