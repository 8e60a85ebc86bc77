/*
 * Callbacks through which SizeGuideCalculator pushes new bust options and computed sizes.
 */
package com.evvania.android.util.sizeguide

interface SizeGuideCalculatorListener {
    fun updateBustSizes(sizes: List<String>)
    fun displayResults(bandSize: String, bustSize: String, braletteSize: String)
}
