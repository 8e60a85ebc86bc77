/*
 * Builds the single header section for a category page from an optional promotion banner and the
 * category info. getSections returns a one-item list. It holds an image section when the category
 * does not hide banners and the banner has a non-empty image. Otherwise it holds a left-aligned
 * text section filled by the helpers below.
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

class CategoryHeader(private val banner: Banner.BannerWidget?, private val categoryInfo: CategoryInfo) {

    fun getSections(): List<TemplateItem<Content>> {
        return mutableListOf<TemplateItem<Content>>().also {
            if (displayBanner()) {
                val imageUrl = ImageUtils.getBanner(bannerImage())
                it.add(TemplateItemImage(ContentImage(imageUrl, 2.23f)))
            } else {
                it.add(TemplateItemText(ContentText(title(), subtitle(), "left")))
            }
        }
    }

    private fun bannerImage(): String {
        return banner?.image ?: ""
    }

    private fun title(): String {
        // Only the text branch calls this, so a banner title appears when a banner exists and is
        // not hidden but has an empty image. A hidden or absent banner falls back to the category
        // name.
        return if (banner != null && !categoryInfo.hideBanner) banner.title else categoryInfo.name
    }

    private fun subtitle(): String {
        return banner?.subtitle ?: ""
    }

    private fun displayBanner(): Boolean {
        // A null banner gives an empty image string, so it never selects the image section.
        return !categoryInfo.hideBanner && bannerImage().isNotEmpty()
    }
}
