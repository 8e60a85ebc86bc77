// Stand-in for Groupie's com.xwray.groupie.ExpandableGroup: a header group that always shows and
// child groups that show only while expanded; toggling inserts or removes the children's rows.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        expandableItem.registerGroupDataObserver(this);
        // A header that is not an ExpandableItem is accepted here and simply gets no group handed
        // to it, unlike Groupie, whose constructor casts it to ExpandableItem and so throws
        // ClassCastException.
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    public void add(@NonNull Group group) {
        int before = getItemCount();
        children.add(group);
        group.registerGroupDataObserver(this);
        if (isExpanded) {
            notifyItemRangeInserted(before, group.getItemCount());
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void onToggleExpanded() {
        int oldSize = getItemCount();
        isExpanded = !isExpanded;
        int newSize = getItemCount();
        if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        } else {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == parent) {
            return 0;
        }
        int index = indexOf(children, group);
        return index >= 0 ? index + 1 : -1;
    }

    @Override
    protected boolean isChildVisible(@NonNull Group group) {
        return group == parent || isExpanded;
    }
}
