/*
 * A selectable card that shows its checked state with a check icon, its border and its elevation.
 * The constructor inflates the content and sets an initial elevation, a corner radius and a
 * divider-colored stroke. setChecked then toggles the icon, removes or restores the stroke, and
 * animates the elevation.
 */
package com.evvania.android.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetRadioButtonBinding
import com.evvania.android.util.ColorUtils
import com.google.android.material.card.MaterialCardView

class RadioButtonWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    private lateinit var binding: WidgetRadioButtonBinding

    init {
        binding = WidgetRadioButtonBinding.inflate(LayoutInflater.from(context), this)
        cardElevation = resources.getDimensionPixelSize(R.dimen.extra_panty_cell_elevation).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.spacing_3xs).toFloat()
        strokeColor = ColorUtils.themeColor(context, R.attr.colorDivider)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height)
    }

    fun setTitle(title: String?) {
        binding.titleTextView.text = title
    }

    override fun setChecked(checked: Boolean) {
        binding.iconImageView.isVisible = checked
        // A checked card has no border, and an unchecked card gets the divider-width stroke back.
        strokeWidth = if (!checked) resources.getDimensionPixelSize(R.dimen.divider_height) else 0
        animateCardElevation(checked)
    }

    private fun animateCardElevation(checked: Boolean) {
        // Checked cards rise to spacing_2xs and unchecked cards drop to 0, not to the elevation
        // set in the constructor.
        val newCardElevation = (if (checked) resources.getDimensionPixelSize(R.dimen.spacing_2xs) else 0).toFloat()
        // The animator works by property name, through setCardElevation. It starts from the
        // current elevation, so toggling mid-animation continues from wherever the card is.
        val elevationValueAnimator = ObjectAnimator.ofFloat(this, "cardElevation", cardElevation, newCardElevation)
        elevationValueAnimator.duration = 200
        elevationValueAnimator.start()
    }
}
