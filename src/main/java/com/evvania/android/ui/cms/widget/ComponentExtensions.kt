/*
 * Turns CMS element items into Android views inside a FlexboxLayout. The public addComponent picks
 * a builder from the item's type string and hands the built view to the private overload. That
 * overload first adds a blank Space for the grid offset and then the view itself. GroupComponent
 * calls addComponent again for each child, so nested groups build recursively.
 */
package com.evvania.android.ui.cms.widget

import android.view.View
import android.widget.Space
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.ContentButton
import com.evvania.android.data.cms.ContentCarousel
import com.evvania.android.data.cms.ContentGroup
import com.evvania.android.data.cms.ContentHeading
import com.evvania.android.data.cms.ContentMedia
import com.evvania.android.data.cms.ContentProduct
import com.evvania.android.data.cms.ContentProductCarousel
import com.evvania.android.data.cms.ContentText
import com.evvania.android.data.cms.ContentTextBlock
import com.evvania.android.data.cms.ElementGrid
import com.evvania.android.data.cms.ElementItem
import com.google.android.flexbox.FlexboxLayout
import kohii.v1.exoplayer.Kohii

fun FlexboxLayout.addComponent(
    item: ElementItem<Content>,
    kohii: Kohii,
    action: (ComponentAction) -> Unit,
    params: FlexboxLayout.LayoutParams? = null
) {
    // Both "carousel-slide" and "div" build a group. A type string that is not listed matches no
    // branch, so nothing is added for that item.
    when (item.type) {
        "carousel-slide",
        "div" -> addComponent(GroupComponent.build(context, kohii, item as ElementItem<ContentGroup>, action), item.grid, params)
        "button" -> addComponent(ButtonComponent.build(context, item as ElementItem<ContentButton>, action), item.grid, params)
        "slides" -> addComponent(ProductCarouselComponent.build(context, item as ElementItem<ContentProductCarousel>, action), item.grid, params)
        "carousel" -> addComponent(CarouselComponent.build(context, item as ElementItem<ContentCarousel>, kohii, action), item.grid, params)
        "text" -> addComponent(TextComponent.build(context, item as ElementItem<ContentText>, action), item.grid, params)
        "media" -> addComponent(MediaComponent.build(context, kohii, item as ElementItem<ContentMedia>, action), item.grid, params)
        "text-block" -> addComponent(TextBlockComponent.build(context, item as ElementItem<ContentTextBlock>, action), item.grid, params)
        "heading" -> addComponent(HeadingComponent.build(context, item as ElementItem<ContentHeading>), item.grid, params)
        "product-tile" -> addComponent(ProductComponent.build(context, item as ElementItem<ContentProduct>, action), item.grid, params)
    }
}

private fun FlexboxLayout.addComponent(view: View, grid: ElementGrid?, params: FlexboxLayout.LayoutParams?) {
    // A null grid, or an offset of 0 or less, adds no spacer. An offset of 2 adds a Space two
    // columns wide ahead of the view.
    if (grid != null && grid.offset > 0) {
        addView(Space(context), ComponentDecorator.flexBoxLayoutParams(cols = grid?.offset))
    }
    // When params is null, addView(view) keeps the layout params that the builder already set on
    // the view, such as its column span.
    params?.let { addView(view, it) } ?: addView(view)
}
