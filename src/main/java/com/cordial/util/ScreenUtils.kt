package com.cordial.util

import android.content.Context

object ScreenUtils {
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /**
     * The WebView scale, in percent, at which a page laid out for the screen's width in dp fills
     * width pixels.
     */
    fun getInitialScaleByWidth(context: Context, width: Int): Int {
        val metrics = context.resources.displayMetrics
        return (100 * metrics.density * width / metrics.widthPixels).toInt()
    }
}
