/*
 * Builds a card holding one heading TextView for a CMS heading element. Bold tags are removed from
 * the text before it is formatted. The size sets a base text appearance and typeface. The style's
 * font size, font family, color and alignment are then applied on top of that base. Later setters
 * win, so the order of steps decides the final look.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.cms.ContentHeading
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.util.ColorUtils
import com.google.android.material.card.MaterialCardView

class HeadingComponent {

    companion object {

        /**
         * Unlike a group card, the heading card keeps its default corner radius and never handles
         * clicks.
         */
        fun build(context: Context, item: ElementItem<ContentHeading>): MaterialCardView {
            val view = MaterialCardView(ComponentDecorator.themeContext(context, item.themeName()))
            view.setContentPadding(ComponentDecorator.padding(context, item.styles?.padding), ComponentDecorator.padding(context, item.styles?.padding), ComponentDecorator.padding(context, item.styles?.padding), ComponentDecorator.padding(context, item.styles?.padding))
            view.setCardBackgroundColor(ComponentDecorator.colorBackground(view.context, item.styles?.background))
            view.setStrokeColor(ColorUtils.themeColor(view.context, R.attr.colorDivider))
            view.setStrokeWidth(item.styles?.border?.toInt() ?: 0)
            view.cardElevation = 0f
            view.addView(textView(view.context, item))
            view.layoutParams = ComponentDecorator.flexBoxLayoutParams(cols = item.grid?.cols)
            return view
        }

        private fun textView(context: Context, item: ElementItem<ContentHeading>): TextView {
            val view = TextView(context)
            // "<b>Sale</b> now" becomes "Sale now" before it is formatted.
            view.text = ComponentDecorator.formattedText(item.content.text.removeBoldTags())

            item.content.size?.let { size ->
                view.setTextAppearance(ComponentDecorator.textAppearance(size))
                // These run before the style overrides below, so an explicit font size or family
                // replaces what the size set.
                view.typeface = ComponentDecorator.typeface(context, size)
            }

            // The size is set in raw pixels, so the value from fontSize is used without further
            // scaling.
            item.styles?.fontSize?.let { fontSize ->
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ComponentDecorator.fontSize(context, fontSize))
            }
            item.styles?.fontFamily?.let { fontFamily ->
                view.setTypeface(ComponentDecorator.fontFamily(context, fontFamily))
            }

            // The text color is always set, even when the style has no color.
            view.setTextColor(ComponentDecorator.colorText(context, item.styles?.color))

            view.gravity = ComponentDecorator.gravity(item.styles?.align)
            return view
        }

        private fun String.removeBoldTags(): String {
            // The class [b] matches just a lowercase b, so only <b> and </b> are removed. <B> and
            // <b class="x"> stay as they are.
            return replace("<\\/?[b]>".toRegex(), "")
        }
    }
}
