/*
 * A frame layout that inflates the loyalty banner layout into itself and starts a Glide load of a
 * fixed remote logo image into its logo view.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvania.android.databinding.WidgetLoyaltyBannerBinding
import com.bumptech.glide.Glide

class LoyaltyBannerWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = WidgetLoyaltyBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The load is issued at construction, so each new instance requests the logo again.
        Glide.with(context)
            .load("https://media.example/mobile-apps/media/loyalty/loyalty_logo.png")
            .into(binding.loyaltyLogoImageView)
    }
}
