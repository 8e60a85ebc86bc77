/*
 * Receives calls from the player page's JavaScript and forwards them to registered listeners.
 * Methods marked @JavascriptInterface run on a WebView background thread, so each listener call is
 * posted to the main looper before it touches views.
 */
package com.evvania.android.widget.vimeo

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.evvania.android.widget.vimeo.VimeoPlayerView.VimeoPlayerListener

class VimeoJsBridge internal constructor() {
    /**
     * Listeners are only ever added here, never removed.
     */
    private val readyListeners = mutableListOf<VimeoPlayerListener>()
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    fun addReadyListener(readyListener: VimeoPlayerListener) {
        readyListeners.add(readyListener)
    }

    @JavascriptInterface
    fun sendReady(title: String, duration: Float) {
        readyListeners.forEach {
            mainThreadHandler.post {
                it.onReady(duration)
            }
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun sendInitFailed() {
        readyListeners.forEach {
            mainThreadHandler.post {
                it.onInitFailed()
            }
        }
    }
}
