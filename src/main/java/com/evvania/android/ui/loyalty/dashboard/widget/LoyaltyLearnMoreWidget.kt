/*
 * A card that inflates the learn-more layout and reports taps on its two text links to a
 * caller-supplied callback as typed actions. The links do nothing until configure has been called.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evvania.android.databinding.WidgetLoyaltyLearnMoreBinding
import com.google.android.material.card.MaterialCardView

class LoyaltyLearnMoreWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = WidgetLoyaltyLearnMoreBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A closed set of tap events, so callers can handle each one in an exhaustive when.
     */
    sealed class Action {
        object LearnMoreAboutTheProgramTap : Action()
        object TermsAndConditionsTap : Action()
    }

    fun configure(action: (Action) -> Unit) {
        binding.run {
            learnMoreAboutTheProgramTextView.setOnClickListener {
                action(Action.LearnMoreAboutTheProgramTap)
            }

            termsAndConditionsTextView.setOnClickListener {
                action(Action.TermsAndConditionsTap)
            }
        }
    }
}
