/*
 * Page-change callback that asks for the next page of data when the user selects a page within
 * five items of the adapter's end. The loading flag blocks repeat requests until the item count
 * grows past the last recorded total. onLoadMore is posted to the pager rather than run inside the
 * callback.
 */
package com.evvania.android.widget.viewpager

import androidx.viewpager2.widget.ViewPager2

abstract class InfinitePageCallback(private var page: Int, private var viewPager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    private var previousTotal = 0
    private var loading = true
    private var totalItemCount = 0
    private val visibleThreshold = 5

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        totalItemCount = viewPager.adapter?.itemCount ?: 0

        if (loading && ((totalItemCount > previousTotal) || (totalItemCount == 0))) {
            loading = false
            previousTotal = totalItemCount
        }

        if (!loading && totalItemCount <= (position + visibleThreshold)) {
            page++
            viewPager.post(loadMore)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int)

    private val loadMore = Runnable { onLoadMore(page) }
}
