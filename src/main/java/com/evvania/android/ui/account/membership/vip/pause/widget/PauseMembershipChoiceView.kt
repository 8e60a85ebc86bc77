/*
 * A selectable card for one membership pause length. At inflation it reads a month count from its
 * styled attributes and shows it in two places: a title with the plural month label, and a
 * subtitle with the end date that CustomerUtils works out for that count. It then styles itself as
 * a flat card with a divider-coloured outline. Calls to setChecked push the state to the inner
 * radio button and swap the outline for a raised elevation, or reverse both when unchecked.
 */
package com.evvania.android.ui.account.membership.vip.pause.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.CustomerUtils
import com.google.android.material.card.MaterialCardView

class PauseMembershipChoiceView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    var numberOfMonths: Int = 0
        private set

    init {
        inflate(context, R.layout.view_pause_membership_choice, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PauseMembershipChoiceView)
        // Index 0 is the styleable's first attribute, and the value defaults to 0 months when the
        // layout omits it.
        numberOfMonths = typedArray.getInt(0, 0)

        setPauseDuration(numberOfMonths)

        // The count has already been copied into numberOfMonths, so the array can be released
        // here.
        typedArray.recycle()

        strokeColor = ColorUtils.themeColor(context, R.attr.colorDivider)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height)
        radius = resources.getDimensionPixelSize(R.dimen.spacing_xxs).toFloat()
        cardElevation = 0f
    }

    private fun setPauseDuration(numberOfMonths: Int) {
        this.numberOfMonths = numberOfMonths
        findViewById<TextView>(R.id.titleTextView).text =
            context.resources.getQuantityString(R.plurals.months_plurals, numberOfMonths, numberOfMonths)

        findViewById<TextView>(R.id.subtitleTextView).text = context.resources
            .getString(R.string.pause_membership_end_date, CustomerUtils.getPaymentVacationEndDate(numberOfMonths))
    }

    override fun setChecked(checked: Boolean) {
        updateRadioButtonState(checked)
        animateCardElevation(checked)
    }

    /**
     * Updates the radio button state with a short delay.
     */
    private fun updateRadioButtonState(checked: Boolean) {
        val radioButton = findViewById<RadioButton>(R.id.radioButton)
        // Posted runnables run in the order they were posted, so if unchecked and then checked
        // quickly, the radio button ends checked.
        radioButton.postDelayed({
            val delayedRadioButton = findViewById<RadioButton>(R.id.radioButton)
            delayedRadioButton.isChecked = checked
        }, 5)
    }

    /**
     * Hides the stroke and animates the card elevation when checked, and the reverse when unchecked.
     */
    private fun animateCardElevation(checked: Boolean) {
        val borderColor = if (checked) Color.TRANSPARENT else ColorUtils.themeColor(context, R.attr.colorDivider)
        strokeColor = borderColor
        // The animation starts from the current cardElevation, so a reversal during an animation
        // continues from wherever the card is.
        val elevation = if (checked) resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat() else 0f
        val ofFloat = ObjectAnimator.ofFloat(this, "cardElevation", cardElevation, elevation)
        ofFloat.duration = 200L
        ofFloat.start()
    }
}
