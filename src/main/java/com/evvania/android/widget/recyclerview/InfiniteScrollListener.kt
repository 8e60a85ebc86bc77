/*
 * Calls onLoadMore with the next page number when the list is scrolled near its end. It then waits
 * until the item count grows before asking again. reset starts over from page 1 for a fresh list.
 */
package com.evvania.android.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollListener(
    private var page: Int,
    private val linearLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 3

    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0

    private var loading = true
    private var previousTotal = 0

    private val loadMore = Runnable { onLoadMore(page) }

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = linearLayoutManager.itemCount
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        if (loading) {
            // A larger count means the requested page arrived. An empty list also clears loading
            // so that the first load can fire.
            if (totalItemCount > previousTotal || totalItemCount == 0) {
                loading = false
                previousTotal = totalItemCount
            }
        }

        // Fires when at most 3 items lie beyond the visible ones. For example, 20 total, 6 visible
        // and first visible 11 gives 14 <= 14.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // The page is incremented before the posted runnable reads it, so onLoadMore receives
            // the new value.
            page++
            recyclerView.post(loadMore)
            loading = true
        }
    }

    fun reset() {
        page = 1
        previousTotal = 0
        loading = true
    }
}
