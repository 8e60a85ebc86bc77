// Part of the Groupie stand-in (com.xwray.groupie): the list diff behind Section.update and
// GroupAdapter.update. Rows are the same when view type and id match, and unchanged when equal.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ItemDiff {
    private ItemDiff() {
    }

    static List<Item> flatten(@NonNull Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    static DiffUtil.DiffResult calculate(@NonNull final List<Item> oldItems, @NonNull final List<Item> newItems) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Item oldItem = oldItems.get(oldItemPosition);
                Item newItem = newItems.get(newItemPosition);
                return oldItem.getViewType() == newItem.getViewType() && oldItem.getId() == newItem.getId();
            }

            // This callback gives no change payload, so a changed row is rebound with empty
            // payloads; Groupie's own callback asks the old item via getChangePayload.
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }
        });
    }
}
