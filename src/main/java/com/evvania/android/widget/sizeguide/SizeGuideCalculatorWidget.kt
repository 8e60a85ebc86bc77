/*
 * Lets the user pick a band and a bust size, and shows the bra and bralette sizes computed from
 * them. SizeGuideCalculator owns the rules and size lists. The widget passes each drop-down pick
 * to it, and the calculator calls back to refresh the bust options or show results. The submit
 * button sends the latest bra and cup sizes to the listener. Until the calculator has reported
 * results, this code attaches no click handler to it.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetSizeGuideCalculatorBinding
import com.evvania.android.util.sizeguide.SizeGuideCalculator
import com.evvania.android.util.sizeguide.SizeGuideCalculatorListener

class SizeGuideCalculatorWidget(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val binding: WidgetSizeGuideCalculatorBinding
    /**
     * Assigned in setupContent during init, before either drop-down can report a pick.
     */
    private lateinit var sizeGuideCalculator: SizeGuideCalculator
    var listener: SizeGuideCalculatorWidgetListener? = null

    init {
        binding = WidgetSizeGuideCalculatorBinding.inflate(LayoutInflater.from(context), this)
        setupContent()
    }

    private fun setupContent() {
        // Callbacks rebuild the bust drop-down, and its text resets to the first entry of the new
        // list.
        sizeGuideCalculator = SizeGuideCalculator(object : SizeGuideCalculatorListener {
            override fun updateBustSizes(bustSizes: List<String>) {
                setupBustSizes(bustSizes)
            }

            override fun displayResults(braSize: String, cupSize: String, braletteSize: String) {
                displaySizes(braSize, cupSize, braletteSize)
            }
        })

        setupBandSizes(sizeGuideCalculator.bandSizes)
        setupBustSizes(sizeGuideCalculator.bustSizes)
    }

    private fun setupBandSizes(list: List<String>) {
        binding.bandSizeCell.setTitle(resources.getString(R.string.band_size_title))
        binding.bandSizeCell.setDescription(resources.getString(R.string.band_size_description))
        binding.bandSizeCell.setHint(resources.getString(R.string.band_hint))
        binding.bandSizeCell.setImageUrl("https://www.shop.example/assets/images/sizeguide/band_retina.jpg")

        // position indexes the same list given to the adapter, so the picked string is passed on.
        binding.bandSizeCell.setupSizes(list) { _, _, position, _ ->
            sizeGuideCalculator.setBandSize(list[position])
        }
    }

    private fun setupBustSizes(list: List<String>) {
        binding.bustSizeCell.setTitle(context.getString(R.string.bust_size_title))
        binding.bustSizeCell.setDescription(resources.getString(R.string.bust_size_description))
        binding.bustSizeCell.setHint(resources.getString(R.string.bust_hint))
        binding.bustSizeCell.setImageUrl("https://www.shop.example/assets/images/sizeguide/bust_retina.jpg")

        binding.bustSizeCell.setupSizes(list) { _, _, position, _ ->
            sizeGuideCalculator.setBustSize(list[position])
        }
    }

    /**
     * Bra and cup are joined before formatting, so "34" and "B" display as "34B".
     */
    private fun displaySizes(braSize: String, cupSize: String, braletteSize: String?) {
        binding.braSizeTextView.text = context.getString(R.string.your_bra_size_is, braSize + cupSize)
        // An empty or null bralette size blanks the line instead of showing the sentence.
        binding.braletteSizeTextView.text = when {
            !braletteSize.isNullOrEmpty() -> context.getString(R.string.your_bralette_size_is, braletteSize)
            else -> ""
        }

        // Replaced on every result, so submitting sends the newest pair. The bralette size is not
        // included.
        binding.submitButton.setOnClickListener {
            listener?.onSaveSizes(mapOf(
                "bra_size" to braSize,
                "cup_size" to cupSize
            ))
        }
    }

    companion object
}
