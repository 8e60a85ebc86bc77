/*
 * Builds an app bar that shows a logo over a ToolbarBgDrawable background. The logo comes from the
 * LogoAppBarWidget styled attribute and falls back to a default drawable. The inner Toolbar is
 * exposed so callers can configure it.
 */
package com.evvania.android.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLogoAppBarBinding
import com.evvania.android.util.ToolbarBgDrawable
import com.google.android.material.appbar.AppBarLayout

class LogoAppBarWidget(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    private val binding = WidgetLogoAppBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ToolbarBgDrawable(context)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LogoAppBarWidget)
        // Index 0 is the first attribute of the LogoAppBarWidget styleable. When XML leaves it
        // unset, the default logo is used.
        val logo = typedArray.getResourceId(
            0,
            R.drawable.ic_logo_elite
        )
        binding.logoImageView.setImageResource(logo)
        // Recycling must come after the last read from the typed array.
        typedArray.recycle()
    }

    fun toolbar(): Toolbar = binding.toolbar
}
