package com.evvania.android.widget.inboxrecyclerview.dimming

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/** Dims the list area that an expanded page leaves uncovered (e.g. while the page is pulled down). */
class TintPainter private constructor(color: Int, private val opacity: Float) {

    private val paint = Paint().apply { this.color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color)) }

    /** Paints the tint over the part of [list] above [page]; [progress] 0..1 scales its opacity. */
    fun draw(canvas: Canvas, list: View, page: View, progress: Float) {
        if (progress <= 0f) return
        paint.alpha = (opacity * progress * 255).toInt()
        val pageTop = (page.top + page.translationY - list.top).coerceIn(0f, list.height.toFloat())
        canvas.drawRect(0f, 0f, list.width.toFloat(), pageTop, paint)
    }

    companion object {
        fun uncoveredArea(color: Int, opacity: Float) = TintPainter(color, opacity)
    }
}
