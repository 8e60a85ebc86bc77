/*
 * Turns raw RecyclerView scroll callbacks into three hooks: reached the end, moved up, and moved
 * down. Subclasses override only the hooks they need.
 */
package com.evvania.android.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

abstract public class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The end check comes first, so any callback that arrives while the list cannot scroll
        // further down reports the end and no direction. This includes a list shorter than its
        // view.
        if (!recyclerView.canScrollVertically(1)) {
            onScrolledToEnd();
        } else if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
    }

    public void onScrolledToEnd() {}

    public void onScrolledUp() {}

    public void onScrolledDown() {}

}
