package com.evvania.android.widget.sizeguide

/**
 * Receives the bra and cup sizes saved from the calculator.
 */
interface SizeGuideCalculatorWidgetListener {
    fun onSaveSizes(sizes: Map<String, String>)
}
