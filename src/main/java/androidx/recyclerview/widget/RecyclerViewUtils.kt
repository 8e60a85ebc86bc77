/*
 * Helpers that find the RecyclerView layout params and view holder behind any view nested inside a
 * RecyclerView item. They also check whether params can be used by a given RecyclerView. The
 * object sits in the RecyclerView package so it can read the library's package-level fields
 * mViewHolder and mOwnerRecyclerView.
 */
package androidx.recyclerview.widget

import android.view.View

object RecyclerViewUtils {

    fun accepts(recyclerView: RecyclerView, params: RecyclerView.LayoutParams?): Boolean {
        // Null params are rejected, while params with no holder yet are accepted.
        return params != null && (params.mViewHolder == null || params.mViewHolder.mOwnerRecyclerView === recyclerView)
    }

    fun fetchItemViewParams(target: View): RecyclerView.LayoutParams? {
        var layoutParams = target.layoutParams
        var parent = target.parent

        // Walks up the view hierarchy until the layout params of the RecyclerView item are found
        while (layoutParams != null && layoutParams !is RecyclerView.LayoutParams) {
            // If a parent is not a View, its params become null and the loop ends, so the result
            // is null.
            layoutParams = (parent as? View)?.layoutParams
            parent = parent?.parent
        }

        return layoutParams as RecyclerView.LayoutParams?
    }

    fun fetchViewHolder(target: View): RecyclerView.ViewHolder? {
        val lp = fetchItemViewParams(target)
        return lp?.mViewHolder
    }
}
