// Stand-in for Groupie's com.xwray.groupie.ExpandableItem: the header row of an ExpandableGroup,
// handed its group so that it can toggle it.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
