// Stand-in for Groupie's com.xwray.groupie.Section: an optional header, a list of child groups and
// an optional footer. update() swaps the children and reports the difference row by row.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Section extends NestedGroup {
    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    private final List<Group> children = new ArrayList<>();

    // Diff results arrive relative to the children; the header's rows come first.
    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(getHeaderItemCount() + position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(getHeaderItemCount() + position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(getHeaderItemCount() + fromPosition, getHeaderItemCount() + toPosition);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            notifyItemRangeChanged(getHeaderItemCount() + position, count, payload);
        }
    };

    public Section() {
    }

    /**
     * The one group given here becomes the first child, with no header set, unlike Groupie, whose
     * Section(Group) constructor takes that group as the header.
     */
    public Section(@NonNull Group group) {
        add(group);
    }

    public void add(@NonNull Group group) {
        int position = getHeaderItemCount() + getItemCount(children);
        children.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        int position = getHeaderItemCount() + getItemCount(children);
        children.addAll(groups);
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        notifyItemRangeInserted(position, getItemCount(groups));
    }

    /** Removes every child group (the header and footer stay). */
    public void clear() {
        if (children.isEmpty()) {
            return;
        }
        int count = getItemCount(children);
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        notifyItemRangeRemoved(getHeaderItemCount(), count);
    }

    /**
     * Makes the given groups the children. Rows that are the same item (same view type and id)
     * stay, and are rebound when their content is no longer equal.
     */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        List<Group> groups = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diff = ItemDiff.calculate(ItemDiff.flatten(children), ItemDiff.flatten(groups));
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        children.addAll(groups);
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        diff.dispatchUpdatesTo(listUpdateCallback);
    }

    public void setHeader(@NonNull Group group) {
        int previous = getHeaderItemCount();
        if (header != null) {
            header.unregisterGroupDataObserver(this);
        }
        header = group;
        group.registerGroupDataObserver(this);
        notifyItemRangeRemoved(0, previous);
        notifyItemRangeInserted(0, group.getItemCount());
    }

    public void setFooter(@NonNull Group group) {
        int start = getHeaderItemCount() + getItemCount(children);
        int previous = footer != null ? footer.getItemCount() : 0;
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
        }
        footer = group;
        group.registerGroupDataObserver(this);
        notifyItemRangeRemoved(start, previous);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    /** The child groups, without header and footer. */
    @NonNull
    public List<Group> getGroups() {
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    private int getHeaderItemCount() {
        return header != null ? header.getItemCount() : 0;
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        if (header != null) {
            if (position == 0) {
                return header;
            }
            position--;
        }
        if (position < children.size()) {
            return children.get(position);
        }
        if (footer != null && position == children.size()) {
            return footer;
        }
        throw new IndexOutOfBoundsException("Wanted group at " + position + " but there are only " + getGroupCount() + " groups");
    }

    @Override
    public int getGroupCount() {
        return (header != null ? 1 : 0) + children.size() + (footer != null ? 1 : 0);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        int headerCount = header != null ? 1 : 0;
        if (header != null && group == header) {
            return 0;
        }
        int index = indexOf(children, group);
        if (index >= 0) {
            return headerCount + index;
        }
        if (footer != null && group == footer) {
            return headerCount + children.size();
        }
        return -1;
    }
}
