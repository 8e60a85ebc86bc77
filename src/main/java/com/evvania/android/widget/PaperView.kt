package com.evvania.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ViewUtils

/**
 * An image the user marks up with a finger. Each stroke is kept apart, so undo takes back the
 * last one and clear all of them; capture gives the image with the strokes drawn over it.
 */
class PaperView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val strokes = mutableListOf<Path>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = resources.getDimension(R.dimen.spacing_xs)
        color = ColorUtils.themeColor(context, R.attr.colorError)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(event.x, event.y) })
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.lineTo(event.x, event.y)
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { canvas.drawPath(it, paint) }
    }

    fun undo() {
        if (strokes.isNotEmpty()) strokes.removeAt(strokes.size - 1)
        invalidate()
    }

    fun clear() {
        strokes.clear()
        invalidate()
    }

    fun capture(): Bitmap? = ViewUtils.capture(this)
}
