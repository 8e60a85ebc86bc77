/*
 * Turns a CMS button element into a view: a themed, padded FrameLayout holding one MaterialButton.
 * The button's look comes from the content's btn style string and its placement from the align
 * style. The theme is chosen by the element's theme name. A tap forwards a LinkTapAction to the
 * caller only when the element has a call to action.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.data.cms.ContentButton
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.MaterialButton

class ButtonComponent {
    companion object {
        fun build(
            context: Context,
            item: ElementItem<ContentButton>,
            action: ((ComponentAction) -> Unit),
        ): FrameLayout {
            // The frame is built on the element's theme, and the button below takes the frame's
            // context, so it inherits that theme.
            val themeContext = ComponentDecorator.themeContext(context, item.themeName())
            return FrameLayout(themeContext).apply {
                // One padding value, resolved against the outer context, is applied to all four
                // sides.
                val padding = ComponentDecorator.padding(context, item.styles?.padding)
                setPadding(padding, padding, padding, padding)
                // Inside apply, this.context is the themed frame context, not the context
                // parameter.
                addView(button(this.context, item, action), buttonLayoutParams(item.styles?.align))
                // Sizing follows the element's grid column count, for a flexbox parent.
                layoutParams = ComponentDecorator.flexBoxLayoutParams(cols = item.grid?.cols)
            }
        }

        @Suppress("DEPRECATION")
        private fun button(
            context: Context,
            item: ElementItem<ContentButton>,
            action: ((ComponentAction) -> Unit),
        ) = buttonType(context, item.content.btn).apply {
            // The button text is parsed as HTML in legacy mode, so markup renders as styled spans.
            text = HtmlCompat.fromHtml(item.content.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            cornerRadius = context.resources.getDimensionPixelSize(R.dimen.spacing_2xs)
            // A button without a call to action stays clickable but does nothing.
            setOnClickListener { if (item.hasCta()) action(ComponentAction.LinkTapAction(item.cta(), item.tracking())) }
        }

        private fun buttonLayoutParams(align: String?) = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // The align string sets the button's gravity inside the frame, which wraps its
            // content.
            gravity = ComponentDecorator.gravity(align)
        }

        /**
         * Maps the style string to a button. A null or unmatched string gives the default filled
         * button, the same as "--primary". "--outline--secondary" builds an outlined button under
         * the Elite theme.
         */
        @Suppress("DEPRECATION")
        private fun buttonType(context: Context, style: String?) = when (style) {
            "--inverted" -> MaterialButton(context, null, R.attr.materialButtonStyle).apply {
                // White fill with black text; "--white" below sets up the same button.
                setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.white))
                setTextColor(ContextCompat.getColor(context, R.color.black))
                // Removing the state list animator drops the elevation change on press.
                stateListAnimator = null
            }
            "--ghost" -> MaterialButton(context, null, R.attr.materialButtonStyle).apply {
                // Transparent fill, with the text taking the theme's colorCmsPrimary.
                setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.transparent))
                setTextColor(ColorUtils.themeColor(context, R.attr.colorCmsPrimary))
                stateListAnimator = null
            }
            "--white" -> MaterialButton(context, null, R.attr.materialButtonStyle).apply {
                // Same setup as "--inverted".
                setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.white))
                setTextColor(ContextCompat.getColor(context, R.color.black))
                stateListAnimator = null
            }
            "--outline--secondary" -> MaterialButton(
                ContextThemeWrapper(context, R.style.Theme_EvvaNia_Elite),
                null,
                R.attr.materialButtonOutlinedStyle
            )
            "--primary" -> MaterialButton(context, null, R.attr.materialButtonStyle)
            "--secondary" -> MaterialButton(context, null, R.attr.materialButtonOutlinedStyle)
            "--dark" -> MaterialButton(context, null, R.attr.materialButtonStyle).apply {
                // A filled button tinted black that keeps the theme's text color.
                setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.black))
            }
            "--outline" -> MaterialButton(context, null, R.attr.materialButtonOutlinedStyle)
            else -> MaterialButton(context, null, R.attr.materialButtonStyle)
        }
    }
}
