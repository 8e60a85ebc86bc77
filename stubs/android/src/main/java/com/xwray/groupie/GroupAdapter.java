// Stand-in for Groupie's com.xwray.groupie.GroupAdapter: a RecyclerView adapter over a list of
// groups. It flattens them into rows, creates holders from each item's layout, binds items, passes
// group changes on as row notifications, and gives a grid its span sizes.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private int spanCount = 1;
    // The item last asked for its view type; onCreateViewHolder normally wants that one's layout.
    @Nullable
    private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                // The layout may ask about a row that an update has just removed.
                return spanCount;
            }
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void add(@NonNull Group group) {
        int position = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int position = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            count += group.getItemCount();
            group.registerGroupDataObserver(this);
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(position, count);
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * Makes the given groups the adapter's content. Rows that are the same item (same view type
     * and id) stay, and are rebound when their content is no longer equal.
     */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        List<Group> next = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diff = ItemDiff.calculate(ItemDiff.flatten(groups), ItemDiff.flatten(next));
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        groups.addAll(next);
        for (Group group : next) {
            group.registerGroupDataObserver(this);
        }
        diff.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    public Item getItem(int position) {
        int previous = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + previous + " items");
    }

    /** Row of the item in the adapter, or -1. */
    public int getAdapterPosition(@NonNull Item item) {
        int previous = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return previous + position;
            }
            previous += group.getItemCount();
        }
        return -1;
    }

    /** First row of the group, which may sit inside a top-level one, or -1. */
    public int getAdapterPosition(@NonNull Group group) {
        // Here the search also goes down into nested groups, whereas Groupie's adapter looks only
        // in its own top-level list and gives -1 for a group that sits inside another.
        int previous = 0;
        for (Group candidate : groups) {
            int position = firstRowOf(candidate, group);
            if (position >= 0) {
                return previous + position;
            }
            previous += candidate.getItemCount();
        }
        return -1;
    }

    private static int firstRowOf(@NonNull Group container, @NonNull Group group) {
        if (container == group) {
            return 0;
        }
        if (container instanceof NestedGroup) {
            NestedGroup nested = (NestedGroup) container;
            int previous = 0;
            for (int i = 0; i < nested.getGroupCount(); i++) {
                Group child = nested.getGroup(i);
                int position = firstRowOf(child, group);
                if (position >= 0) {
                    return previous + position;
                }
                previous += child.getItemCount();
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    private Item getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // Only the holder, position and payloads reach the item in this stub; Groupie's adapter
        // also passes it the click and long-click listeners set with setOnItemClickListener and
        // setOnItemLongClickListener.
        getItem(position).bindHolder(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    // Changes from the top-level groups, shifted to adapter rows.

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int groupPosition = getAdapterPosition(group);
        notifyItemMoved(groupPosition + fromPosition, groupPosition + toPosition);
    }
}
