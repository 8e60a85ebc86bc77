package com.evvania.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import com.evvania.android.R
import com.evvania.android.util.ColorUtils

/**
 * Star rating in the app's colours: filled stars in the text colour, empty ones in the divider
 * colour.
 */
class AMRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        val filled = ColorStateList.valueOf(ColorUtils.themeColor(context, R.attr.colorOnBackground))
        progressTintList = filled
        secondaryProgressTintList = filled
        progressBackgroundTintList = ColorStateList.valueOf(ColorUtils.themeColor(context, R.attr.colorDivider))
    }
}
