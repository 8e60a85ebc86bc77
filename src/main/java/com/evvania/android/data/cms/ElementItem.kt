/*
 * Holds one parsed CMS element with its layout, styles, type string and typed content, and keeps
 * its call-to-action, tracking, children and theme behind accessor methods. Children are added
 * with addChild and read through children(). The accessors turn an absent cta, tracking or theme
 * into an empty string or the main theme.
 */
package com.evvania.android.data.cms

data class ElementItem<T>(
    val id: String,
    val parentId: String?,
    var grid: ElementGrid?,
    val styles: ElementStyles?,
    val type: String,
    val position: Int,
    var content: T,
    private val cta: ElementCta? = null,
    private val tracking: TrackingInfo? = null,
    private val children: MutableList<ElementItem<Content>> = mutableListOf(),
    internal var theme: ElementTheme? = null
) {

    /**
     * Only the listed type strings count, so a group ("div") element reports false even though the
     * deserializer builds one.
     */
    val isSupported: Boolean
        get() = type in listOf(
            ElementItemType.HEADING,
            ElementItemType.TEXT,
            ElementItemType.TEXT_BLOCK,
            ElementItemType.MEDIA,
            ElementItemType.BUTTON,
            ElementItemType.PRODUCT,
            ElementItemType.PRODUCT_CAROUSEL,
            ElementItemType.CATEGORY_CONTENT,
            ElementItemType.CAROUSEL,
            ElementItemType.CAROUSEL_SLIDE
        )

    fun cta(): String {
        return cta?.value ?: ""
    }

    fun hasCta(): Boolean {
        return !cta?.value.isNullOrEmpty()
    }

    fun tracking(): String {
        return tracking?.name ?: ""
    }

    fun trackingInfo(): TrackingInfo? {
        return tracking
    }

    fun hasTrackingInfo(): Boolean {
        return tracking != null
    }

    fun addChild(item: ElementItem<Content>) {
        children.add(item)
    }

    fun children(): List<ElementItem<Content>> {
        // Returns a new, stably sorted copy on each call: a missing grid sorts as order 0, and
        // equal orders keep the order in which they were added.
        return children.sortedBy { it.grid?.order ?: 0 }
    }

    fun clearChildren() {
        children.clear()
    }

    fun themeName(): String {
        // A theme that is set but has a null name also falls back to main.
        return getTheme().name ?: ElementTheme.MAIN
    }

    // Falls back to the main theme when none was set
    fun getTheme(): ElementTheme {
        return theme ?: ElementTheme(ElementTheme.MAIN)
    }

    fun setTheme(theme: ElementTheme) {
        this.theme = theme
    }

    fun hasTheme(): Boolean {
        return theme != null
    }

    fun order(): Int {
        return grid?.order ?: 0
    }
}
