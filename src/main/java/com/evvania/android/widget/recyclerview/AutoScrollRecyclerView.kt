/*
 * Scrolls the list continuously by posting a task every 32 ms, and each run moves it 2 px on both
 * axes. Touching the list pauses scrolling and lifting the finger resumes it. After stop(permanent
 * = true), canRun stays false, so touches do not resume until start() is called again.
 */
package com.evvania.android.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoScrollRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    var autoScrollTask = AutoScrollTask(this)

    private var canRun = false
    private var running = false

    fun start() {

        // Removing any pending task first keeps two callback chains from running at once, which
        // would double the speed.
        if (running) stop()

        canRun = true
        running = true

        postDelayed(autoScrollTask, SCROLL_DELAY)
    }

    fun stop(permanent: Boolean = false) {
        running = false
        canRun = !permanent

        removeCallbacks(autoScrollTask)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (running) stop()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                if (canRun) start()
            }
        }
        return super.onTouchEvent(e)
    }

    class AutoScrollTask(reference: AutoScrollRecyclerView) : Runnable {

        /**
         * The weak reference lets the view be collected while a callback is still queued.
         */
        private val reference = WeakReference(reference)

        override fun run() {
            // Both flags are checked again on each run, so a stop between posts ends the chain.
            reference.get()?.takeIf { it.running && it.canRun }?.let {
                it.scrollBy(SCROLL_AMOUNT, SCROLL_AMOUNT)
                it.postDelayed(it.autoScrollTask, SCROLL_DELAY)
            }
        }
    }

    companion object {
        private const val SCROLL_DELAY = 32L
        private const val SCROLL_AMOUNT = 2
    }
}
