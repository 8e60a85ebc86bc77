package com.evvania.android.widget.inboxrecyclerview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.widget.inboxrecyclerview.dimming.TintPainter
import com.evvania.android.widget.inboxrecyclerview.page.ExpandablePageLayout
import com.evvania.android.widget.inboxrecyclerview.page.SimplePageStateChangeCallbacks

/**
 * A list whose items open an [ExpandablePageLayout] over it. While the page is open the list is
 * dimmed with [tintPainter] where the page leaves it uncovered.
 */
class InboxRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var tintPainter: TintPainter = TintPainter.uncoveredArea(0, 0.65f)
    private var page: ExpandablePageLayout? = null

    fun setExpandablePage(page: ExpandablePageLayout) {
        this.page = page
        page.onPulledToCollapse = { collapse() }
        page.onPullChanged = { invalidate() }
        page.addStateChangeCallbacks(object : SimplePageStateChangeCallbacks() {
            override fun onPageExpanded(pageId: Long) = invalidate()
            override fun onPageCollapsed(pageId: Long) = invalidate()
        })
    }

    /** Opens the page from the item with [itemId]. */
    fun expandItem(itemId: Long, immediate: Boolean = false) {
        val page = checkNotNull(page) { "setExpandablePage() must be called first" }
        page.expand(itemId, immediate)
        invalidate()
    }

    /** Opens the page from the item at [adapterPosition]. */
    fun expandItem(adapterPosition: Int, immediate: Boolean = false) {
        expandItem(adapter?.takeIf { adapterPosition in 0 until it.itemCount }?.getItemId(adapterPosition) ?: NO_ID, immediate)
    }

    fun collapse() {
        page?.collapse()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val page = page ?: return
        if (page.isExpanded) tintPainter.draw(canvas, this, page, page.alpha)
    }
}
