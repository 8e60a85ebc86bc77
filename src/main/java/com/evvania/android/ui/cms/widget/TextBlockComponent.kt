/*
 * Builds a flat Material card holding one styled TextView for a CMS text-block element. build
 * wraps the caller's context in the theme named by the item, then applies padding, background, a
 * divider-coloured stroke and flex-box sizing from the item's optional styles. It then adds the
 * TextView made by textView. Tapping a link in the text sends a LinkTapAction with the tapped
 * value and the item's tracking data to the caller's action callback.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.cms.ContentTextBlock
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.colorBackground
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.colorText
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.flexBoxLayoutParams
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.fontFamily
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.fontSize
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.padding
import com.evvania.android.ui.cms.widget.ComponentDecorator.Companion.themeContext
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.textWithLinks
import com.google.android.material.card.MaterialCardView

class TextBlockComponent {
    companion object {
        fun build(context: Context, item: ElementItem<ContentTextBlock>, action: (ComponentAction) -> Unit): MaterialCardView {
            // The card is created on the themed context, and later colour lookups use
            // this.context, so theme attributes resolve against the item's theme rather than the
            // caller's.
            return MaterialCardView(themeContext(context, item.themeName())).apply {
                val padding = padding(context, item.styles?.padding)
                setContentPadding(padding, padding, padding, padding)
                setCardBackgroundColor(colorBackground(this.context, item.styles?.background))
                strokeColor = ColorUtils.themeColor(this.context, R.attr.colorDivider)
                // With no styles or no border the stroke width is 0, so the divider colour set
                // above stays invisible. Otherwise the border value is truncated to an Int.
                strokeWidth = if (item.styles != null && item.styles?.border != null) item.styles?.border?.toInt()!! else 0
                cardElevation = 0f

                // The text view is given the card's themed context, so its theme-based defaults
                // match the card.
                addView(textView(this.context, item, action))
                // A missing grid passes null cols to flexBoxLayoutParams.
                layoutParams = flexBoxLayoutParams(cols = item.grid?.cols)
            }
        }

        private fun textView(context: Context, item: ElementItem<ContentTextBlock>, action: (ComponentAction) -> Unit): TextView {
            return TextView(context).apply {

                textWithLinks(item.content.text) {
                    action.invoke(ComponentAction.LinkTapAction(it, item.tracking()))
                }

                // The text appearance is applied before size, typeface and colour. Those explicit
                // style values must come after it, or the appearance would overwrite them.
                setTextAppearance(R.style.TextAppearance_Body)

                // The size is overridden only when the item supplies a font size, and the
                // converted value is applied in pixels.
                item.styles?.fontSize?.let {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        fontSize(context, it)
                    )
                }
                // The typeface and colour are set even when the style values are null, so
                // ComponentDecorator decides the fallback for absent styles.
                typeface = fontFamily(context, item.styles?.fontFamily)
                setTextColor(
                    colorText(
                        context,
                        item.styles?.color
                    )
                )
                gravity = ComponentDecorator.gravity(item.styles?.align)
            }
        }
    }
}
