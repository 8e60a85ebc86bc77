/*
 * Turns a chosen band measurement and bust measurement into a band size, cup letter and bralette
 * size using the lookup tables in SizeGuideCalculatorKt. Each new result is pushed to the
 * listener. Choosing a band rebuilds the bust choices and resets the bust to the first of them.
 */
package com.evvania.android.util.sizeguide

/**
 * Calculates bra bandSize & cup size from an user body type characteristics
 */
class SizeGuideCalculator(private val listener: SizeGuideCalculatorListener) {

    /**
     * Holds the keys of bandSizeMap in insertion order, so "25" through "50".
     */
    val bandSizes = bandSizeMap.map { it.key.toString() }.toList()
    /**
     * Offsets each bustSizeMap key by the current band, so band 25 gives "28" through "36".
     */
    var bustSizes = bustSizeMap.map { (bandSizes.first().toInt() + it.key).toString() }.toList()
        private set

    private var bandSize = bandSizes.first()
    private var bustSize = bustSizes.first()

    /**
     * Runs during construction, so the listener receives displayResults before the constructor
     * returns.
     */
    init {
        calculateSizes(bandSize, bustSize)
    }

    fun setBandSize(value: String) {
        bandSize = value

        // Update list of bust sizes for the new band size
        bustSizes = bustSizeMap.map { (value.toInt() + it.key).toString() }.toList()
        // setBustSize fires displayResults before the listener learns of the new bust list.
        setBustSize(bustSizes.first())
        listener.updateBustSizes(bustSizes)
    }

    fun setBustSize(value: String) {
        bustSize = value
        calculateSizes(bandSize, bustSize)
    }

    private fun calculateSizes(bandSize: String, bustSize: String) {
        val bandSizeIndex = bandSize.toInt()
        // The difference is the bustSizeMap key. For band "30" and bust "35", the index is 30, so
        // the band is 34. The difference is 5, giving cup "B", and "34B" maps to "S".
        val bustSizeIndex = bustSize.toInt() - bandSizeIndex

        val calculatedBandSize = bandSizeMap[bandSizeIndex].toString()
        val calculatedBustSize = bustSizeMap[bustSizeIndex].toString()
        val bustSizeKey = "$calculatedBandSize$calculatedBustSize"
        val braletteSize = braletteSizeMap[bustSizeKey] ?: ""

        listener.displayResults(calculatedBandSize, calculatedBustSize, braletteSize)
    }
}
