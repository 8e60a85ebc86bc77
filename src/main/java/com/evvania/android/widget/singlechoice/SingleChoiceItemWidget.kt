/*
 * Renders a SingleChoice as a Groupie list row whose radio button, card border and card elevation
 * reflect whether it is selected. bind fills in the texts and badge and applies the stored
 * selection at once, without animation. A tap flips the state only on screen, animating the radio
 * button and elevation, then runs the caller's action 300 ms later. The SingleChoice itself is
 * never changed here, so the caller must supply new items for the selection to persist.
 */
package com.evvania.android.widget.singlechoice

import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.widget.RadioButton
import com.evvania.android.R
import com.evvania.android.databinding.WidgetSingleChoiceItemBinding
import com.evvania.android.util.ColorUtils
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.viewbinding.BindableItem

class SingleChoiceItemWidget(private val choice: SingleChoice, private val action: () -> Unit) : BindableItem<WidgetSingleChoiceItemBinding>() {
    /**
     * Derived from the title, so two choices with the same title get the same id.
     */
    override fun getId(): Long {
        return choice.title.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_single_choice_item
    }

    override fun initializeViewBinding(view: View): WidgetSingleChoiceItemBinding {
        return WidgetSingleChoiceItemBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetSingleChoiceItemBinding, position: Int) {
        viewBinding.titleTextView.text = choice.title
        viewBinding.subtitleTextView.text = choice.subtitle
        viewBinding.mostPopularTagWidget.visibility = if (choice.displayBadge) View.VISIBLE else View.GONE

        viewBinding.contentLayout.setOnClickListener {
            // The flag is computed from the immutable choice, so repeated taps before a rebind all
            // show the same flipped state.
            val selected = !choice.isSelected
            updateRadioButtonState(viewBinding.radioButton, selected, animate = true)
            updateCardElevation(viewBinding.contentLayout, selected, animate = true)

            // The 300 ms delay is longer than the 200 ms elevation animation, so the action runs
            // after the card has settled.
            Handler().postDelayed({
                action.invoke()
            }, 300)
        }

        // Applied without animation, so a reused row shows the stored state immediately.
        updateRadioButtonState(viewBinding.radioButton, choice.isSelected, animate = false)
        updateCardElevation(viewBinding.contentLayout, choice.isSelected, animate = false)
    }

    private fun updateRadioButtonState(button: RadioButton, checked: Boolean, animate: Boolean) {
        if (animate) {
            // Setting the check 5 ms later moves it to a later pass of the view's message queue
            // instead of the current click handling.
            button.postDelayed({
                button.isChecked = checked
            }, 5)
        } else {
            button.isChecked = checked
        }
    }

    private fun updateCardElevation(view: MaterialCardView, selected: Boolean, animate: Boolean) {
        val context = view.context

        // A color int of 0 is fully transparent, so a selected card shows no border and relies on
        // elevation instead.
        val borderColor = if (selected) { 0 } else { ColorUtils.themeColor(context, R.attr.colorDivider) }
        view.strokeColor = borderColor

        // Selecting animates from 0 up to card_elevation, and deselecting animates from
        // card_elevation down to 0.
        val fromElevation = if (selected) {
            0f
        } else {
            context.resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat()
        }
        val toElevation = if (selected) {
            context.resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat()
        } else {
            0f
        }

        val animator = ValueAnimator.ofFloat(fromElevation, toElevation)
        animator.addUpdateListener {
            view.elevation = animator.animatedValue as Float
        }
        animator.duration = 200

        if (animate) {
            animator.start()
        } else {
            // The animator is built but not started, so the elevation jumps straight to its
            // target.
            view.elevation = toElevation
        }
    }
}
