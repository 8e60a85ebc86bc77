// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder: a holder
// that is a kotlinx LayoutContainer, so synthetic view accessors resolve against its row.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

import kotlinx.android.extensions.LayoutContainer;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder implements LayoutContainer {
    public GroupieViewHolder(@NonNull View containerView) {
        super(containerView);
    }

    @NonNull
    @Override
    public View getContainerView() {
        return itemView;
    }
}
