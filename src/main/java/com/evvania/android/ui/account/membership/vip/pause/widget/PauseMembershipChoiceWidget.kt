/*
 * A card for one pause duration, with the month count read from an XML attribute. The title is the
 * plural month text and the subtitle is the end date that CustomerUtils computes for that count.
 * setChecked is overridden to drive an inner radio button, swap the stroke colour and animate the
 * elevation. The surrounding options widget decides which card gets checked.
 */
package com.evvania.android.ui.account.membership.vip.pause.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evvania.android.R
import com.evvania.android.databinding.WidgetPauseMembershipChoiceBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.CustomerUtils
import com.google.android.material.card.MaterialCardView

class PauseMembershipChoiceWidget(context: Context, attributeSet: AttributeSet?)
    : MaterialCardView(context, attributeSet) {
    private val binding = WidgetPauseMembershipChoiceBinding.inflate(LayoutInflater.from(context), this)

    var numberOfMonths = 0
        private set

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.PauseMembershipChoiceWidget)
        // Index 0 of the styleable, defaulting to 0 months when the attribute is missing; 0 then
        // flows into both the plural title and the end-date lookup.
        numberOfMonths = ta.getInt(0, 0)
        setPauseDuration(numberOfMonths)
        // The typed array is recycled only after its value has been read.
        ta.recycle()
        setStrokeColor(ColorUtils.themeColor(context, R.attr.colorDivider))
        strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height)
        radius = resources.getDimensionPixelSize(R.dimen.spacing_2xs).toFloat()
        cardElevation = 0f
    }

    private fun setPauseDuration(numberOfMonths: Int) {
        this.numberOfMonths = numberOfMonths
        binding.titleTextView.text =
            context.resources.getQuantityString(R.plurals.months_plurals, numberOfMonths, numberOfMonths)

        val endDate = CustomerUtils.getPaymentVacationEndDate(numberOfMonths)
        binding.subtitleTextView.text =
            context.resources.getString(R.string.pause_membership_end_date, endDate)
    }

    /**
     * super is not called, so MaterialCardView's own checked state is left unchanged; only the
     * radio button, stroke and elevation show the selection.
     */
    override fun setChecked(checked: Boolean) {
        updateRadioButtonState(checked)
        animateCardElevation(checked)
    }

    /**
     * Updates the radio button state after a short delay.
     */
    private fun updateRadioButtonState(checked: Boolean) {
        // The change is posted for 5 ms, so reading radioButton.isChecked right after setChecked
        // still gives the old value.
        binding.radioButton.postDelayed({ binding.radioButton.isChecked = checked }, 5)
    }

    private fun animateCardElevation(checked: Boolean) {
        // The stroke switches at once, with no animation; it is hidden while checked and set back
        // to the divider colour when unchecked.
        val strokeColor = if (checked) {
            Color.TRANSPARENT
        } else {
            ColorUtils.themeColor(context, R.attr.colorDivider)
        }
        setStrokeColor(strokeColor)

        val fromElevation: Float
        val toElevation: Float
        if (checked) {
            fromElevation = cardElevation
            toElevation = resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat()
        } else {
            fromElevation = cardElevation
            toElevation = 0f
        }

        // The animation starts from the current elevation rather than a fixed value, so a card
        // toggled mid-animation carries on from where it is, over 200 ms.
        val elevationAnimator = ObjectAnimator.ofFloat(this, "cardElevation", fromElevation, toElevation)
        elevationAnimator.duration = 200
        elevationAnimator.start()
    }
}
