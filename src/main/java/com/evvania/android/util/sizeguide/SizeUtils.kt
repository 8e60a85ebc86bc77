/*
 * Stateless helpers that build a bra size string and look up bralette and dress sizes from tables.
 */
package com.evvania.android.util.sizeguide

object SizeUtils {
    /**
     * Same pairs as dressSizeMap in SizeGuideCalculatorKt.
     */
    private val dressSizeMatrix: Map<String, String> = mapOf(
            "0" to "XS",
            "2" to "S",
            "4" to "S",
            "6" to "M",
            "8" to "M",
            "10" to "L",
            "12" to "L,0X",
            "14" to "XL,0X",
            "16" to "1X",
            "18" to "1X,2X",
            "20" to "2X",
            "22" to "3X",
            "24" to "3X",
            "26" to "4X",
            "28" to "4X")

    /**
     * Keyed like braletteSizeMap but with fewer keys and some different values, for example
     * "30DDD" maps to "M" here and to "S" there.
     */
    private val braletteMap: Map<String, String> = mapOf(
            "30A" to "XS",
            "30B" to "XS",
            "30C" to "XS",
            "30D" to "S",
            "30DD" to "S",
            "30DDD" to "M",
            "32A" to "XS",
            "32B" to "S",
            "32C" to "S",
            "32D" to "M",
            "32DD" to "M",
            "32DDD" to "M",
            "34A" to "S",
            "34B" to "S",
            "34C" to "M",
            "34D" to "M",
            "34DD" to "L",
            "36A" to "M",
            "36C" to "L",
            "36D" to "0X",
            "36DD" to "0X",
            "36DDD" to "1X",
            "38DD" to "1X",
            "38DDD" to "1X",
            "38C" to "0X",
            "38D" to "0X",
            "38B" to "L",
            "40B" to "0X",
            "40C" to "1X",
            "40D" to "1X",
            "40DD" to "2X",
            "40DDD" to "2X",
            "40G" to "3X",
            "42C" to "2X",
            "42D" to "2X",
            "42DDD" to "3X",
            "42G" to "3X",
            "44DD" to "3X",
            "46DD" to "4X",
            "46DDD" to "4X"
    )

    /**
     * Concatenates band and cup, such as "34" and "C" giving "34C", the key format braletteMap
     * uses. A null or empty input on either side gives "".
     */
    @JvmStatic
    fun getBraSize(bandSize: String?, cupSize: String?) =
            if (bandSize.orEmpty().isNotEmpty() && cupSize.orEmpty().isNotEmpty()) {
                "$bandSize$cupSize"
            } else ""

    fun getBraletteSize(braSize: String?) = braletteMap[braSize]

    /**
     * Null or empty input gives "", an unlisted size gives null, and "14" gives "XL,0X".
     */
    @JvmStatic
    fun getDressSizeMeasure(dressSize: String?) = if (dressSize.orEmpty().isEmpty()) "" else dressSizeMatrix[dressSize]
}
