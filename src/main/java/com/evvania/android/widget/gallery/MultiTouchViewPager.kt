package com.evvania.android.widget.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager of zoomable images. A pinch on a page can hand the pager a pointer it never saw go
 * down, which ViewPager rejects with IllegalArgumentException; such an event is dropped instead.
 */
class MultiTouchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            false
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        try {
            super.onTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            false
        }
}
