// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.Item: an item whose holder is
// the LayoutContainer GroupieViewHolder of this package.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {
    public Item() {
        super();
    }

    protected Item(long id) {
        super(id);
    }

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
