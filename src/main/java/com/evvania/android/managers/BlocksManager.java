/*
 * Loads content blocks for a business once, at construction, and splices them into catalog item
 * lists. The list starts empty and is replaced only when the repository callback reports success,
 * so injection does nothing before that. For a category, the eligible blocks are sorted by index
 * position and each is inserted at its configured positions in the caller's list.
 */
package com.evvania.android.managers;

import com.evvania.android.api.Status;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.catalog.category.ItemWrapper;
import com.evvania.android.repository.CatalogRepository;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlocksManager {
    /**
     * Replaced wholesale by a successful repository callback; otherwise it stays the empty list
     * created in the constructor.
     */
    private ArrayList<Block> blocks;

    public BlocksManager(String businessId, CatalogRepository catalogRepository) {
        blocks = new ArrayList<>();
        catalogRepository.getBlocks(businessId, resource -> {
            if (resource.status == Status.SUCCESS) {
                blocks = (ArrayList<Block>) resource.data;
            }
        });
    }

    public void injectBlocks(int categoryId, ArrayList<ItemWrapper> itemWrappers) {
        ArrayList<Block> blocks = getEligibleBlocksForCategory(categoryId);
        if (CollectionUtils.isEmpty(blocks)) {
            return;
        }

        // Blocks run in ascending index position, and each insertion shifts the items after it, so
        // earlier blocks move where later ones land.
        for (Block block : blocks) {
            injectBlocks(block, itemWrappers, block.getIndexList());
        }
    }

    private ArrayList<Block> getEligibleBlocksForCategory(int categoryId) {
        ArrayList<Block> eligibleBlocks = new ArrayList<>();
        for (Block block : this.blocks) {
            if (block.canBeInjectedInCategory(categoryId)) {
                eligibleBlocks.add(block);
            }
        }
        getBlocksSortedByIndexPosition(eligibleBlocks);
        return eligibleBlocks;
    }

    private ArrayList<Block> getBlocksSortedByIndexPosition(ArrayList<Block> blocks) {
        // Sorts the list in place, ascending by index position.
        Collections.sort(blocks, (block1, block2) -> block1.getIndexPosition() - block2.getIndexPosition());
        return blocks;
    }

    private void injectBlocks(Block block, ArrayList<ItemWrapper> itemWrappers, List<Integer> insertIndexes) {
        for (int index : insertIndexes) {
            // Configured indexes are 1-based positions; convert to a 0-based list index, never below 0.
            index = Math.max(0, index - 1);

            // Positions at or past the current size are skipped, as are blocks without mobile
            // content. For example, indexes 3 and 5 on 10 items insert the block at 2, then at 4
            // in the already grown list.
            if (index < itemWrappers.size() && block.getMobileContent() != null) {
                itemWrappers.add(index, ItemWrapper.block(block));
            }
        }
    }

}
