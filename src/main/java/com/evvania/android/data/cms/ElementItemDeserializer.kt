/*
 * Builds an ElementItem from one CMS element JSON object through Gson, reading only the
 * extra-small ("xs") variant of grid, styles and content. The common fields are read first. The
 * type string then picks how content is built: product types resolve amids through ProductFactory,
 * text, heading, media and button content is deserialized into its class, and group, category and
 * carousel types get empty content objects. Any other type yields null.
 */
package com.evvania.android.data.cms

import com.evvania.android.data.catalog.product.ProductFactory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ElementItemDeserializer : JsonDeserializer<ElementItem<Content>> {

    companion object {
        private const val ID = "id"
        private const val PARENT_ID = "parent_id"
        private const val POSITION = "position"
        private const val GRID = "grid"
        private const val STYLES = "styles"
        private const val THEME = "theme"
        private const val TYPE = "type"
        private const val CONTENT = "content"
        private const val CTA = "cta"
        private const val TRACKING = "tracking"
        private const val SIZE_EXTRA_SMALL = "xs"
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ElementItem<Content>? {
        val jsonObject = json.asJsonObject

        // The id and type keys must be present, because asString is called on the looked-up
        // element directly.
        val id = jsonObject[ID].asString
        val parentId =
            if (jsonObject.has(PARENT_ID) && !jsonObject[PARENT_ID].isJsonNull) jsonObject[PARENT_ID].asString else null

        // Only the xs entry under grid is used, so the grid object is required.
        val grid: ElementGrid = context
            .deserialize<ElementGrid>(jsonObject[GRID].asJsonObject[SIZE_EXTRA_SMALL], ElementGrid::class.java)
        // A cta or tracking key is deserialized whenever it exists, even when its value is JSON
        // null.
        val cta: ElementCta? =
            if (jsonObject.has(CTA)) context.deserialize(jsonObject[CTA], ElementCta::class.java) else null
        val trackingInfo: TrackingInfo? =
            if (jsonObject.has(TRACKING)) context.deserialize(jsonObject[TRACKING], TrackingInfo::class.java) else null

        // A position that is absent or null becomes 0.
        val position = if (jsonObject.has(POSITION) && !jsonObject[POSITION].isJsonNull) jsonObject[POSITION].asInt else 0

        // Styles are kept only when "styles" is an object whose xs entry is also an object. Any
        // other shape, such as a string or a missing xs, gives null instead of an error.
        val styles: ElementStyles? = if (jsonObject.has(STYLES) && jsonObject[STYLES].isJsonObject && jsonObject[STYLES].asJsonObject[SIZE_EXTRA_SMALL]?.isJsonObject == true) {
            context.deserialize(jsonObject[STYLES].asJsonObject[SIZE_EXTRA_SMALL], ElementStyles::class.java)
        } else {
            null
        }

        // The theme starts as main and is replaced only when "theme" is a JSON object.
        var elementTheme = ElementTheme(ElementTheme.MAIN)
        if (jsonObject.has(THEME) && jsonObject[THEME].isJsonObject) {
            elementTheme = context.deserialize(jsonObject[THEME], ElementTheme::class.java)
        }

        val type = jsonObject[TYPE].asString
        when (type) {
            ElementItemType.PRODUCT -> {
                // The product is built from the single string at content.xs.amid.
                val amid = jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL].asJsonObject["amid"].asString
                val product = ProductFactory.fromAmid(amid)
                val content = ContentProduct(product = product)
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.PRODUCT_CAROUSEL -> {
                // Each string in content.xs.amids becomes one product in array order, so an array
                // of two ids gives a carousel of two products.
                val amids = jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL].asJsonObject["amids"].asJsonArray
                    .map { el -> el.asString }
                val products = amids.map {
                    ProductFactory.fromAmid(it)
                }
                val content = ContentProductCarousel(products)
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.HEADING -> {
                val content = context.deserialize<ContentHeading>(jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL], ContentHeading::class.java)
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.TEXT -> {
                val content = context.deserialize<ContentText>(jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL], ContentText::class.java)
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.TEXT_BLOCK -> {
                val content = context.deserialize<ContentTextBlock>(jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL], ContentTextBlock::class.java)
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.MEDIA -> {
                val content = context.deserialize<ContentMedia>(jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL], ContentMedia::class.java)
                // Media and group are the only branches that pass the parsed theme, so they also
                // spell out the empty child list. Every other type leaves theme null, and getTheme
                // then falls back to main.
                return ElementItem(
                    id,
                    parentId,
                    grid,
                    styles,
                    ElementItemType.MEDIA,
                    position,
                    content,
                    cta,
                    trackingInfo,
                    mutableListOf(),
                    elementTheme
                )
            }
            ElementItemType.BUTTON -> {
                val content = context.deserialize<ContentButton>(jsonObject[CONTENT].asJsonObject[SIZE_EXTRA_SMALL], ContentButton::class.java)
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            // A group carries no content of its own; child elements are attached with addChild.
            ElementItemType.GROUP -> {
                val content = ContentGroup()
                return ElementItem(
                    id,
                    parentId,
                    grid,
                    styles,
                    ElementItemType.GROUP,
                    position,
                    content,
                    cta,
                    trackingInfo,
                    mutableListOf(),
                    elementTheme
                )
            }
            ElementItemType.CATEGORY_CONTENT -> {
                val content = ContentCategory()
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.CAROUSEL -> {
                val content = ContentCarousel()
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
            ElementItemType.CAROUSEL_SLIDE -> {
                // A slide uses the same empty content class as a carousel.
                val content = ContentCarousel()
                return ElementItem(id, parentId, grid, styles, type, position, content, cta, trackingInfo)
            }
        }
        // Reached only for a type string that no branch above matches.
        return null
    }
}
