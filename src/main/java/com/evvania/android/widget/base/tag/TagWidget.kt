/*
 * A FrameLayout-based label that inflates its tag layout, reads shape, variant, type, text and a
 * leading icon from XML attributes, and restyles itself whenever one of those properties changes.
 * The setters for shape, variant, type and iconStart all call configure(), which rebuilds the text
 * colour, icon tint, background drawable and leading icon from the current values. Colours come
 * from a lookup on type, then variant, against theme attributes. Setting text only updates the
 * text view and toggles the widget's visibility. Integer codes from XML become the nested sealed
 * classes through their from() functions, and unknown codes fall back to a default.
 */
package com.evvania.android.widget.base.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetTagBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.withLeadingIcon

class TagWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Declared before the styled properties so that it is initialised before any setter or
     * configure() touches it; passing this as parent attaches the inflated layout to this
     * FrameLayout.
     */
    private val binding: WidgetTagBinding = WidgetTagBinding.inflate(LayoutInflater.from(context), this)

    var shape: Shape = Shape.Pill
        set(value) { field = value; configure() }
    var variant: Variant = Variant.Tonal
        set(value) { field = value; configure() }
    var type: Type = Type.Info
        set(value) { field = value; configure() }
    var text: CharSequence? = null
        set(value) {
            field = value
            binding.tagTextView.text = value
            // The whole widget, not just the text view, is hidden when the text is null or empty.
            visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }
    /**
     * Holds a drawable resource id; 0 means configure() applies no leading icon.
     */
    var iconStart: Int = 0
        set(value) { field = value; configure() }

    init {
        // Attribute indices within the TagWidget styleable
        context.obtainStyledAttributes(attrs, R.styleable.TagWidget).apply {
            // Each assignment runs its setter, so configure() runs several times here. Passing the
            // current value as the default keeps the property default when the attribute is
            // absent: a missing variant attribute returns 2, which maps back to Tonal.
            shape = Shape.from(getInt(1, shape.value))
            variant = Variant.from(getInt(4, variant.value))
            // getString returns null when the attribute is unset, which makes the widget GONE
            // through the text setter.
            text = getString(0)
            // getResourceId returns 0 when no icon is given, so no icon is added.
            iconStart = getResourceId(2, 0)
            type = Type.from(getInt(3, type.value))

            // The TypedArray is recycled only after all five reads.
            recycle()
        }

        // Padding does not depend on any styled property, so it is set once here rather than in
        // configure().
        configurePadding()
        configure()
    }

    private fun configure() {
        binding.tagTextView.setTextColor(textColor)
        // Tints the compound drawables with the text colour so the icon matches the label.
        binding.tagTextView.compoundDrawableTintList = ColorStateList.valueOf(textColor)
        background = backgroundDrawable
        if (iconStart > 0) {
            // Runs on every configure() while iconStart is positive, sizing the icon with
            // R.dimen.icon_2xs.
            binding.tagTextView.withLeadingIcon(iconStart, R.dimen.icon_2xs)
        }
    }

    private fun configurePadding() {
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_3xs)
        setPadding(padding, 0, padding, 0)
    }

    /**
     * Builds a new GradientDrawable on each access; configure() assigns it as the view background.
     */
    private val backgroundDrawable: Drawable
        get() {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Needs the qualified this@TagWidget because inside apply, shape refers to the
                // GradientDrawable's own shape. A 100-pixel radius rounds the ends of a short tag
                // into a pill, and Rect keeps square corners.
                cornerRadius = when (this@TagWidget.shape) {
                    Shape.Pill -> 100F
                    Shape.Rect -> 0F
                }
                // Outline draws only a stroke one dp wide in backgroundColor, leaving the inside
                // unfilled; the other variants fill with that colour.
                if (variant == Variant.Outline) {
                    setStroke(1.dpToPx(context), backgroundColor)
                } else {
                    setColor(backgroundColor)
                }
            }
        }

    /**
     * Fill uses colorSurface on top of a solid type colour, and other variants use the type colour
     * itself. Invert is always colorSurface and Neutral always colorOnSurface. For example,
     * Warning with Tonal gives colorWarning text on colorWarningBackgroundSubtle.
     */
    private val textColor: Int
        get() = when (type) {
            Type.Error -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    else -> ColorUtils.themeColor(context, R.attr.colorError)
                }
            }
            Type.Info -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    else -> ColorUtils.themeColor(context, R.attr.colorInfo)
                }
            }
            Type.Invert -> {
                ColorUtils.themeColor(context, R.attr.colorSurface)
            }
            Type.Neutral -> {
                ColorUtils.themeColor(context, R.attr.colorOnSurface)
            }
            Type.Offer -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    else -> ColorUtils.themeColor(context, R.attr.colorOffer)
                }
            }
            Type.Success -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    else -> ColorUtils.themeColor(context, R.attr.colorSuccess)
                }
            }
            Type.Warning -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    else -> ColorUtils.themeColor(context, R.attr.colorWarning)
                }
            }
        }

    /**
     * Also used as the stroke colour for Outline. For the five coloured types, Fill and Outline
     * use the type colour and Tonal uses its subtle background.
     */
    private val backgroundColor: Int
        get() = when (type) {
            Type.Error -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorError)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorErrorBackgroundSubtle)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorError)
                }
            }
            Type.Info -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorInfo)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorInfoBackgroundSubtle)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorInfo)
                }
            }
            // Invert fills with colorOnSurface, and its Outline stroke is colorSurface.
            Type.Invert -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorOnSurface)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorOnSurface)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorSurface)
                }
            }
            Type.Neutral -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorSurface)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorOnSurface)
                }
            }
            Type.Offer -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorOffer)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorOfferBackgroundSubtle)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorOffer)
                }
            }
            Type.Success -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorSuccess)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorSuccessBackgroundSubtle)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorSuccess)
                }
            }
            Type.Warning -> {
                when (variant) {
                    Variant.Fill -> ColorUtils.themeColor(context, R.attr.colorWarning)
                    Variant.Tonal -> ColorUtils.themeColor(context, R.attr.colorWarningBackgroundSubtle)
                    Variant.Outline -> ColorUtils.themeColor(context, R.attr.colorWarning)
                }
            }
        }

    /**
     * The value codes are the integers read from XML in init; any unknown code becomes Pill.
     */
    sealed class Shape(val value: Int) {
        companion object {
            fun from(value: Int): Shape {
                return when (value) {
                    1 -> Pill
                    2 -> Rect
                    else -> Pill
                }
            }
        }

        data object Pill : Shape(1)

        data object Rect : Shape(2)
    }

    sealed class Variant(val value: Int) {
        companion object {
            /**
             * An out-of-range code such as 9 falls back to Outline, even though the property
             * default is Tonal.
             */
            fun from(value: Int): Variant {
                return when (value) {
                    1 -> Fill
                    2 -> Tonal
                    3 -> Outline
                    else -> Outline
                }
            }
        }

        data object Fill : Variant(1)

        data object Outline : Variant(3)

        data object Tonal : Variant(2)
    }

    sealed class Type(val value: Int) {
        companion object {
            /**
             * An unknown code becomes Info, which is also the property default.
             */
            fun from(value: Int): Type {
                return when (value) {
                    1 -> Error
                    2 -> Warning
                    3 -> Info
                    4 -> Success
                    5 -> Offer
                    6 -> Neutral
                    7 -> Invert
                    else -> Info
                }
            }
        }

        data object Error : Type(1)

        data object Warning : Type(2)

        data object Info : Type(3)

        data object Success : Type(4)

        data object Offer : Type(5)

        data object Neutral : Type(6)

        data object Invert : Type(7)
    }
}
