/*
 * Card that summarizes preferred sizes from one UI state object. configure switches the card
 * between a sizes mode and a prompt mode, then fills the bra and dress labels. Every call sets
 * each view, so calling it again fully refreshes the card.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetSizeGuideEditorBinding
import com.evvania.android.ui.catalog.showroom.ShowroomViewModel
import com.evvania.android.util.TextFormatUtils
import com.google.android.material.card.MaterialCardView

class SizeGuideEditorWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : MaterialCardView(context, attrs) {
    private val binding: WidgetSizeGuideEditorBinding =
        WidgetSizeGuideEditorBinding.inflate(LayoutInflater.from(context), this)

    fun configure(sizeInfo: ShowroomViewModel.HeaderUiState.SizeInfoUiState) {
        setupSizeContainer(sizeInfo.displaySizingInfo)
        setupBraSize(sizeInfo.braSize)
        setupDressSize(sizeInfo.dressSize)
    }

    /**
     * The two modes exclude each other: true shows both size labels and hides the select prompt,
     * false does the reverse, and the header text is swapped to match.
     */
    private fun setupSizeContainer(isDisplaySizingInfo: Boolean) {
        if (isDisplaySizingInfo) {
            binding.infoLabel.setText(R.string.my_preferred_sizes)
            binding.braSizesLabel.visibility = View.VISIBLE
            binding.dressSizesLabel.visibility = View.VISIBLE
            binding.selectSizesLabel.visibility = View.GONE
        } else {
            binding.infoLabel.setText(R.string.personalize_results)
            binding.braSizesLabel.visibility = View.GONE
            binding.dressSizesLabel.visibility = View.GONE
            binding.selectSizesLabel.visibility = View.VISIBLE
        }
    }

    /**
     * The text is set even when the label is hidden in prompt mode. Joining prefix and value is
     * left to TextFormatUtils.
     */
    private fun setupBraSize(braSize: String) {
        val prefix = context.getString(R.string.bra_size)
        binding.braSizesLabel.text = TextFormatUtils.getSizeGuideFormattedLabel(context, prefix, braSize)
    }

    /**
     * Same as the bra label but with the generic size prefix.
     */
    private fun setupDressSize(dressSize: String) {
        val prefix = context.getString(R.string.size)
        binding.dressSizesLabel.text = TextFormatUtils.getSizeGuideFormattedLabel(context, prefix, dressSize)
    }
}
