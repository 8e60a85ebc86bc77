/*
 * Displays a scrollable legwear size image with uniform padding. Glide loads the image
 * asynchronously into the bound ImageView.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLegwearGuideBinding
import com.bumptech.glide.Glide

class LegwearGuideWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
    private val binding: WidgetLegwearGuideBinding

    init {
        binding = WidgetLegwearGuideBinding.inflate(LayoutInflater.from(context), this)

        Glide.with(context).load("https://www.shop.example/assets/images/sizeguide/legwear_retina.png")
            .into(binding.imageView)

        // With padding not clipping, the content can scroll through the padded edges.
        clipToPadding = false
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_md)
        setPadding(padding, padding, padding, padding)
    }
}
