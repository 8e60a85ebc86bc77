// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder: the RecyclerView holder that knows
// the item bound to it and that item's extras.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Map;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item) {
        this.item = item;
    }

    void unbind() {
        item = null;
    }

    /** The extras of the bound item (empty when nothing is bound). */
    @NonNull
    public Map<String, Object> getExtras() {
        return item != null ? item.getExtras() : Collections.emptyMap();
    }

    @Nullable
    Item getItem() {
        return item;
    }
}
