/*
 * Tracks which items are selected and enabled for one product option split into sections, such as
 * band and cup. An item is enabled only when its option codes are in stock. Each pick also filters
 * the other section to the combinations that remain valid. Items are changed in place, and after
 * each selectItem call the listener gets every section and, once each section has a checked item,
 * the matching OptionValue.
 */
package com.evvania.android.ui.product.details.widget.options

import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductOption.OptionValue
import com.evvania.android.data.catalog.product.options.ItemValue
import com.evvania.android.data.catalog.product.options.ProductOptionMapper
import com.evvania.android.data.catalog.product.options.Section

class ProductOptionViewModel(private val option: ProductOption) {

    interface Listener {
        fun onSectionItemsUpdated(sections: List<Section>)
        fun onOptionSelected(option: ProductOption, value: OptionValue)
    }

    val sections: List<Section> = ProductOptionMapper.buildSections(option)

    /**
     * Maps each option value code to whether it is in stock; a code missing from this map counts
     * as out of stock below.
     */
    private val stockInfo = option.optionValues.associate { it.code to it.inStock() }

    var listener: Listener? = null

    /**
     * Runs before any listener can be attached, so these selections trigger no callbacks.
     */
    init {
        updateStockInfo()
        preselectItemIfSectionHasASingleItem()
    }

    /**
     * The effect comes from onEach setting isEnabled on the section's own items: an item is
     * enabled if any of its codes is in stock, e.g. codes [A, B] with only B in stock.
     */
    private fun updateStockInfo() {
        sections.forEach { section ->
            section.copy(items = section.items.onEach { itemValue ->
                itemValue.isEnabled = itemValue.optionCodes.any { stockInfo[it]  ?: false }
            })
        }
    }

    /**
     * Auto-selects when only one real choice is left: a single enabled item, or two items with
     * exactly one enabled, e.g. [S disabled, M enabled] selects M.
     */
    private fun preselectItemIfSectionHasASingleItem() {
        sections.forEach { section ->
            val sectionItems = section.items

            if (sectionItems.size == 1 && sectionItems.first().isEnabled) {
                selectItem(sectionItems.first())
            }

            if (sectionItems.size == 2) {
                val enabledItemsCount = sectionItems.count { it.isEnabled }
                if (enabledItemsCount == 1) {
                    selectItem(sectionItems.first { it.isEnabled })
                }
            }
        }
    }

    fun sectionsRequiringValidation(): List<Section> {
        return sections.filter { section -> section.items.none { it.isChecked } }
    }

    /**
     * Checks the item by label and unchecks the rest of its section. Throws NoSuchElementException
     * if no section contains the item.
     */
    fun selectItem(selectedItemValue: ItemValue) {
        val section = sections.first { it.items.contains(selectedItemValue) }

        section.copy(items = section.items.onEach { sectionItem ->
            sectionItem.isChecked = sectionItem.label == selectedItemValue.label
        })

        val otherSection = sections.firstOrNull { it != section } ?: run {
            notifyListener()
            return
        }

        // An item stays enabled only if it shares a code with the selection and every shared code
        // is in stock. E.g. band {A, B}, cup item {B, C} and B out of stock give a disabled cup
        // item. Checked items that become disabled are unchecked.
        otherSection.copy(items = otherSection.items.onEach { itemValue ->
            val commonCodes = itemValue.optionCodes.intersect(selectedItemValue.optionCodes.toSet())
            val enabled = commonCodes.isNotEmpty() && commonCodes.all { code -> stockInfo[code] ?: false }
            itemValue.isEnabled = enabled

            if (itemValue.isChecked && !itemValue.isEnabled) {
                itemValue.isChecked = false
            }
        })


        notifyListener()
    }

    private fun notifyListener() {
        listener?.onSectionItemsUpdated(sections)

        selectedOptionValue()?.let {
            listener?.onOptionSelected(option, it)
        }
    }

    /**
     * Returns null at the first section with nothing checked. Otherwise the first code shared by
     * the checked items of the first and last sections picks the value; with one section both are
     * the same item.
     */
    fun selectedOptionValue(): OptionValue? {
        sectionsRequiringValidation().forEach {
            return null
        }

        val firstItem = sections.first().items.first { it.isChecked }
        val lastItem = sections.last().items.first { it.isChecked }

        val optionCode = firstItem.optionCodes.intersect(lastItem.optionCodes.toSet()).first()
        return option.optionValues.first { it.code == optionCode }
    }

    /**
     * Labels are matched against the lowercased input; section counts other than 1 or 2 select
     * nothing. Lone choices are re-checked afterwards because the selections may have disabled
     * items.
     */
    fun preselectSize(size: String) {
        val selectedSize = size.lowercase()

        when(sections.size) {
            1 -> {
                val foundSize = sections.first().items.firstOrNull { it.label == selectedSize && it.isEnabled } ?: return
                selectItem(foundSize)
            }
            2 -> {
                if (ProductOptionMapper.canSplitSizeInBandAndCup(selectedSize)) {
                    prefillBandAndCupSize(selectedSize)
                } else {
                    prefillPantySize(selectedSize)
                }
            }
        }

        preselectItemIfSectionHasASingleItem()
    }

    fun preselectPantyShape(shape: String) {
        val selectedShape = shape.lowercase()

        sections.forEach { section ->
            section.items.firstOrNull { it.label == selectedShape && it.isEnabled }?.let { item ->
                selectItem(item)
            }
        }
    }

    /**
     * Selects nothing unless both parts parse, both items are enabled and their first shared code
     * is in stock. Band goes first so the cup section is filtered against it.
     */
    private fun prefillBandAndCupSize(size: String) {
        val band = ProductOptionMapper.bandSize(size) ?: return
        val cup = ProductOptionMapper.cupSize(size) ?: return

        val bandItem = sections.first().items.firstOrNull { it.label == band && it.isEnabled } ?: return
        val cupItem = sections.last().items.firstOrNull { it.label == cup && it.isEnabled } ?: return

        val commonCodes = bandItem.optionCodes.intersect(cupItem.optionCodes).firstOrNull() ?: return

        if (stockInfo[commonCodes] != true) return // OOS

        selectItem(bandItem)
        selectItem(cupItem)
    }

    private fun prefillPantySize(size: String) {
        sections.forEach { section ->
            section.items.firstOrNull { it.label == size && it.isEnabled }?.let { item ->
                selectItem(item)
            }
        }
    }
}
