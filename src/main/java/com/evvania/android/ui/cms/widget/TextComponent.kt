/*
 * Turns a CMS text element into a flat, stroked Material card that contains one TextView. build
 * themes the context from the item, sizes padding, background, stroke and flex-box columns from
 * the item's optional styles, and then adds the TextView from textView. The text is rendered with
 * tappable links, and each tap is reported through the action callback as a LinkTapAction tagged
 * with the item's tracking data.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.cms.ContentText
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

class TextComponent {
    companion object {
        fun build(context: Context, item: ElementItem<ContentText>, action: (ComponentAction) -> Unit): MaterialCardView {
            // Colour lookups below go through this.context, the themed card context, so they
            // follow the item's theme.
            return MaterialCardView(themeContext(context, item.themeName())).apply {
                val padding = padding(context, item.styles?.padding)
                setContentPadding(padding, padding, padding, padding)
                setCardBackgroundColor(colorBackground(this.context, item.styles?.background))
                strokeColor = ColorUtils.themeColor(this.context, R.attr.colorDivider)
                // Absent styles or border give a stroke width of 0, so no border is drawn despite
                // the stroke colour. A border value is truncated toward zero by toInt.
                strokeWidth = if (item.styles != null && item.styles?.border != null) item.styles?.border?.toInt()!! else 0
                cardElevation = 0f

                // The child view inherits the card's themed context.
                addView(textView(this.context, item, action))
                // Column count comes from the grid and is null when the item has no grid.
                layoutParams = flexBoxLayoutParams(cols = item.grid?.cols)
            }
        }

        private fun textView(context: Context, item: ElementItem<ContentText>, action: (ComponentAction) -> Unit): TextView {
            return TextView(context).apply {
                textWithLinks(item.content.text) {
                    action.invoke(ComponentAction.LinkTapAction(it, item.tracking()))
                }

                // This must run before the explicit size, typeface and colour calls so they take
                // precedence over the appearance.
                setTextAppearance(R.style.TextAppearance_Body)

                // Without a font size the size from TextAppearance_Body is kept. A given size is
                // converted by fontSize and applied as raw pixels.
                item.styles?.fontSize?.let {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        fontSize(context, it)
                    )
                }
                // Typeface, colour and gravity are always assigned, with null style values handed
                // to ComponentDecorator to resolve.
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
