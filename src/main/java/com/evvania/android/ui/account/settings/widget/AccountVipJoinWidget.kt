/*
 * Lays out a vertical VIP membership offer. It loads its box image once when created, and each
 * configure call then sets its visibility and its click callback.
 */
package com.evvania.android.ui.account.settings.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountVipJoinBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.underline
import com.bumptech.glide.Glide

class AccountVipJoinWidget @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet?)
    : LinearLayout(ctx, attributeSet) {

    private var binding = WidgetAccountVipJoinBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        orientation = VERTICAL

        // Setup widget
        binding.learnMoreTextView.underline()
        // Glide fits the remote image inside the view and shows the theme's colorPlaceholder
        // colour until the image loads.
        Glide.with(ctx)
            .load("https://assets.example/mobile-apps/media/account/box.png")
            .placeholder(ColorDrawable(ColorUtils.themeColor(ctx, R.attr.colorPlaceholder)))
            .fitCenter()
            .into(binding.boxImageView)
    }

    /**
     * The whole layout is the tap target, and each call replaces the callback.
     */
    fun configure(uiState: AccountVipJoinUIState, action: () -> Unit) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE
        setOnClickListener { action() }
    }
}
