/*
 * Draws a card of five reward step icons, filled up to the customer's step, and forwards taps on
 * its learn more button. The card stays hidden unless the header state allows VIP benefits.
 */
package com.evvania.android.ui.account.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountVipRewardPointsBinding
import com.google.android.material.card.MaterialCardView

class AccountVipRewardPointsWidget @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet?)
    : MaterialCardView(ctx, attributeSet) {

    private var binding = WidgetAccountVipRewardPointsBinding.inflate(LayoutInflater.from(ctx), this)

    fun configure(uiState: AccountVipRewardPointsUIState, action: () -> Unit) {
        visibility = if (uiState.displayVipBenefits) View.VISIBLE else View.GONE

        // Setup display
        binding.rewardStep1ImageView.setImageResource(if(uiState.rewardStep >= 1) R.drawable.ic_bra_fill else R.drawable.ic_bra)
        binding.rewardStep2ImageView.setImageResource(if(uiState.rewardStep >= 2) R.drawable.ic_bra_fill else R.drawable.ic_bra)
        binding.rewardStep3ImageView.setImageResource(if(uiState.rewardStep >= 3) R.drawable.ic_bra_fill else R.drawable.ic_bra)
        binding.rewardStep4ImageView.setImageResource(if(uiState.rewardStep >= 4) R.drawable.ic_bra_fill else R.drawable.ic_bra)
        binding.rewardStep5ImageView.setImageResource(if(uiState.rewardStep >= 5) R.drawable.ic_bra_fill else R.drawable.ic_bra)

        // Setup action
        binding.learnMoreButton.setOnClickListener { action() }
    }

}
