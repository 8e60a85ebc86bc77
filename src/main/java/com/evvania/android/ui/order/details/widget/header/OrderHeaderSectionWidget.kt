/*
 * Custom view that renders one header row from an OrderHeaderSectionUIState. configure writes the
 * title and info text and recolors both with the theme's error color when hasError is set. It
 * shows a tappable trailing icon only when one is given and sends that tap to the caller's action.
 */
package com.evvania.android.ui.order.details.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderHeaderSectionBinding
import com.evvania.android.util.ColorUtils

class OrderHeaderSectionWidget(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private lateinit var binding: WidgetOrderHeaderSectionBinding

    init {
       val layoutInflater = LayoutInflater.from(context)
       // Inflating with this view as parent attaches the row layout directly under this
       // RelativeLayout, so binding is ready before any configure call.
       binding =  WidgetOrderHeaderSectionBinding.inflate(layoutInflater, this)
    }

    fun configure(uiState: OrderHeaderSectionUIState, action: () -> Unit) {
        binding.titleTextView.run {
            text = uiState.title

            if (uiState.hasError){
                setTextColor(ColorUtils.themeColor(context, R.attr.colorError))
            }
        }

        binding.infoTextView.run {
            text = uiState.info

            if (uiState.hasError){
                setTextColor(ColorUtils.themeColor(context, R.attr.colorError))
            }
        }

        // With a null trailingIcon no image, visibility or listener is set, so the action passed
        // in can never fire for that row.
        uiState.trailingIcon?.let {
            binding.trailingImageView.setImageResource(it)
            binding.trailingImageView.isVisible = true
            binding.trailingImageView.setOnClickListener {
                action()
            }
        }

    }
}
