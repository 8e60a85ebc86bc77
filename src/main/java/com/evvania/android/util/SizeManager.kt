/*
 * Picks which option values of a product to preselect from the customer's stored sizes and shape
 * preferences. The companion function fills a Builder from the user and product, builds the
 * manager, and asks it for matches. Each option goes through a priority chain: first the product's
 * preselected primary or secondary size, then category rules, then dress size and bra size. Panty
 * options also get a best-scored shape. The bralette size is derived once at construction and used
 * only for bralette categories.
 */
package com.evvania.android.util

import android.text.TextUtils
import com.evvania.android.data.UserModel
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductOption.OptionValue
import com.evvania.android.util.sizeguide.SizeUtils

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class SizeManager private constructor(builder: Builder) {

    private val preselected_primary_size: String?
    private val preselected_secondary_size: String?
    private val category_name: String? //e.g. bralette
    private val bra_size: String?
    private val dress_size: String?
    private val panty_size: String?
    private val preferred_panty_shapes: Map<String, Int>
    /**
     * This stays null when no bra size is given, and then the bralette step finds nothing.
     */
    private var bralette_size: String? = null

    init {
        this.preselected_primary_size = builder.preselected_primary_size
        this.preselected_secondary_size = builder.preselected_secondary_size
        this.category_name = builder.category_name
        this.bra_size = builder.bra_size
        this.dress_size = builder.dress_size
        this.panty_size = builder.panty_size
        this.preferred_panty_shapes = builder.preferred_panty_shapes
        // This must run after bra_size is assigned, because it reads that value.
        generateBraletteSize(bra_size)
    }

    private fun generateBraletteSize(bra_size: String?) {
        if (!TextUtils.isEmpty(bra_size)) {
            bralette_size = SizeUtils.getBraletteSize(bra_size!!)
        }
    }

    /**
     * Matches are keyed by option type, so a later option with the same type replaces an earlier
     * one. The "Panty Shape" entry is set by the last panty option that has a shape match.
     */
    fun generateMatchesForOptions(options: List<ProductOption>): HashMap<String, String> {
        val matches = HashMap<String, String>()
        options.forEach {option ->
            val optionMatch = findMatchBasedOnPriority(option)
            if (!optionMatch.isNullOrEmpty()) {
                matches[option.type] = optionMatch!!
            }

            if (option.isPanty || option.isSwimwearPanty) {
                val shapeMatch = findMatchBasedOnPantyShape(option)
                if (shapeMatch.isNotEmpty()) {
                    matches["Panty Shape"] = shapeMatch
                }
            }
        }

        return matches
    }

    private fun findMatchBasedOnPriority(option: ProductOption): String? {
        // A preselected primary size applies only to primary options. If it matches no label, the
        // result is null and the category fallback is not tried.
        if (!preselected_primary_size.isNullOrEmpty() && option.isPrimary) {
            return findMatchBasedOnOptionValueLabel(preselected_primary_size, option.optionValues)
        } else if (!preselected_secondary_size.isNullOrEmpty() && option.isSecondary) {
            // A preselected secondary size is used only for secondary options, and only when there
            // is no primary preselection for this option.
            return findMatchForSecondaryOption(preselected_secondary_size!!, option.optionValues)
        } else {
            return findMatchBasedOnCategory(category_name, option)
        }
    }

    private fun findMatchBasedOnCategory(
        category_name: String?,
        option: ProductOption): String? {
        var match: String? = null
        // The check is a case-sensitive substring test on the category name.
        if (category_name?.contains("bralette") == true) {
            match = findBestMatch(bralette_size, option.optionValues)
        }

        if (option.isPanty || option.isSwimwearPanty) {
            if (!panty_size.isNullOrEmpty()) {
                // For panty options with a panty size, this result replaces any bralette match,
                // even when it finds nothing.
                match = findMatchBasedOnOptionValueSize(panty_size!!, option.optionValues)
            }
        }

        if (match.isNullOrEmpty()) {
            // This is a fallback, so with dress_size "M" and labels S, M and L, the result is "M".
            match = findBestMatch(dress_size, option.optionValues)
        }

        if (match.isNullOrEmpty()) {
            match = findBestMatch(bra_size, option.optionValues)
        }

        return match
    }

//========= Helper methods used in the matching logic =========//

    private fun findBestMatch(sizeOrLabel: String?,
                              options: List<OptionValue>): String? {
        // A comma-separated value is tried piece by piece in order, and the first piece that
        // matches a label wins. Pieces are compared exactly as split, so any spaces stay part of
        // them.
        return if (!sizeOrLabel.isNullOrEmpty()) {
            if (sizeOrLabel.contains(",")) {
                sizeOrLabel.split(",").let {labels ->
                    for (label in labels) {
                        val optionMatch = findMatchBasedOnOptionValueLabel(label, options)
                        if (!optionMatch.isNullOrEmpty()) {
                            return optionMatch
                        }
                    }
                }

                null
            }
            else findMatchBasedOnOptionValueLabel(sizeOrLabel, options)
        } else null
    }

    /**
     * The exact label is tried first. Otherwise the last whitespace-separated word is compared
     * with each value's size, and that value's label is returned. For example, "Hipster L" falls
     * back to matching size "L".
     */
    private fun findMatchForSecondaryOption(preselectedSecondarySize: String,
                                      optionValues: List<OptionValue>): String? {
        val matchByLabel = findMatchBasedOnOptionValueLabel(preselectedSecondarySize, optionValues)
        if (!StringUtils.isEmpty(matchByLabel)) {
            return matchByLabel
        }

        val bestMatchSize = sizeFrom(preselectedSecondarySize)
        if (StringUtils.isEmpty(bestMatchSize)) {
            return null
        }

        return optionValues.firstOrNull { it.size == bestMatchSize }?.label
    }

    private fun findMatchBasedOnOptionValueLabel(label: String?, options: List<OptionValue>): String? =
        options.firstOrNull { it.label == label }?.label

    private fun findMatchBasedOnOptionValueSize(size: String, options: List<OptionValue>): String? =
        options.firstOrNull { it.matchesSize(size) }?.size

    private fun sizeFrom(pantySize: String): String? {
        // The text is split on single whitespace characters, so trailing whitespace leaves an
        // empty last piece.
        pantySize.split("\\s".toRegex()).let {parts ->
            return if (parts.isNotEmpty()) parts[parts.size - 1]
            else null
        }
    }

    /**
     * @return the highest-scored preferred shape among the option's shapes, or an empty string
     */
    private fun findMatchBasedOnPantyShape(option: ProductOption): String {
        // Preferences whose shape is not offered are dropped, and the highest score wins. With
        // {"Thong":3, "Brief":5} and both shapes offered, the result is "Brief".
        val optionShapes = option.optionValues.map {it.shape}.toHashSet()
        return preferred_panty_shapes.filterKeys { optionShapes.contains(it) }
            .toList()
            .sortedByDescending { (_, shapeScore) -> shapeScore }
            .firstOrNull()?.first ?: ""
    }

//======== Builder Class =========//

    class Builder {

        /**
         * Setters are private, so each field is set only through the fluent methods below, which
         * return this builder.
         */
        var preselected_primary_size: String? = null
            private set

        var preselected_secondary_size: String? = null
            private set

        var category_name: String? = null
            private set

        var bra_size: String? = null
            private set

        var dress_size: String? = null
            private set

        var panty_size: String? = null
            private set

        /**
         * The default is empty, so no shape match is made unless preferences are supplied.
         */
        var preferred_panty_shapes = mapOf<String, Int>()
            private set

        fun preselectedPrimarySize(primary_size: String?) =
            apply {
                preselected_primary_size = primary_size
            }

        fun preselectedSecondarySize(secondary_size: String?) =
            apply {
                preselected_secondary_size = secondary_size
            }

        fun categoryName(category_name: String?) =
            apply {
                this.category_name = category_name
            }

        fun braSize(bra_size: String?) =
            apply {
                this.bra_size = bra_size
            }

        fun dressSize(dress_size: String?) =
            apply {
                this.dress_size = dress_size
            }

        fun pantySize(panty_size: String?) =
            apply {
                this.panty_size = panty_size
            }

        fun preferredPantyShapes(preferredPantyShapes: Map<String, Int>) =
            apply {
                this.preferred_panty_shapes = preferredPantyShapes
            }

        fun build() = SizeManager(this)
    }

    companion object {
        fun generateSizeMatches(user: UserModel?, preferredPantyShapes: Map<String, Int>, product: Product?): HashMap<String, String> {
            // If either the user or the product is null, an empty map is returned and no matching
            // is done.
            if (user != null && product != null) {
                val sizeManager = SizeManager.Builder()
                    .categoryName(product.category)
                    .preselectedPrimarySize(product.preselectedPrimarySize)
                    .preselectedSecondarySize(product.preselectedSecondarySize)
                    .braSize(user.braAndCupSize)
                    .dressSize(user.dressSize)
                    .pantySize(user.pantySize)
                    .preferredPantyShapes(preferredPantyShapes)
                    .build()

                return sizeManager.generateMatchesForOptions(product.options)
            }

            return HashMap()
        }
    }
}
