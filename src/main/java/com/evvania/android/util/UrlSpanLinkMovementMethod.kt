/*
 * A TextView link movement method that sends the URL of a tapped link to a handler. On finger
 * release it converts the touch point into text coordinates, finds the character offset and looks
 * for a URLSpan there. Touches outside the text clear the selection and fall back to plain touch
 * handling. All other events go to the default link movement behavior.
 */
package com.evvania.android.util

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlSpanLinkMovementMethod(private var handler: UrlHandler?) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Padding is subtracted and scroll is added so that x and y are in the layout's own
            // coordinates.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)

            // A release above or below the text, or beside a line's drawn extent, does not open
            // the nearest link.
            if (y < 0 || y > layout.height) {
                Selection.removeSelection(buffer)
                return Touch.onTouchEvent(widget, buffer, event)
            }
            else if (!(x >= layout.getLineLeft(line) && (x <= layout.getLineRight(line)))) {
                Selection.removeSelection(buffer)
                return Touch.onTouchEvent(widget, buffer, event)
            }

            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = buffer.getSpans(offset, offset, URLSpan::class.java)

            if (links.isNotEmpty()) {
                // Only the first span at the offset is used. The tap is consumed even when the
                // handler is null.
                handler?.onUrlClick(links[0].url)
                return true
            }
        }

        // Other actions, and releases that hit no link, get the default handling.
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * As a fun interface, a lambda can be passed as the handler.
     */
    fun interface UrlHandler {
        fun onUrlClick(url: String)
    }
}
