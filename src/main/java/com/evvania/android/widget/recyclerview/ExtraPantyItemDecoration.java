package com.evvania.android.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An {@link RecyclerView.ItemDecoration} that adds a space to the right of every item except the last.
 */

public class ExtraPantyItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ExtraPantyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item except the last gets the right space, so the row ends flush with the list
        // edge.
        if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
            addSpace(outRect, view, parent);
        }
    }

    private void addSpace(Rect outRect, View view, RecyclerView parent) {
        outRect.right = space;
    }
}
