package com.evvania.android.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a horizontal list: [spacing] before the first item and after every item.
 * With [snap], the list settles on an item after a fling.
 */
class HorizontalItemDecoration @JvmOverloads constructor(
    private val spacing: Int,
    private val snap: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        outRect.left = if (position == 0) spacing else 0
        outRect.right = spacing

        // A list holds one fling listener, so a snap helper is attached only once.
        if (snap && parent.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(parent)
        }
    }
}
