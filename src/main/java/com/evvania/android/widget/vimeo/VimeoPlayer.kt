/*
 * Plays one Vimeo video in a WebView. initialize turns on JavaScript, registers the bridge under a
 * fixed global name, and loads an inline page whose script builds the player and reports ready or
 * failure through that name. The play, pause and volume methods run script against the page's
 * global player variable, so they depend on initialize having loaded the page. onMeasure can fix
 * the height from the width and the aspect ratio.
 */
package com.evvania.android.widget.vimeo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import kotlin.math.ceil

/**
 * WebView that plays one Vimeo video through Vimeo's player page and its JavaScript API. The page
 * reports to the [VimeoJsBridge] when the player is ready or failed to start.
 */
class VimeoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Zero or below means no ratio, and onMeasure then measures as a plain WebView.
     */
    private var aspectRatio = 0f

    /** Width divided by height; 0 leaves the height to the layout. */
    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initialize(jsBridge: VimeoJsBridge, videoId: String) {
        settings.javaScriptEnabled = true
        // Lets script start playback without a tap, as playTwoStage and play do.
        settings.mediaPlaybackRequiresUserGesture = false
        // Registered before the load, because an added interface reaches script only on the next
        // page load.
        addJavascriptInterface(jsBridge, BRIDGE_NAME)
        loadDataWithBaseURL(PLAYER_BASE_URL, playerPage(videoId), "text/html", "utf-8", null)
    }

    /** Starts playback muted, as autoplay allows, and then lets the caller set the volume. */
    fun playTwoStage() {
        evaluateJavascript("player.setVolume(0); player.play();", null)
    }

    fun play() {
        evaluateJavascript("player.play();", null)
    }

    fun pause() {
        evaluateJavascript("player.pause();", null)
    }

    fun setVolume(volume: Float) {
        // The Float is spliced in as text: 0.5f yields player.setVolume(0.5);.
        evaluateJavascript("player.setVolume($volume);", null)
    }

    fun recycle() {
        // The view cannot be used after this, because destroy ends it.
        loadUrl("about:blank")
        removeJavascriptInterface(BRIDGE_NAME)
        destroy()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width 1080 with ratio 16f/9f gives about 607.5, which is rounded up to 608 and passed as
        // EXACTLY.
        val height = ceil(width / aspectRatio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Ready is sent only once the title and the duration both resolve; a rejection, or a throw
     * while building the player, sends failure instead.
     */
    private fun playerPage(videoId: String): String = """
        <html><head><meta name="viewport" content="width=device-width, initial-scale=1"></head>
        <body style="margin:0;background:#000">
        <iframe id="player" src="$PLAYER_BASE_URL/video/$videoId?controls=0&playsinline=1&loop=1"
            style="position:absolute;top:0;left:0;width:100%;height:100%;border:0"
            allow="autoplay; fullscreen"></iframe>
        <script src="$PLAYER_BASE_URL/api/player.js"></script>
        <script>
        var player;
        try {
            player = new Vimeo.Player(document.getElementById('player'));
            player.ready().then(function() {
                return Promise.all([player.getVideoTitle(), player.getDuration()]);
            }).then(function(values) {
                $BRIDGE_NAME.sendReady(values[0], values[1]);
            }).catch(function() {
                $BRIDGE_NAME.sendInitFailed();
            });
        } catch (e) {
            $BRIDGE_NAME.sendInitFailed();
        }
        </script>
        </body></html>
    """.trimIndent()

    private companion object {
        const val BRIDGE_NAME = "VimeoBridge"
        const val PLAYER_BASE_URL = "https://player.vimeo.com"
    }
}
