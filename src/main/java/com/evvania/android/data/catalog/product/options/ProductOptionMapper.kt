/*
 * Turns a product option into labelled sections of selectable entries. The companion entry point
 * builds a one-shot mapper per option, which picks a layout. Bra sizes such as "34b" split into
 * band and cup sections, and panty variants split into shape and size sections. Anything else
 * becomes one section with one entry per value. Each entry carries the codes of every option value
 * it stands for, and the companion helpers apply the same band and cup parsing to a single size
 * string.
 */
package com.evvania.android.data.catalog.product.options

import androidx.annotation.DrawableRes
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductOption
import java.util.Locale

class ProductOptionMapper private constructor(private val option: ProductOption) {

    /**
     * The band-and-cup test runs first, so an option whose values all match it never reaches the
     * panty check.
     */
    private fun buildSections(): List<Section> {
        return when {
            option.canBeSplitInBandAndCup() -> option.bandAndCupSections()
            option.canBeSplitInPantyShapeAndSize() -> option.pantyShapeAndSizeSections()
            else -> defaultSectionList(option)
        }
    }

    /**
     * True only when every value fully matches, e.g. "34b" or "40ddd"; "34" alone or uppercase
     * letters fail. all() is true on an empty list, so an option with no values takes this branch.
     */
    private fun ProductOption.canBeSplitInBandAndCup() = optionValues.all {
        it.value.matches(bandAndCupRegex)
    }

    /**
     * Primary options are excluded even when every shape is known.
     */
    private fun ProductOption.canBeSplitInPantyShapeAndSize() =
        optionValues.all { pantyShapes.contains(it.shape.lowercase(Locale.US)) }
                && !isPrimary

    private fun ProductOption.bandAndCupSections(): List<Section> {
        // Groups by band digits, so "34b" and "34c" merge into one "34" entry holding both codes,
        // in first-seen order.
        val bandSectionItems = optionValues.groupBy {
            bandValueRegex.find(it.value)?.groupValues?.last().orEmpty()
        }.map { entry -> ItemValue(entry.key, optionCodes = entry.value.map { it.code }) }

        val bandSection = Section("Band Size", bandSectionItems)

        // Cup letters are sorted as strings, so "b", "dd", "d" come out as "b", "d", "dd".
        val cupSectionItems = optionValues.groupBy {
            cupValueRegex.find(it.value)?.groupValues?.last().orEmpty()
        }.toSortedMap().map { entry ->
            ItemValue(entry.key, optionCodes = entry.value.map { it.code })
        }
        val cupSection = Section("Cup Size", cupSectionItems)

        return listOf(bandSection, cupSection)
    }

    private fun ProductOption.pantyShapeAndSizeSections(): List<Section> {
        val shapeSectionItems = optionValues.groupBy {
            it.shape.lowercase()
        }.map { entry ->
            ItemValue(
                entry.key,
                iconRes = pantyShapesIcons[entry.key],
                optionCodes = entry.value.map { it.code }
            )
        }
        val shapeSections = Section("Panty Shape", shapeSectionItems)

        // Sizes merge across shapes, so one size entry lists codes for every shape offering it.
        val sizeSectionItems = optionValues.groupBy { it.size.lowercase() }
            .map { entry -> ItemValue(entry.key, optionCodes = entry.value.map { it.code }) }
        val sizeSections = Section("Panty Size", sizeSectionItems)

        return listOf(shapeSections, sizeSections)
    }

    /**
     * Gift cards get a fixed heading and currency-flagged labels.
     */
    private fun defaultSectionList(option: ProductOption, @DrawableRes iconRes: Int? = null) =
        listOf(
            Section(
                if (option.isGiftCard) "eGift Card Amount" else option.label,
                option.optionValues.map {
                    ItemValue(
                        it.value,
                        iconRes = iconRes,
                        optionCodes = listOf(it.code),
                        addCurrencyToLabel = option.isGiftCard
                    )
                },
            )
        )

    companion object {
        fun buildSections(option: ProductOption) = ProductOptionMapper(option).buildSections()

        fun canSplitSizeInBandAndCup(size: String) = size.isNotEmpty() && size.matches(bandAndCupRegex)

        // Returns the band digits, e.g. "36" for "36c", or null when nothing matches.
        fun bandSize(braSize: String) = bandValueRegex.find(braSize)?.groupValues?.last()

        fun cupSize(braSize: String) = cupValueRegex.find(braSize)?.groupValues?.last()
    }
}

val bandSizes = listOf("30", "32", "34", "36", "38", "40", "42", "44", "46", "48")
/**
 * Expands to an even band from 30 to 48 followed by lowercase cup letters.
 */
val bandAndCupRegex = Regex("(${bandSizes.joinToString("|")})[a-z]+")
val bandValueRegex = Regex("(${bandSizes.joinToString("|")})[a-z]+")
/**
 * The band group is non-capturing, so the last group holds only the cup letters.
 */
val cupValueRegex = Regex("(?:${bandSizes.joinToString("|")})([a-z]+)")

val pantyShapes = listOf(
    "bikini",
    "thong",
    "cheeky",
    "cheeky thong",
    "hipster",
    "high waisted",
    "high cut",
    "shortie",
    "midi brief",
    "g-string",
    "crotchless",
    "brazilian",
    "tanga",
)

val pantyShapesIcons = mapOf(
    "bikini" to R.drawable.ic_panty_type_bikini,
    "thong" to R.drawable.ic_panty_type_thong,
    "cheeky" to R.drawable.ic_panty_type_cheeky,
    "cheeky thong" to R.drawable.ic_panty_type_cheeky_thong,
    "hipster" to R.drawable.ic_panty_type_hipster,
    "high waisted" to R.drawable.ic_panty_type_high_waisted,
    "high cut" to R.drawable.ic_panty_type_high_cut,
    "shortie" to R.drawable.ic_panty_type_shortie,
    "midi brief" to R.drawable.ic_panty_type_midi_brief,
    "crotchless" to R.drawable.ic_panty_type_crotchless,
    "brazilian" to R.drawable.ic_panty_type_brazilian,
    "g-string" to R.drawable.ic_panty_type_g_string,
    "tanga" to R.drawable.ic_panty_type_tanga,
)
