/*
 * Shows one answer choice for a quiz question as an image card with a title and subtitle. The card
 * is marked as checked when the question already has this answer selected. bind loads the image
 * with Glide, tints the check icon and then hands off to setChecked, which sets the stroke and
 * check mark and animates the elevation. A tap only reports the question and answer codes to the
 * listener. setChecked is called only from bind, so the checked look changes only when the item is
 * bound again with updated question data.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizAnswer
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.databinding.WidgetEliteQuizAnswerItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class EliteQuizAnswerItem(
    private val question: EliteQuizQuestion,
    private val answer: EliteQuizAnswer,
    @DrawableRes private val checkedIconRes: Int = R.drawable.ic_check_circle_fill,
    @ColorInt private val checkedIconTintColor: Int? = null,
    private val listener: EliteQuizItemClickListener
) : BindableItem<WidgetEliteQuizAnswerItemBinding>() {

    // Tells the list decoration to draw this item with an inset
    init { extras["inset_type"] = "inset" }

    override fun bind(binding: WidgetEliteQuizAnswerItemBinding, position: Int) {
        val context = binding.contentLayout.context
        Glide.with(context)
            .load(answer.image)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
            .centerCrop()
            .into(binding.imageView)

        binding.checkBoxImageView.apply {
            setImageResource(checkedIconRes)
            // Without an explicit tint, the icon takes the theme's colorPrimary, so a custom
            // checkedIconRes still matches the theme.
            setColorFilter(checkedIconTintColor ?: ColorUtils.themeColor(context, R.attr.colorPrimary))
        }

        binding.titleTextView.setText(answer.title)
        binding.subtitleTextView.setText(answer.subtitle)

        // The checked state is read from the question at bind time, not kept in the item.
        setChecked(binding, question.hasSelectedAnswer(answer.code))
        binding.contentLayout.setOnClickListener {
            listener.onQuestionAnswered(question.code, answer.code)
        }
    }

    private fun setChecked(binding: WidgetEliteQuizAnswerItemBinding, isChecked: Boolean) {
        val context = binding.contentLayout.context

        binding.checkBoxImageView.visibility = if (isChecked) View.VISIBLE else View.GONE
        // A checked card gets a spacing_2xs stroke in colorPrimary. An unchecked card gets a
        // divider_height stroke in colorDivider.
        binding.cardView.strokeWidth = context.resources.getDimensionPixelSize(
            if (isChecked) R.dimen.spacing_2xs else R.dimen.divider_height
        )
        binding.cardView.strokeColor = ColorUtils.themeColor(
            context,
            if (isChecked) R.attr.colorPrimary else R.attr.colorDivider
        )

        animateCardElevation(binding, isChecked)
    }

    /**
     * Animates from the card's current elevation to spacing_md when checked, or to 0 when
     * unchecked, over 200 ms. If a card is bound again in the same state, the animation runs from
     * a value to that same value, so nothing visibly jumps.
     */
    private fun animateCardElevation(binding: WidgetEliteQuizAnswerItemBinding, isChecked: Boolean) {
        val context = binding.contentLayout.context
        val elevation = if (isChecked) {
            context.resources.getDimensionPixelSize(R.dimen.spacing_md).toFloat()
        } else {
            0f
        }
        // ObjectAnimator finds setCardElevation from the property name "cardElevation", so that
        // string must match the card's setter.
        ObjectAnimator.ofFloat(binding.cardView, "cardElevation", binding.cardView.cardElevation, elevation).apply {
            duration = 200L
            start()
        }
    }

    /**
     * The id comes from the answer's hashCode, so answers that hash equally are treated as the
     * same list item when diffing.
     */
    override fun getId(): Long = answer.hashCode().toLong()

    /**
     * Each answer takes one column, whatever the span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun initializeViewBinding(view: View): WidgetEliteQuizAnswerItemBinding {
        return WidgetEliteQuizAnswerItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.widget_elite_quiz_answer_item
}
