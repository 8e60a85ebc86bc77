package com.evvania.android.util

import com.evvania.android.widget.swipelayout.SwipeLayout

/**
 * SwipeLayout listener that does nothing, for listeners that need only some of the callbacks.
 */
abstract class AbstractSwipeListener : SwipeLayout.SwipeListener {
    override fun onStartOpen(layout: SwipeLayout) {}

    override fun onOpen(layout: SwipeLayout) {}

    override fun onStartClose(layout: SwipeLayout) {}

    override fun onClose(layout: SwipeLayout) {}

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
}
