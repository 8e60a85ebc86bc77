/*
 * Builds the header template items shown above a category. The header is a single banner image
 * when the banner is not hidden and has a non-empty image. Otherwise it is a single left-aligned
 * text item with a title and subtitle. If the banner is missing or hidden, the title falls back to
 * the category name.
 */
package com.evvania.android.ui.catalog.category.widget

import com.evvania.android.data.promotion.banner.Banner
import com.evvania.android.data.template.Content
import com.evvania.android.data.template.ContentImage
import com.evvania.android.data.template.ContentText
import com.evvania.android.data.template.TemplateItem
import com.evvania.android.data.template.TemplateItemImage
import com.evvania.android.data.template.TemplateItemText
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.util.ImageUtils

class CategoryExtraContent(private val banner: Banner.BannerWidget?, private val categoryInfo: CategoryInfo) {

    fun header(): List<TemplateItem<Content>> {
        return defaultHeader()
    }

    private val bannerImage: String
        get() = if (banner != null) banner.image ?: "" else ""

    /**
     * The banner title is used whenever a banner exists and is not hidden, even if its image is
     * empty. In that case the text header shows the banner's title rather than the category name.
     */
    private val title: String
        get() = if (banner != null && !categoryInfo.hideBanner) banner.title else categoryInfo.name

    private val subtitle: String
        get() = if (banner != null) banner.subtitle ?: "" else ""

    /**
     * For example, with `hideBanner` false and an empty image, this is false and the text header
     * is used instead.
     */
    private val displayBanner: Boolean
        get() = !categoryInfo.hideBanner && bannerImage.isNotEmpty()

    private fun defaultHeader(): List<TemplateItem<Content>> {
        val items = ArrayList<TemplateItem<Content>>()
        if (displayBanner) {
            // The stored image value is passed through `ImageUtils.getBanner` before being used as
            // the image URL.
            val bannerImageURL = ImageUtils.getBanner(bannerImage)
            val contentImage = ContentImage(bannerImageURL, 2.23f)
            items.add(TemplateItemImage(contentImage))
        } else {
            val title = title
            val subtitle = subtitle
            val contentText = ContentText(title, subtitle, "left")
            items.add(TemplateItemText(contentText))
        }
        return items
    }
}
