/*
 * Renders a LoyaltyOrderUIState as a card and reports taps through one callback taking a sealed
 * Action. Nothing is shown until configure runs. configure sets visibility, tints the icon, styles
 * the title and wires the multiplier line. It can be called again with a new state, and it
 * replaces the click handlers each time.
 */
package com.evvania.android.ui.loyalty.order

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyOrderBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.textview.withTrailingIcon
import com.google.android.material.card.MaterialCardView

class LoyaltyOrderWidget(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    /**
     * Inflates the layout with this card as its parent, so the bound views are children of the
     * card.
     */
    private val binding = WidgetLoyaltyOrderBinding.inflate(LayoutInflater.from(context), this)

    fun configure(uiState: LoyaltyOrderUIState, action: (Action) -> Unit) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE

        // tintColor is an attribute id, so it is resolved against this view's current theme before
        // it becomes a ColorStateList.
        binding.iconImageView.backgroundTintList = ColorStateList.valueOf(
            ColorUtils.themeColor(context, uiState.tintColor)
        )

        // rewardsLabel and pointsLabel both appear word for word inside title. With 120 points,
        // the decorator gets the substrings "Lumen Rewards Program" and "120 Loyalty Points".
        TextDecorator.decorate(binding.titleTextView, uiState.title)
            .makeTextClickable(
                { _, _ -> action(Action.LoyaltyRewardsInfoTap) },
                true,
                uiState.rewardsLabel
            )
            .setTextStyle(Typeface.BOLD, uiState.rewardsLabel)
            .setTextStyle(Typeface.BOLD, uiState.pointsLabel)
            .build()

        binding.descriptionTextView.text = uiState.description

        binding.pointsMultiplierTextView.withTrailingIcon(
            R.drawable.ic_info,
            R.dimen.icon_sm
        )
        // The label carries a <b> tag, so fromHtml turns "As a <b>Lover</b>, you earn 2 points per
        // $1 spent" into styled text with the tier name in bold.
        binding.pointsMultiplierTextView.text = HtmlCompat.fromHtml(uiState.pointsMultiplierLabel, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.pointsMultiplierTextView.setOnClickListener {
            action(Action.LoyaltyPointsInfoTap)
        }
    }

    /**
     * Sealed, so a when over the actions received by the callback can cover both taps without an
     * else branch.
     */
    sealed class Action {
        object LoyaltyRewardsInfoTap : Action()
        object LoyaltyPointsInfoTap : Action()
    }
}
