/*
 * Selects and orders content blocks for the home page and for category listings. Home-page blocks
 * are matched to placements by placeholder names in their conditions. Single-slot placements keep
 * the last match, and multi-block placements are sorted by id. For categories, eligible blocks are
 * inserted into the item list at their configured positions. Segment filtering is a separate step
 * that keeps blocks whose audience rules match the customer's segments.
 */
package com.evvania.android.util

import com.evvania.android.data.blocks.Block
import com.evvania.android.data.catalog.category.ItemWrapper
import com.evvania.android.data.catalog.category.ItemWrapper.Companion.block
import kotlin.math.max

class BlocksUtils {
    companion object {
        fun getBlocksFilteredBySegments(blocks: List<Block>, customerSegments: List<String>): List<Block> {
            val filteredBlocks = mutableListOf<Block>()

            // Each entry of segments is a group. A block is kept only if the customer shares a
            // value with every included group and with no excluded group. For example, with
            // segments [{A,B},{C}], customer [A,C] passes and customer [A] fails on {C}. A null or
            // empty list imposes no rule.
            blocks.forEach { block ->

                val hasIncludeSegments = block.segments.isNullOrEmpty() ||
                        block.segments.all { segments -> customerSegments.intersect(segments.values).isNotEmpty() }

                val hasExcludedSegments = block.excludedSegments.isNullOrEmpty() ||
                        block.excludedSegments.none { segments -> customerSegments.intersect(segments.values).isNotEmpty() }

                if (hasIncludeSegments && hasExcludedSegments) {
                    filteredBlocks.add(block)
                }
            }

            return filteredBlocks
        }

        fun getHomePageSortedBlocks(blocks: List<Block>): List<Block> {
            // Only home-page eligible blocks take part. A block matching several placeholders can
            // appear more than once in the result.
            val filteredBlocks = blocks.filter { it.isEligibleForHomePage }
            val sortedBlocks = mutableListOf<Block>()

            // Add the main hero block first
            getHomePageHeroBlock(filteredBlocks)?.let { sortedBlocks.add(it) }

            // Add the buttons block collection
            sortedBlocks.addAll(getHomePageButtonBlocks(filteredBlocks))

            // Add the offer block
            getHomePageOfferBlock(filteredBlocks)?.let { sortedBlocks.add(it) }

            // Add the special campaign blocks
            sortedBlocks.addAll(getHomePageSpecialCampaignBlocks(filteredBlocks))

            // Add the special campaign two block
            getHomePageSpecialCampaignTwoBlock(filteredBlocks)?.let { sortedBlocks.add(it) }

            return sortedBlocks
        }

        fun getHomePageSpecialCampaignBlocks(blocks: List<Block>): List<Block> {
            return filterHomePageBlocks(blocks, "hp-special-campaign-mobile")
                .sortedBy { it.id }
        }

        fun getHomePageSpecialCampaignTwoBlock(blocks: List<Block>): Block? {
            // When several blocks match a single-slot placeholder, the last one in input order is
            // used.
            return filterHomePageBlocks(blocks, "hp-special-campaign-two-mobile").lastOrNull()
        }

        fun getHomePageHeroBlock(blocks: List<Block>): Block? {
            return filterHomePageBlocks(blocks, "hp-hero-block-mobile").lastOrNull()
        }

        fun getHomePageOfferBlock(blocks: List<Block>): Block? {
            return filterHomePageBlocks(blocks, "hp-offer-block-mobile").lastOrNull()
        }

        fun getHomePageButtonBlocks(blocks: List<Block>): List<Block> {
            return filterHomePageBlocks(blocks, "hp-category-btn-mobile")
                .sortedBy { it.id }
        }

        fun getHomePageCarouselHeroBlocks(blocks: List<Block>): List<Block> {
            val mainBlock = getHomePageHeroBlock(blocks)
            val specialCampaignBlocks = getHomePageSpecialCampaignBlocks(blocks).toSet()
            val specialCampaignTwoBlock = getHomePageSpecialCampaignTwoBlock(blocks)
            // union returns a Set that keeps first-seen order, so a block found under several
            // placements appears once. Null slots collapse into one null, which the next line
            // removes. Unlike getHomePageSortedBlocks, no eligibility filter is applied here.
            val filteredBlocks = mutableListOf(mainBlock) union (specialCampaignBlocks union mutableListOf(specialCampaignTwoBlock))

            return filteredBlocks.filterNotNull()
        }

        private fun filterHomePageBlocks(blocks: List<Block>, placeholderName: String): List<Block> {
            // A block qualifies only if it has mobile content and at least one placeholder
            // condition listing the given name.
            return blocks.filter { block ->
                block.mobileContent != null && block.conditions.any { item ->
                    item.isPlaceholder && item.stringValues.contains(placeholderName)
                }
            }
        }

        fun injectBlocksInCategory(categoryId: Int, blocks: List<Block>, items: ArrayList<ItemWrapper<*>>) {
            // Keys are each block's index list, and blocks with identical index lists collapse to
            // the last one.
            val blocksPositionList = eligibleBlocksForCategory(blocks, categoryId).associateBy { it.getIndexList() }

            blocksPositionList.forEach {
                it.key.forEach { position ->
                    // this API is 1 based, we need 0 based
                    val indexPosition = max(0, position - 1)
                    // Each insert shifts later items, so later positions count blocks already
                    // injected. A position past the current end is dropped: with 10 items,
                    // position 11 maps to index 10 and is skipped. Positions 0 and 1 both insert
                    // at the front.
                    if (indexPosition < items.size) {
                        items.add(indexPosition, block(it.value))
                    }
                }
            }
        }

        private fun eligibleBlocksForCategory(blocks: List<Block>, categoryId: Int): List<Block> {
            return blocks
                .filter { it.canBeInjectedInCategory(categoryId) && it.mobileContent != null }
                .sortedBy { it.getIndexPosition() }
        }
    }
}
