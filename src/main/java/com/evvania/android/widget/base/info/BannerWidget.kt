/*
 * A card-styled banner with an optional start icon, end icon and close icon, plus a title, a body
 * and a background color that depends on the banner type. Every setter stores its value and then
 * calls configure, which rebuilds the whole view from all fields. Because of this, the order of
 * assignments does not change the final state. The init block reads the XML attributes through the
 * same setters, so configure runs once per attribute.
 */
package com.evvania.android.widget.base.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evvania.android.R
import com.evvania.android.databinding.WidgetBannerBinding
import com.evvania.android.util.ColorUtils
import com.google.android.material.card.MaterialCardView

class BannerWidget(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private val binding = WidgetBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Drawable resource id; 0 means no start icon, since configure checks for values above 0.
     */
    var iconStart: Int = 0
        set(value) {
            field = value
            configure()
        }

    /**
     * Exposed through the explicit getEndIcon/setEndIcon pair, which also reconfigures the view.
     */
    private var endIcon: Int = 0

    var title: CharSequence? = ""
        set(value) {
            field = value
            configure()
        }

    var body: CharSequence? = ""
        set(value) {
            field = value
            configure()
        }

    var type: Type = Type.Info
        set(value) {
            field = value
            configure()
        }

    /**
     * A dimen resource id, not pixels; configure resolves it for both width and height.
     */
    var iconSize: Int = R.dimen.icon_sm
        set(value) {
            field = value
            configure()
        }

    private var displayCloseIcon: Boolean = false

    /**
     * binding and every field are declared above this block because each assignment here calls
     * configure, which reads all of them.
     */
    init {
        radius = resources.getDimensionPixelSize(R.dimen.spacing_2xs).toFloat()
        cardElevation = 0f
        strokeWidth = 0

        context.obtainStyledAttributes(attrs, R.styleable.BannerWidget).apply {
            title = getString(R.styleable.BannerWidget_title) ?: ""
            body = getString(R.styleable.BannerWidget_body) ?: ""
            iconStart = getResourceId(R.styleable.BannerWidget_iconStart, 0)
            iconSize = getResourceId(R.styleable.BannerWidget_iconSize, R.dimen.icon_sm)
            setEndIcon(getResourceId(R.styleable.BannerWidget_iconEnd, 0))
            setDisplayCloseIcon(getBoolean(R.styleable.BannerWidget_displayClose, false))
            // The default is the current type's value, 3, so a missing attribute yields Info; an
            // attribute of 2 yields Warning.
            type = Type.from(getInt(R.styleable.BannerWidget_type, type.value))
            recycle()
        }
    }

    fun getEndIcon(): Int = endIcon

    fun setEndIcon(value: Int) {
        endIcon = value
        configure()
    }

    fun getDisplayCloseIcon(): Boolean = displayCloseIcon

    fun setDisplayCloseIcon(value: Boolean) {
        displayCloseIcon = value
        configure()
    }

    private fun configure() {
        // Start Icon
        binding.startIconImageView.visibility = if (iconStart > 0) VISIBLE else GONE
        // The size is applied even when the icon is hidden.
        binding.startIconImageView.layoutParams = binding.startIconImageView.layoutParams.apply {
            width = resources.getDimensionPixelSize(iconSize)
            height = resources.getDimensionPixelSize(iconSize)
        }
        binding.startIconImageView.requestLayout()

        if (iconStart > 0) binding.startIconImageView.setImageResource(iconStart)

        // End Icon
        binding.endIconImageView.visibility = if (endIcon > 0) VISIBLE else GONE
        if (endIcon > 0) binding.endIconImageView.setImageResource(endIcon)

        // Close Icon
        binding.closeIconImageView.visibility = if (displayCloseIcon) VISIBLE else GONE
        // Tapping close hides the whole banner. Later property changes do not make it visible
        // again.
        binding.closeIconImageView.setOnClickListener { this.visibility = GONE }

        // Title
        binding.titleTextView.text = title
        // A null or empty title removes the view from layout, and the body below works the same
        // way.
        binding.titleTextView.visibility = if (!title.isNullOrEmpty()) VISIBLE else GONE

        // Body
        binding.bodyTextView.text = body
        binding.bodyTextView.visibility = if (!body.isNullOrEmpty()) VISIBLE else GONE

        // Colors
        setCardBackgroundColor(backgroundColor())
    }

    /**
     * Colors are resolved from the context theme on every configure.
     */
    private fun backgroundColor(): Int = when (type) {
        Type.Error -> ColorUtils.themeColor(context, R.attr.colorErrorBackgroundSubtle)
        Type.Warning -> ColorUtils.themeColor(context, R.attr.colorWarningBackgroundSubtle)
        Type.Info -> ColorUtils.themeColor(context, R.attr.colorInfoBackgroundSubtle)
        Type.Success -> ColorUtils.themeColor(context, R.attr.colorSuccessBackgroundSubtle)
        Type.Offer -> ColorUtils.themeColor(context, R.attr.colorOfferBackgroundSubtle)
        Type.Neutral -> ColorUtils.themeColor(context, R.attr.colorBackgroundSubtle)
    }

    /**
     * value matches the integer used by the XML type attribute.
     */
    sealed class Type(val value: Int) {
        companion object {
            /**
             * Unknown numbers, including 0 or 7, fall back to Info.
             */
            fun from(value: Int): Type = when (value) {
                1 -> Error
                2 -> Warning
                3 -> Info
                4 -> Success
                5 -> Offer
                6 -> Neutral
                else -> Info
            }
        }

        data object Error : Type(value = 1)
        data object Warning : Type(value = 2)
        data object Info : Type(value = 3)
        data object Success : Type(value = 4)
        data object Offer : Type(value = 5)
        data object Neutral : Type(value = 6)
    }

}
