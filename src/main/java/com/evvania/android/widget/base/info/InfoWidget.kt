/*
 * Card with a colored side bar and an optional title and body, styled by an XML attribute.
 * Construction inflates the layout, makes the card flat, then colors the stroke and bar from the
 * theme by style value. The title and body setters write into the inflated text views and hide
 * each view when given null or empty text.
 */
package com.evvania.android.widget.base.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import com.google.android.material.card.MaterialCardView

class InfoWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * The empty-string initializer sets the backing field without running this setter, so the text
     * views keep their layout state until title is assigned.
     */
    var title: CharSequence? = ""
        set(sequence) {
            findViewById<TextView>(R.id.titleTextView).apply {
                visibility = if (sequence != null && sequence.isNotEmpty()) View.VISIBLE else View.GONE
                text = sequence
            }
        }

    var body: CharSequence? = ""
        set(text) {
            val bodyTextView = findViewById<TextView>(R.id.bodyTextView)
            bodyTextView.visibility = if (text != null && text.isNotEmpty()) View.VISIBLE else View.GONE
            bodyTextView.text = text
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_info, this)

        radius = resources.getDimensionPixelSize(R.dimen.spacing_xxs).toFloat()
        cardElevation = 0f
        strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height)

        // Index 0 is the first attribute of the InfoWidget styleable; when it is absent the style
        // defaults to 2, info.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InfoWidget)
        // Style: 1 = error, 2 = info (default), 3 = success
        val style = attributes.getInt(0, 2)

        // Any value other than 1, 2 or 3 leaves the stroke and bar colors unset.
        if (style == 1) {
            setStrokeColor(ColorUtils.themeColor(context, R.attr.colorError))
            findViewById<View>(R.id.barView).setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorError))
        } else if (style == 2) {
            setStrokeColor(ColorUtils.themeColor(context, R.attr.colorInfo))
            findViewById<View>(R.id.barView).setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorInfo))
        } else if (style == 3) {
            setStrokeColor(ColorUtils.themeColor(context, R.attr.colorSuccess))
            findViewById<View>(R.id.barView).setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorSuccess))
        }
    }
}
