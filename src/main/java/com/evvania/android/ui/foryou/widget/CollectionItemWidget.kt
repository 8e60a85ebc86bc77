/*
 * Shows one homepage collection as a Groupie row: an image loaded with Glide and a formatted
 * caption. Taps on the content area go to the caller's listener, which carries no arguments.
 */
package com.evvania.android.ui.foryou.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.home.HomepageItemContent
import com.evvania.android.databinding.WidgetForYouCollectionItemBinding
import com.evvania.android.ui.cms.widget.ComponentDecorator
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class CollectionItemWidget(
    private val item: HomepageItemContent,
    private val listener: () -> Unit
) : BindableItem<WidgetForYouCollectionItemBinding>() {

    init {
        // Tags the item with an inset_type extra for code that reads item extras; this class never
        // reads it.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetForYouCollectionItemBinding, position: Int) {
        val ctx = viewBinding.imageView.context
        // The placeholder uses the theme's colorPlaceholder while the image loads, and centerCrop
        // fills the view.
        Glide.with(ctx)
            .load(item.mediaUrl)
            .placeholder(ColorDrawable(ColorUtils.themeColor(ctx, R.attr.colorPlaceholder)))
            .centerCrop()
            .into(viewBinding.imageView)
        viewBinding.titleTextView.text = ComponentDecorator.formattedText(item.description)
        viewBinding.contentLayout.setOnClickListener { listener.invoke() }
    }

    override fun initializeViewBinding(view: View): WidgetForYouCollectionItemBinding {
        return WidgetForYouCollectionItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_for_you_collection_item
    }

    /**
     * Equal content gives an equal id, which lets the adapter match rows across updates.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun getSpanSize(
        spanCount: Int,
        position: Int
    ): Int {
        // Always 6 spans regardless of spanCount; in a 12-span grid, two collections share a row.
        return 6
    }
}
