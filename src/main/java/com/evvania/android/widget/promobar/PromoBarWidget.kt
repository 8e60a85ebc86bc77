/*
 * Shows a promotion bar with a title, an optional countdown to the end of the promotion's rule,
 * and a tap action. configure sets the title first. It then chooses whether to show the timer,
 * based on the display info and the time left. Last, it attaches the click action, but only when
 * the bar has a call to action. The countdown hides itself when it finishes, and every other hide
 * path stops it before hiding it.
 */
package com.evvania.android.widget.promobar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvania.android.R
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.databinding.WidgetPromoBarBinding
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.CountDownWidget

class PromoBarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: WidgetPromoBarBinding

    // What a promo bar's call to action (PromoBarWidgetDecorator) reports its taps to.
    interface PromoBarClickInterface

    init {
        // Inflating with this view as parent attaches the layout's views directly into this
        // FrameLayout.
        binding = WidgetPromoBarBinding.inflate(LayoutInflater.from(context), this)
        isClickable = true
        setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorPromoBar))
    }

    fun configure(promoBar: PromoBar, customerRegistrationDate: String, action: () -> Unit) {
        binding.promoTitleTextView.text = promoBar.title()
        configureTimer(promoBar.displayInfo, promoBar.getRule(), customerRegistrationDate)
        if (!promoBar.hasCallToAction()) return
        setOnClickListener { action() }
    }

    /**
     * The timer shows only when display info exists, countdown is enabled, and the time left is
     * positive; that time comes from the current UTC time and the customer's registration date.
     * For example, 0 or negative millis hides it.
     */
    private fun configureTimer(info: PromoBar.DisplayInfo?, rule: PromoBar.Rule, registrationDate: String) {
        if (info == null) {
            hideCountDownTimer()
            return
        }
        val now = AMTimeUtils.getCurrentUTC()
        val timeLeft = rule.getTimeLeftInMillis(now, registrationDate)
        if (!info.countdown || timeLeft <= 0) {
            hideCountDownTimer()
            return
        }
        displayCountDownTimer(timeLeft)
    }

    private fun displayCountDownTimer(millis: Long) {
        binding.countDownWidget.start(millis, object : CountDownWidget.Listener {
            override fun onTick(hours: Long, minutes: Long, seconds: Long) {
                // Each tick is shown as zero-padded fields; for example, 1, 5 and 9 give "01h :
                // 05m : 09s".
                binding.countDownWidget.text = java.lang.String.format(
                    "%02dh : %02dm : %02ds",
                    hours,
                    minutes,
                    seconds
                )

            }

            override fun onFinish() {
                binding.countDownWidget.visibility = GONE
            }
        })
        binding.countDownWidget.visibility = VISIBLE
    }

    private fun hideCountDownTimer() {
        // Stopping before hiding keeps a timer started by an earlier configure call from ticking
        // on the hidden view.
        binding.countDownWidget.stop()
        binding.countDownWidget.visibility = GONE
    }
}
