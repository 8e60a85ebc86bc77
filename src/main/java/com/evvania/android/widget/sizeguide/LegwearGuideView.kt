/*
 * A scrolling view that inflates its layout and has Glide load a fixed remote legwear size-guide
 * image into its ImageView.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ScrollView
import com.evvania.android.R
import com.bumptech.glide.Glide

class LegwearGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.legwear_guide_view, this)
        Glide.with(context)
            .load("https://www.shop.example/assets/images/sizeguide/legwear_retina.png")
            .into(findViewById<ImageView>(R.id.imageView))

        // Content can scroll through the padding area instead of being clipped at it. The same
        // spacing_m padding is applied to all four sides.
        clipToPadding = false
        resources.getDimensionPixelSize(R.dimen.spacing_m).let { padding -> setPadding(padding, padding, padding, padding) }
    }
}
