/*
 * Color helpers that resolve theme attributes to color values or hex strings and swap a color's
 * alpha byte.
 */
package com.evvania.android.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ColorUtils {

    /**
     * A fraction is scaled to 0..255 and truncated, so 0.5 becomes 127 before the Int overload
     * replaces the alpha byte.
     */
    @JvmStatic
    fun modifyAlpha(color: Int, alpha: Float): Int = modifyAlpha(color, (alpha * 255.0f).toInt())

    @JvmStatic
    fun themeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    @JvmStatic
    fun themeColorAsHex(context: Context, attr: Int): String {
        val hexcolour = themeColor(context, attr)
        // Masking drops the alpha byte so the string always has six hex digits.
        return String.format("#%06X", 0xFFFFFF and hexcolour)
    }

    fun modifyAlpha(color: Int, alpha: Int): Int = (color and 0xFFFFFF) or (alpha shl 24)
}
