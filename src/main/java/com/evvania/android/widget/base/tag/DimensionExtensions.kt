package com.evvania.android.widget.base.tag

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** This many dp in pixels on the context's screen. */
fun Int.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).roundToInt()
