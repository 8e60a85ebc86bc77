/*
 * A vertical card view that shows one quiz answer's image, title and subtitle, plus a selected
 * look. setQuizAnswer fills the content and then applies the selected state. That state shows or
 * hides the check mark, sets the card stroke and animates the card elevation.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizAnswer
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.widget_elite_quiz_product_feature.view.*

class EliteQuizProductFeatureItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    init {
        // Inflates the layout into this view, so the synthetic view references below resolve to
        // its children.
        LayoutInflater.from(context).inflate(R.layout.widget_elite_quiz_product_feature, this)
        orientation = VERTICAL
    }

    fun setQuizAnswer(answer: EliteQuizAnswer, selected: Boolean) {
        Glide.with(context)
            .load(answer.image)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
            .centerCrop()
            .into(imageView)

        titleTextView.text = answer.title
        subtitleTextView.text = answer.subtitle

        setChecked(selected)
    }

    private fun setChecked(selected: Boolean) {
        checkBoxImageView.visibility = if (selected) View.VISIBLE else View.GONE
        cardView.strokeWidth = if (selected) resources.getDimensionPixelSize(R.dimen.spacing_xxs) else 0

        animateCardElevation(selected)
    }

    /**
     * Animates the card view elevation to reflect the selected state.
     */
    private fun animateCardElevation(selected: Boolean) {
        // ObjectAnimator resolves this property name to the card's cardElevation setter by
        // reflection.
        val elevationKey = "cardElevation"

        // Starts from the card's current elevation, so a rebind during a running animation
        // continues from that point, toward spacing_m when selected or 0 when not.
        val elevateAnimator = ObjectAnimator.ofFloat(
            cardView, elevationKey, cardView.cardElevation,
            if (selected) resources.getDimensionPixelSize(R.dimen.spacing_m).toFloat()
            else 0.toFloat()
        )

        elevateAnimator.duration = 200
        elevateAnimator.start()
    }
}
