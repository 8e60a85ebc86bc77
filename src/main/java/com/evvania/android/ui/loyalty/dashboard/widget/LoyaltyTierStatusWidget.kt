/*
 * Renders the tier progress card. configure pushes a LoyaltyTierUIState into the header, four tier
 * label and amount columns, four tier images, the renewal line and the nested pending widget. Taps
 * are reported through the action callback. Each call overwrites every view it touches, so calling
 * configure again with a new state refreshes the card.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyTierStatusBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.widget.textview.withTrailingIcon
import com.google.android.material.card.MaterialCardView

class LoyaltyTierStatusWidget(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private val binding = WidgetLoyaltyTierStatusBinding.inflate(LayoutInflater.from(context), this)

    fun configure(uiState: LoyaltyTierUIState, action: (Action) -> Unit) {
        configureHeader(uiState)
        configureTierLabels(uiState)
        configureTierImages(uiState)
        configureTierRenewalLabel(uiState, action)
        configureTierPendingSection(uiState.tierPendingUIState)
    }

    private fun configureHeader(uiState: LoyaltyTierUIState) {
        binding.titleTextView.text = uiState.title
        binding.subtitleTextView.text = uiState.subtitle
        // The UI state returns an empty subtitle when a tier change is pending or the top tier is
        // reached, and the line is then removed.
        binding.subtitleTextView.visibility = if (uiState.subtitle.isEmpty()) GONE else VISIBLE
    }

    private fun configureTierLabels(uiState: LoyaltyTierUIState) {
        // The view arrays are fixed at four, and tiers[index] is read for each one. uiState.tiers
        // therefore needs at least four entries, or indexing throws.
        val tierLabelViews = arrayOf(
            binding.tier1TextView,
            binding.tier2TextView,
            binding.tier3TextView,
            binding.tier4TextView
        )
        val tierAmountViews = arrayOf(
            binding.tier1AmountTextView,
            binding.tier2AmountTextView,
            binding.tier3AmountTextView,
            binding.tier4AmountTextView
        )

        // The current tier gets bold text in the on-surface colour, and the others get caption
        // style in the secondary colour. If currentTierIndex is -1, no label is highlighted.
        tierLabelViews.forEachIndexed { index, tierLabel ->
            tierLabel.setTextAppearance(if (uiState.currentTierIndex == index) {
                R.style.TextAppearance_Body_Bold
            } else {
                R.style.TextAppearance_Caption
            })
            tierLabel.setTextColor(ColorUtils.themeColor(context, if (uiState.currentTierIndex == index) {
                R.attr.colorOnSurface
            } else {
                android.R.attr.textColorSecondary
            }))
            tierLabel.text = uiState.tiers[index].label.capitalize()
        }

        tierAmountViews.forEachIndexed { index, tierAmount ->
            tierAmount.visibility = if (uiState.currentTierIndex >= index) View.INVISIBLE else View.VISIBLE
            tierAmount.text = PriceFormatUtils.withCurrencyRounded(uiState.tiers[index].amount)
        }
    }

    private fun configureTierImages(uiState: LoyaltyTierUIState) {
        arrayOf(
            binding.tier1ImageView,
            binding.tier2ImageView,
            binding.tier3ImageView,
            binding.tier4ImageView
        ).forEachIndexed { index, imageView ->
            imageView.backgroundTintList = ColorStateList.valueOf(ColorUtils.themeColor(context, uiState.tintColor))
            imageView.visibility = if (uiState.currentTierIndex == index) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun configureTierRenewalLabel(uiState: LoyaltyTierUIState, action: (Action) -> Unit) {
        binding.tierRenewalDateTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.icon_sm)
        binding.tierRenewalDateTextView.text = uiState.tierRenewalLabel

        // The listener is replaced on each configure, so only the latest action callback is
        // invoked.
        binding.tierRenewalDateTextView.setOnClickListener { action(Action.TierRenewalInfoTap) }
    }

    private fun configureTierPendingSection(uiState: LoyaltyTierPendingUIState) {
        binding.tierPendingWidget.configure(uiState)
    }

    sealed class Action {
        object TierRenewalInfoTap : Action()
    }
}
