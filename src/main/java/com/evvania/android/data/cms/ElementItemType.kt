/*
 * Maps element kinds to the type strings in CMS JSON. The deserializer's branches and
 * ElementItem.isSupported compare against these values, so changing one changes which elements
 * parse.
 */
package com.evvania.android.data.cms

class ElementItemType {

    companion object {
        const val GROUP = "div"
        const val HEADING = "heading"
        const val TEXT = "text"
        const val TEXT_BLOCK = "text-block"
        const val MEDIA = "media"
        const val BUTTON = "button"
        const val PRODUCT = "product-tile"
        const val PRODUCT_CAROUSEL = "slides"
        const val CATEGORY_CONTENT = "category-content"
        const val CAROUSEL = "carousel"
        const val CAROUSEL_SLIDE = "carousel-slide"
    }
}
