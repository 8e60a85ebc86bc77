/*
 * Builds a flat card for a CMS group element and fills it with the group's children. The children
 * sit in a wrapping FlexboxLayout and are built through addComponent. The card takes its theme,
 * padding, background, border and column span from the element's styles and grid. It also gets a
 * link tap action when the element has a CTA.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import com.evvania.android.R
import com.evvania.android.data.cms.ContentGroup
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.util.ColorUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import kohii.v1.exoplayer.Kohii

class GroupComponent {

    companion object {

        fun build(
            context: Context,
            kohii: Kohii,
            item: ElementItem<ContentGroup>,
            action: (ComponentAction) -> Unit
        ): MaterialCardView {
            val view = MaterialCardView(ComponentDecorator.themeContext(context, item.themeName()))
            // The same padding value is applied to all four sides.
            view.setContentPadding(ComponentDecorator.padding(context, item.styles?.padding), ComponentDecorator.padding(context, item.styles?.padding), ComponentDecorator.padding(context, item.styles?.padding), ComponentDecorator.padding(context, item.styles?.padding))
            view.setCardBackgroundColor(ComponentDecorator.colorBackground(view.context, item.styles?.background))
            view.setStrokeColor(ColorUtils.themeColor(view.context, R.attr.colorDivider))
            // The border value is truncated to whole pixels for the stroke width. A missing border
            // means no stroke.
            view.setStrokeWidth(item.styles?.border?.toInt() ?: 0)
            view.radius = 0f
            view.cardElevation = 0f
            view.addView(flexBoxLayout(context, kohii, item, action))
            view.layoutParams = ComponentDecorator.flexBoxLayoutParams(alignment = item.grid?.align, cols = item.grid?.cols)

            // Only a group with a CTA gets a click listener. A tap sends the CTA link with its
            // tracking data.
            if (item.hasCta()) {
                view.setOnClickListener {
                    action.invoke(ComponentAction.LinkTapAction(item.cta(), item.tracking()))
                }
            }

            return view
        }

        private fun flexBoxLayout(
                context: Context,
                kohii: Kohii,
                item: ElementItem<ContentGroup>,
                action: (ComponentAction) -> Unit
        ): FlexboxLayout {
            val flexboxLayout = FlexboxLayout(context)
            // With WRAP, children that overflow the row move down to the next line instead of
            // shrinking.
            flexboxLayout.flexWrap = FlexWrap.WRAP

            // No params are passed here, so each child keeps the column span and alignment its own
            // builder set.
            item.children().forEach {
                flexboxLayout.addComponent(it, kohii, action)
            }

            return flexboxLayout
        }
    }
}
