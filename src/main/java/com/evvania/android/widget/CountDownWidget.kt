/*
 * Runs a CountDownTimer that ticks once a second, splits the remaining time into hours, minutes
 * and seconds for a listener, and hides the view when time runs out. Calling start again cancels
 * any running timer first, and detaching from the window stops it. The split values are also kept
 * in the internal fields, which are overwritten on each tick.
 */
package com.evvania.android.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.TimeUnit

class CountDownWidget(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var countDownTimer: CountDownTimer? = null

    internal var hours: Long = 0
    internal var minutes: Long = 0
    internal var seconds: Long = 0

    fun start(duration: Long, listener: Listener?) {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }

        countDownTimer = object : CountDownTimer(duration, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,000 ms left gives 1 hour, which leaves 125,000 ms; that gives
                // 2 minutes, which leaves 5,000 ms; that gives 5 seconds. Each step subtracts the
                // whole units already taken.
                hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                var millis = millisUntilFinished - TimeUnit.HOURS.toMillis(hours)
                minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                millis -= TimeUnit.MINUTES.toMillis(minutes)
                seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

                listener?.onTick(hours, minutes, seconds)
            }

            override fun onFinish() {
                visibility = View.GONE
                listener?.onFinish()
            }
        }.start()
    }

    fun stop() {
        countDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    interface Listener {
        fun onTick(hours: Long, minutes: Long, seconds: Long)

        fun onFinish()
    }

}
