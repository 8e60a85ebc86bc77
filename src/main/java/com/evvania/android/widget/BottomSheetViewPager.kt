package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for a bottom sheet. BottomSheetBehavior scrolls the first nested-scrolling view it
 * finds among a pager's children, so the current page is put first in that search; the sheet then
 * follows the page on screen, not the first one laid out.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The behavior looks for its scrolling child again on the next layout.
                requestLayout()
            }
        })
    }

    override fun getChildAt(index: Int): View? {
        val current = currentPageView() ?: return super.getChildAt(index)
        val currentIndex = indexOfChild(current)
        return when {
            index == 0 -> current
            index <= currentIndex -> super.getChildAt(index - 1)
            else -> super.getChildAt(index)
        }
    }

    private fun currentPageView(): View? {
        for (i in 0 until childCount) {
            val child = super.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            if (params.isDecor) continue
            // LayoutParams.position is package-private, so the page's left edge tells which is on
            // screen.
            if (child.left - scrollX == 0 || (child.left <= scrollX && child.right > scrollX)) return child
        }
        return null
    }
}
