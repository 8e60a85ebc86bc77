package com.evvania.android.widget.inboxrecyclerview.page

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/** Asks the page's content whether it keeps a vertical gesture (it can still scroll) before the page is pulled. */
typealias OnPullToCollapseInterceptor = (downX: Float, downY: Float, upwardPull: Boolean) -> InterceptResult

/**
 * A page that opens over an InboxRecyclerView from one of its items and collapses back, by code or
 * by pulling it down or up past a threshold while pull-to-collapse is enabled.
 */
class ExpandablePageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isExpanded = false
        private set
    private var pullToCollapseEnabled = true
    var pullToCollapseInterceptor: OnPullToCollapseInterceptor? = null

    /** Called when a pull passes the threshold; the owning list collapses the page. */
    internal var onPulledToCollapse: (() -> Unit)? = null
    /** Called on each change of the pull so the owning list can redraw its tint. */
    internal var onPullChanged: (() -> Unit)? = null

    private val callbacks = mutableListOf<SimplePageStateChangeCallbacks>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var pageId = -1L
    private var downX = 0f
    private var downY = 0f
    private var pulling = false

    fun setPullToCollapseEnabled(enabled: Boolean) {
        pullToCollapseEnabled = enabled
    }

    fun addStateChangeCallbacks(callback: SimplePageStateChangeCallbacks) {
        callbacks.add(callback)
    }

    internal fun expand(id: Long, immediate: Boolean) {
        pageId = id
        isExpanded = true
        callbacks.toList().forEach { it.onPageAboutToExpand(id) }
        animate().cancel()
        visibility = View.VISIBLE
        if (immediate) {
            alpha = 1f
            translationY = 0f
            callbacks.toList().forEach { it.onPageExpanded(id) }
        } else {
            alpha = 0f
            translationY = height / 4f
            animate().alpha(1f).translationY(0f).setDuration(ANIM_DURATION)
                .withEndAction { callbacks.toList().forEach { it.onPageExpanded(id) } }
        }
    }

    internal fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        val id = pageId
        callbacks.toList().forEach { it.onPageAboutToCollapse(id) }
        animate().cancel()
        animate().alpha(0f).translationY(height / 4f).setDuration(ANIM_DURATION)
            .withEndAction {
                visibility = View.INVISIBLE
                translationY = 0f
                onPullChanged?.invoke()
                callbacks.toList().forEach { it.onPageCollapsed(id) }
            }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (isExpanded && pullToCollapseEnabled && abs(dy) > touchSlop && abs(dy) > abs(event.rawX - downX)) {
                    // Upward pull means the finger moves up; the content keeps the gesture while it can scroll that way.
                    val kept = pullToCollapseInterceptor?.invoke(downX, downY, dy < 0) == InterceptResult.INTERCEPTED
                    if (!kept) pulling = true
                }
            }
        }
        return pulling || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pulling) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                translationY = event.rawY - downY
                onPullChanged?.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(translationY) > height * COLLAPSE_THRESHOLD) {
                    onPulledToCollapse?.invoke()
                } else {
                    animate().translationY(0f).setDuration(ANIM_DURATION).setUpdateListener { onPullChanged?.invoke() }
                }
            }
        }
        return true
    }

    private companion object {
        const val ANIM_DURATION = 250L
        const val COLLAPSE_THRESHOLD = 0.15f
    }
}
