/*
 * Frame layout that hosts an inflated web-based video player, sizes itself to a fixed aspect ratio
 * and wires a JavaScript bridge to it. The init block reads the aspect ratio and mute setting from
 * XML, then registers a ready listener that hides the progress bar and starts playback at the
 * chosen volume. playVideo hands the bridge and video ID to the player. When the view is added as
 * a lifecycle observer, stop pauses the player and destroy recycles it.
 */
package com.evvania.android.widget.vimeo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvania.android.R
import com.evvania.android.databinding.ViewPlayerVimeoBinding
import kotlin.math.ceil

class VimeoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle),
        LifecycleObserver {
    private var binding: ViewPlayerVimeoBinding
    private var aspectRatio: Float = 0.7f
    private var muted: Boolean = false

    private val jsBridge: VimeoJsBridge

    init {
        jsBridge = VimeoJsBridge()

        binding = ViewPlayerVimeoBinding.inflate(LayoutInflater.from(context), this)
        setupAttributes(attrs)
        setupJsBridge()
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VimeoPlayerView)

        // Values are read by position in the styleable array, so reordering its attributes changes
        // which value lands here. The defaults are 0.7 and not muted.
        aspectRatio = typedArray.getFloat(0, 0.7f)
        muted = typedArray.getBoolean(1, false)
        binding.vimeoPlayer.setAspectRatio(aspectRatio)

        typedArray.recycle()
    }

    private fun setupJsBridge() {
        jsBridge.addReadyListener(object : VimeoPlayerListener {
            override fun onReady(duration: Float) {
                binding.progressBar.visibility = View.GONE
                binding.vimeoPlayer.playTwoStage()
                // The XML mute setting is applied only once the player reports ready, because
                // playback starts on that same event.
                binding.vimeoPlayer.setVolume(if (muted) 0f else 1f)
            }

            override fun onInitFailed() {
                // Hiding the progress bar is the only visible result of a failed start.
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val status = MeasureSpec.getSize(widthMeasureSpec)
        // Height is the measured width divided by the aspect ratio, rounded up. For example, 1080
        // px wide at 0.7 gives 1542.86, so 1543 px, forced with EXACTLY.
        val width = status / aspectRatio
        val height = ceil(width).toInt()

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun recycle() {
        binding.vimeoPlayer.recycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        recycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        binding.vimeoPlayer.pause()
    }

    fun playVideo(videoId: String) {
        binding.vimeoPlayer.initialize(jsBridge, videoId)
    }

    fun mute() {
        binding.vimeoPlayer.setVolume(0f)
    }

    fun unMute() {
        binding.vimeoPlayer.setVolume(1f)
    }

    companion object

    interface VimeoPlayerListener {
        fun onReady(duration: Float)

        fun onInitFailed()
    }
}
