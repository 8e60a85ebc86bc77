/*
 * A card that either lists the user's preferred bra and dress sizes or prompts them to pick sizes.
 * setDetails drives everything. It first switches which labels are shown, depending on whether any
 * size is selected, and then fills both size labels. A null model changes nothing, so the card
 * keeps its inflated or previous content.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.UserModel
import com.evvania.android.util.TextFormatUtils
import com.google.android.material.card.MaterialCardView

class SizeGuideEditorView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_size_guide_editor, this)
    }

    fun setDetails(model: UserModel?) {
        model?.let {
            setupSizeContainer(it.hasSelectedAnySize())
            setupBraSize(it.braAndCupSize)
            setupDressSize(it.dressSize)
        }
    }

    private fun setupSizeContainer(hasUserSelectedAnySize: Boolean) {
        // The bra and dress labels are always shown or hidden together, and selectSizesLabel takes
        // the opposite state. The info text changes to match.
        if (hasUserSelectedAnySize) {
            findViewById<TextView>(R.id.infoLabel).setText(R.string.my_preferred_sizes)
            findViewById<TextView>(R.id.braSizesLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dressSizesLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.selectSizesLabel).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.infoLabel).setText(R.string.personalize_results)
            findViewById<TextView>(R.id.braSizesLabel).visibility = View.GONE
            findViewById<TextView>(R.id.dressSizesLabel).visibility = View.GONE
            findViewById<TextView>(R.id.selectSizesLabel).visibility = View.VISIBLE
        }
    }

    /**
     * The text is set even while the label is GONE, so it is current whenever the label is shown
     * again.
     */
    private fun setupBraSize(size: String) {
        findViewById<TextView>(R.id.braSizesLabel).text = TextFormatUtils.getSizeGuideFormattedLabel(
            context,
            context.getString(R.string.bra_size),
            size
        )
    }

    /**
     * The dress label uses the general size string as its caption, not a dress-specific one.
     */
    private fun setupDressSize(size: String) {
        findViewById<TextView>(R.id.dressSizesLabel).text = TextFormatUtils.getSizeGuideFormattedLabel(
            context,
            context.getString(R.string.size),
            size
        )
    }
}
