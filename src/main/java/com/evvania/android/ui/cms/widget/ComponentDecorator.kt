/*
 * Translates CMS style tokens into Android view values. The tokens cover heading and font sizes,
 * alignment, grid columns, spacing, font families, themes and color names. The results are style
 * and dimension resource ids, Gravity and flexbox values, Typefaces, themed contexts and resolved
 * color ints. Widgets call these functions at bind time with the Context they hold, and every
 * resource is looked up through that Context. Each token mapper falls back to a default instead of
 * failing on null or unknown tokens. formattedText separately turns CMS HTML into a Spanned
 * trimmed at both ends.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import com.google.android.flexbox.FlexboxLayout
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Maps CMS component styling and sizing options to view attributes
 */
class ComponentDecorator {

    /**
     * Every member sits on the companion and keeps no state, so callers use
     * ComponentDecorator.textAppearance(...) and the like without creating an instance.
     */
    companion object {

        /**
         * Token names do not line up one to one with the styles. "h1" and "fs-xl" get H5, "h2" and
         * "fs-lg" get H6, and the larger h1 variants, "fs-2xl" and any unknown token all get H4.
         */
        fun textAppearance(size: String): Int {
            return when (size) {
                "h1" -> R.style.TextAppearance_H5
                "h1--lg", "h1--xl", "fs-2xl" -> R.style.TextAppearance_H4
                "h2", "fs-lg" -> R.style.TextAppearance_H6
                "fs-xl" -> R.style.TextAppearance_H5
                else -> R.style.TextAppearance_H4
            }
        }

        /**
         * Only the three h1 tokens get playfair_regular; every other token, "h2" and the fs-
         * tokens included, gets montserrat_medium. The return is nullable because
         * ResourcesCompat.getFont is.
         */
        fun typeface(context: Context, size: String): Typeface? {
            return when (size) {
                "h1--xl", "h1--lg", "h1" -> ResourcesCompat.getFont(context, R.font.playfair_regular)
                else -> ResourcesCompat.getFont(context, R.font.montserrat_medium)
            }
        }

        /**
         * Gravity.LEFT and RIGHT are absolute, so "start" and "end" do not flip in right-to-left
         * layouts. "justify" becomes FILL_HORIZONTAL, and null or any other token centers.
         */
        fun gravity(align: String?): Int {
            return when (align) {
                "left", "start" -> Gravity.LEFT
                "right", "end" -> Gravity.RIGHT
                "justify" -> Gravity.FILL_HORIZONTAL
                else -> Gravity.CENTER
            }
        }

        /**
         * Returns raw flexbox AlignSelf values: 0 is flex start, 1 flex end and 2 center. Only
         * "start" and "end" are recognized, so "left" and "right", which gravity accepts, center
         * here.
         */
        fun flexAlign(align: String?): Int {
            return when (align) {
                "start" -> 0
                "end" -> 1
                else -> 2
            }
        }

        /**
         * A null alignment and the default "" both fall through to 2, and null cols counts as a
         * full row of 12. The width is MATCH_PARENT, but flexBasisPercent is always set here, so
         * the share from cols decides the child's width.
         */
        fun flexBoxLayoutParams(alignment: String?= "", cols: Int?): FlexboxLayout.LayoutParams {
            val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
            params.alignSelf = flexAlign(alignment)
            // flexBasisPercent takes a fraction from 0 to 1, not a percentage. cols 6 gives 0.5
            // and cols 4 gives 0.333, so three 4-column children have bases summing to 0.999.
            params.flexBasisPercent = flexPercent(cols ?: 12).toFloat()
            return params
        }

        /**
         * Floors span/12 to three decimals, so a share is never rounded up. 8 columns give 0.666
         * rather than 0.667, and shares whose columns add up to 12 never total more than 1. Spans
         * above 12 give more than 1, and 0 gives 0.000.
         */
        private fun flexPercent(span: Int): BigDecimal {
            // BigDecimal(Double) keeps the double's exact binary value. For these positive spans,
            // RoundingMode.FLOOR then amounts to plain truncation at the third decimal.
            return BigDecimal(span.toDouble() / 12).setScale(3, RoundingMode.FLOOR)
        }

        /**
         * FROM_HTML_MODE_COMPACT separates block elements with single line breaks. Breaks and
         * spaces left at either end are stripped by trim, while inner ones stay.
         */
        fun formattedText(text: String): Spanned {
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        }

        /**
         * The receiver must be a SpannableStringBuilder, as the cast assumes; any other Spanned
         * throws ClassCastException. The builder is edited in place and the same object is
         * returned, so spans survive and shift with the deleted characters.
         */
        private fun Spanned.trim(): Spanned {
            val builder: SpannableStringBuilder = this as SpannableStringBuilder
            // delete all trailing whitespace, then all leading whitespace
            while (builder.isNotEmpty() && builder[builder.length - 1].isWhitespace()) {
                // Removes one character per pass; "Hi\n\n" loses both newlines in two passes and
                // leaves "Hi".
                builder.delete(builder.length - 1, builder.length)
            }
            // All-whitespace input is already empty after the first loop, so this loop stops at
            // once and an empty Spanned is returned.
            while (builder.isNotEmpty() && builder[0].isWhitespace()) {
                builder.delete(0, 1)
            }
            return builder
        }

        /**
         * Returns a size in whole pixels, not sp, since getDimensionPixelSize rounds the dimension
         * to an int before toFloat widens it. Unknown tokens fall back to font_size_md, the same
         * as "md".
         */
        fun fontSize(context: Context, fontSize: String): Float {
            val size = when (fontSize) {
                "2xs" -> context.resources.getDimensionPixelSize(R.dimen.font_size_2xs)
                "xs" -> context.resources.getDimensionPixelSize(R.dimen.font_size_xs)
                "sm" -> context.resources.getDimensionPixelSize(R.dimen.font_size_sm)
                "md" -> context.resources.getDimensionPixelSize(R.dimen.font_size_md)
                "lg" -> context.resources.getDimensionPixelSize(R.dimen.font_size_lg)
                "xl" -> context.resources.getDimensionPixelSize(R.dimen.font_size_xl)
                "2xl" -> context.resources.getDimensionPixelSize(R.dimen.font_size_2xl)
                "3xl" -> context.resources.getDimensionPixelSize(R.dimen.font_size_3xl)
                "4xl" -> context.resources.getDimensionPixelSize(R.dimen.font_size_4xl)
                "5xl" -> context.resources.getDimensionPixelSize(R.dimen.font_size_5xl)
                "6xl" -> context.resources.getDimensionPixelSize(R.dimen.font_size_6xl)
                else -> context.resources.getDimensionPixelSize(R.dimen.font_size_md)
            }
            return size.toFloat()
        }

        /**
         * Each token picks the dimension one step above its own name: "xs" gives spacing_sm and
         * "sm" spacing_md, up to "xl" giving spacing_2xl, with "ys" and "yl" at the two ends. Null
         * or unknown tokens return 0 straight from the when branch, skipping the resource lookup.
         */
        fun padding(context: Context, padding: String?): Int {
            val res = when (padding) {
                "ys" -> R.dimen.spacing_2xs
                "xs" -> R.dimen.spacing_sm
                "sm" -> R.dimen.spacing_md
                "md" -> R.dimen.spacing_lg
                "lg" -> R.dimen.spacing_xl
                "xl" -> R.dimen.spacing_2xl
                "yl" -> R.dimen.spacing_3xl
                else -> return 0
            }
            // Reached only for the seven listed tokens; the dimension is rounded to whole pixels.
            return context.resources.getDimensionPixelSize(res)
        }

        /**
         * Null and any token other than "serif" or "script" get the plain montserrat font.
         */
        fun fontFamily(context: Context, fontFamily: String?): Typeface? {
            return when (fontFamily) {
                "serif" -> ResourcesCompat.getFont(context, R.font.playfair_regular)
                "script" -> ResourcesCompat.getFont(context, R.font.playfair_italic)
                else -> ResourcesCompat.getFont(context, R.font.montserrat)
            }
        }

        /**
         * Only "elite" selects Theme_EvvaNia_Elite; anything else wraps Theme_EvvaNia. A new
         * wrapper is made on every call, and theme attributes resolved through it take the chosen
         * theme's values in place of the base context's theme.
         */
        fun themeContext(context: Context, theme: String): ContextThemeWrapper {
            return when (theme) {
                "elite" -> ContextThemeWrapper(context, R.style.Theme_EvvaNia_Elite)
                else -> ContextThemeWrapper(context, R.style.Theme_EvvaNia)
            }

        }

        /**
         * Resolves a background color token. Some tokens go through ColorUtils.themeColor with a
         * theme attribute; the rest read fixed color resources. Many tokens share a result:
         * "primary", "brand", "promo", "secondary-300", "secondary-500" and "coral-500" all give
         * colorCmsPrimary. Null or unknown tokens give transparent, so whatever lies behind the
         * view shows through.
         */
        fun colorBackground(context: Context, color: String?): Int {
            // Each branch yields a resolved color int, not a resource id.
            return when (color) {

                // Primary
                "primary" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "brand" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)

                // Secondary
                "secondary" -> ColorUtils.themeColor(context, R.attr.colorCmsSecondary)

                // Tertiary
                "tertiary" -> ColorUtils.themeColor(context, R.attr.colorCmsTertiary)

                // Neutral
                "neutral" -> ContextCompat.getColor(context, R.color.neutral)
                "neutral-strong" -> ContextCompat.getColor(context, R.color.neutral_darker)
                "neutral-subtle" -> ContextCompat.getColor(context, R.color.neutral_lighter)
                "neutral-subtler" -> ContextCompat.getColor(context, R.color.neutral_lightest)
                "neutral-stronger" -> ContextCompat.getColor(context, R.color.black)

                // Black
                "black" -> ContextCompat.getColor(context, R.color.black)

                // White
                "white", "invert", "default" -> ContextCompat.getColor(context, R.color.white)

                // 100 Variation 1
                "coral-100", "secondary-100" -> ColorUtils.themeColor(context, R.attr.colorCmsSecondary)
                // 100 Variation 2
                "gray-100" -> ContextCompat.getColor(context, R.color.neutral_lighter)

                // 200 Variation 1
                "gray-200" -> ContextCompat.getColor(context, R.color.neutral_lighter)

                // 300 Variation 1
                "primary-300" -> ColorUtils.themeColor(context, R.attr.colorBrand)
                "secondary-300" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "coral-300" -> ColorUtils.themeColor(context, R.attr.colorCmsSecondary)
                "promo-300" -> ColorUtils.themeColor(context, R.attr.colorBrand)
                "gray-300" -> ContextCompat.getColor(context, R.color.neutral_lighter)

                // 400 Variation 1
                "gray-400" -> ContextCompat.getColor(context, R.color.neutral_lighter)

                // 500 Variation 1
                "primary-500", "promo-500" -> ColorUtils.themeColor(context, R.attr.colorBrand)
                "secondary-500", "coral-500" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "gray-500" -> ContextCompat.getColor(context, R.color.neutral_lighter)
                // 500 Variation 2
                "secondary-accent-300", "secondary-accent-500" -> ContextCompat.getColor(context, R.color.white)

                // Gray
                "gray-600", "gray-700", "gray-800" -> ContextCompat.getColor(context, R.color.neutral)

                // Red
                "red" -> ContextCompat.getColor(context, R.color.red)
                "red-light" -> ContextCompat.getColor(context, R.color.red_light)
                "red-lighter" -> ContextCompat.getColor(context, R.color.red_lighter)

                // Orange
                "orange" -> ContextCompat.getColor(context, R.color.orange)
                "orange-light" -> ContextCompat.getColor(context, R.color.orange_light)
                "orange-lighter" -> ContextCompat.getColor(context, R.color.orange_lighter)

                // Purple
                "purple" -> ContextCompat.getColor(context, R.color.purple)
                "purple-light" -> ContextCompat.getColor(context, R.color.purple_light)

                // Green
                "green" -> ContextCompat.getColor(context, R.color.green)

                // Blue
                "blue" -> ContextCompat.getColor(context, R.color.blue)

                // Neon
                "neon-pink" -> ContextCompat.getColor(context, R.color.neon_pink)
                "neon-green" -> ContextCompat.getColor(context, R.color.neon_green)
                "neon-purple" -> ContextCompat.getColor(context, R.color.neon_purple)

                // Disabled
                "disabled" -> ContextCompat.getColor(context, R.color.neutral)

                // Promo
                "promo" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)

                // Secondary Accent
                "primary-accent-500" -> ColorUtils.themeColor(context, R.attr.colorCmsSecondary)

                // Subtle
                "subtle" -> ContextCompat.getColor(context, R.color.neutral_dark)

                else -> context.getColor(android.R.color.transparent)
            }
        }

        /**
         * Resolves a text color token, often differently from colorBackground for the same token.
         * "coral-100" is colorCmsSecondary as a background but white as text, and "default" is
         * white as a background but black as text. "invert" and all the accent tokens give white.
         * Null or unknown tokens give transparent, as in colorBackground.
         */
        fun colorText(context: Context, color: String?): Int {
            return when (color) {

                // Primary
                "primary" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "brand" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "primary-300" -> ColorUtils.themeColor(context, R.attr.colorBrand)
                "primary-500" -> ColorUtils.themeColor(context, R.attr.colorBrand)
                "primary-accent-500" -> ContextCompat.getColor(context, R.color.white)

                // Secondary
                "secondary" -> ColorUtils.themeColor(context, R.attr.colorCmsSecondary)
                "secondary-100" -> ContextCompat.getColor(context, R.color.white)
                "secondary-300" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "secondary-500" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "secondary-accent-300", "secondary-accent-500" -> ContextCompat.getColor(context, R.color.white)
                "invert" -> ContextCompat.getColor(context, R.color.white)

                // Neutral
                "neutral" -> ContextCompat.getColor(context, R.color.neutral)
                "neutral-strong" -> ContextCompat.getColor(context, R.color.neutral_darker)
                "neutral-subtler" -> ContextCompat.getColor(context, R.color.neutral_lightest)
                "neutral-subtle" -> ContextCompat.getColor(context, R.color.neutral_lighter)
                "neutral-stronger" -> ContextCompat.getColor(context, R.color.black)

                // Black
                "black" -> ContextCompat.getColor(context, R.color.black)

                // White
                "white" -> ContextCompat.getColor(context, R.color.white)

                // 100 Variation 1
                "gray-100" -> ContextCompat.getColor(context, R.color.white)
                "coral-100" -> ContextCompat.getColor(context, R.color.white)

                // 200 Variation 1
                "gray-200" -> ContextCompat.getColor(context, R.color.neutral_dark)

                // 300 Variation 1
                "gray-300" -> ContextCompat.getColor(context, R.color.neutral_dark)

                // 400 Variation 1
                "gray-400" -> ContextCompat.getColor(context, R.color.neutral_dark)
                "default" -> ContextCompat.getColor(context, R.color.black)

                // 500 Variation 1
                "gray-500" -> ContextCompat.getColor(context, R.color.neutral_dark)
                "gray-600" -> ContextCompat.getColor(context, R.color.neutral_dark)
                "gray-700" -> ContextCompat.getColor(context, R.color.black)
                "gray-800" -> ContextCompat.getColor(context, R.color.black)

                // Red
                "red" -> ContextCompat.getColor(context, R.color.red)
                "red-light" -> ContextCompat.getColor(context, R.color.red_light)
                "red-lighter" -> ContextCompat.getColor(context, R.color.red_lighter)

                // Orange
                "orange" -> ContextCompat.getColor(context, R.color.orange)
                "orange-light" -> ContextCompat.getColor(context, R.color.orange_light)
                "orange-lighter" -> ContextCompat.getColor(context, R.color.orange_lighter)

                // Purple
                "purple" -> ContextCompat.getColor(context, R.color.purple)
                "purple-light" -> ContextCompat.getColor(context, R.color.purple_light)

                // Green
                "green" -> ContextCompat.getColor(context, R.color.green)

                // Blue
                "blue" -> ContextCompat.getColor(context, R.color.blue)

                // Neon
                "neon-pink" -> ContextCompat.getColor(context, R.color.neon_pink)
                "neon-green" -> ContextCompat.getColor(context, R.color.neon_green)
                "neon-purple" -> ContextCompat.getColor(context, R.color.neon_purple)

                // Disabled
                "disabled" -> ContextCompat.getColor(context, R.color.neutral)

                // Promo
                "promo" -> ColorUtils.themeColor(context, R.attr.colorCmsPrimary)
                "promo-300" -> ColorUtils.themeColor(context, R.attr.colorBrand)
                "promo-500" -> ColorUtils.themeColor(context, R.attr.colorBrand)

                // Tertiary
                "tertiary" -> ColorUtils.themeColor(context, R.attr.colorCmsTertiary)

                // Coral
                "coral-300" -> ContextCompat.getColor(context, R.color.white)
                "coral-500" -> ContextCompat.getColor(context, R.color.neutral_dark)

                // Subtle
                "subtle" -> ContextCompat.getColor(context, R.color.neutral_dark)

                else -> context.getColor(android.R.color.transparent)
            }
        }
    }
}
