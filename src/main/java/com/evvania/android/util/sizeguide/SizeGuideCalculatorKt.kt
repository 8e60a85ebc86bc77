/*
 * Lookup tables for SizeGuideCalculator. bandSizeMap maps a measured band from 25 to 50 to a band
 * size. bustSizeMap maps the bust-minus-band difference, 3 to 11, to a cup letter. braletteSizeMap
 * is keyed by that band size followed by the cup letter, such as "36D". Combinations not listed,
 * such as "30G" or "46C", make the calculator report an empty bralette size. The key sets must
 * stay aligned, because the calculator builds its choices from the first two maps and concatenates
 * their values.
 */
@file:JvmName("SizeGuideCalculatorKt")

package com.evvania.android.util.sizeguide

/**
 * Band sizes indexes
 */
internal val bandSizeMap = mapOf(
        25 to 30,
        26 to 30,
        27 to 30,
        28 to 32,
        29 to 32,
        30 to 34,
        31 to 34,
        32 to 34,
        33 to 34,
        34 to 36,
        35 to 36,
        36 to 38,
        37 to 38,
        38 to 38,
        39 to 40,
        40 to 40,
        41 to 40,
        42 to 42,
        43 to 42,
        44 to 44,
        45 to 44,
        46 to 44,
        47 to 46,
        48 to 46,
        49 to 46,
        50 to 46
)

/**
 * Bust sizes indexes
 */
internal val bustSizeMap = mapOf(
        3 to "A",
        4 to "A",
        5 to "B",
        6 to "C",
        7 to "D",
        8 to "DD",
        9 to "DDD",
        10 to "G",
        11 to "H"
)

/**
 * Bralette sizes based on band size+bust size mapping
 */
internal val braletteSizeMap = mapOf(
        "30A" to "XS",
        "30B" to "XS",
        "30C" to "XS",
        "30D" to "S",
        "30DD" to "S",
        "30DDD" to "S",
        "32A" to "XS",
        "32B" to "S",
        "32C" to "S",
        "32D" to "S",
        "32DD" to "M",
        "32DDD" to "M",
        "34A" to "S",
        "34B" to "S",
        "34C" to "M",
        "34D" to "M",
        "34DD" to "L",
        "34DDD" to "L",
        "36A" to "M",
        "36B" to "L",
        "36C" to "L",
        "36D" to "XL",
        "36DD" to "XL",
        "36DDD" to "XL",
        "38A" to "L",
        "38B" to "XL",
        "38C" to "XL",
        "38D" to "1X",
        "38DD" to "1X",
        "38DDD" to "1X",
        "40B" to "1X",
        "40C" to "1X",
        "40D" to "1X",
        "40DD" to "2X",
        "40DDD" to "2X",
        "40G" to "3X",
        "42B" to "1X",
        "42C" to "2X",
        "42D" to "2X",
        "42DD" to "3X",
        "42DDD" to "3X",
        "42G" to "3X",
        "44B" to "2X",
        "44C" to "3X",
        "44D" to "3X",
        "44DD" to "3X",
        "44DDD" to "4X",
        "44G" to "4X",
        "46B" to "3X",
        "46D" to "4X",
        "46DD" to "4X",
        "46DDD" to "4X"
)

/**
 * Private to this file. The keys are even sizes 0 to 28, and some values hold two sizes separated
 * by a comma, such as "12" to "L,0X".
 */
private val dressSizeMap  = mapOf(
        "0"  to "XS",
        "2"  to "S",
        "4"  to "S",
        "6"  to "M",
        "8"  to "M",
        "10" to "L",
        "12" to "L,0X",
        "14" to "XL,0X",
        "16" to "1X",
        "18" to "1X,2X",
        "20" to "2X",
        "22" to "3X",
        "24" to "3X",
        "26" to "4X",
        "28" to "4X"
)
