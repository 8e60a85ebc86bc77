/*
 * A grid item that shows one content block's mobile image and passes taps to a listener. Each time
 * Groupie binds the row, the image is loaded with Glide and the click handler is replaced. The
 * listener only learns that a tap happened; it gets no block data.
 */
package com.evvania.android.ui.catalog.category.widget.block

import android.graphics.drawable.ColorDrawable
import android.view.View

import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.databinding.WidgetCategoryBlockItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class CategoryBlockItemWidget(private val item: Block, private val listener: BlockItemClickListener) : BindableItem<WidgetCategoryBlockItemBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetCategoryBlockItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // A theme-coloured placeholder shows until the image arrives, and fitCenter scales the
        // image to fit inside the view without cropping.
        Glide.with(context)
            .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .fitCenter()
            .into(viewBinding.imageView)

        viewBinding.contentLayout.setOnClickListener {
            // Blocks with an empty ctaValue ignore the tap, so only blocks that carry a
            // call-to-action value notify the listener.
            if (item.ctaValue.isNotEmpty()) {
                listener.onItemClicked()
            }
        }
    }

    interface BlockItemClickListener {
        fun onItemClicked()
    }

    /**
     * The id comes from the block id, so Groupie can match the same block across list updates.
     */
    override fun getId(): Long = item.id.toLong()

    override fun initializeViewBinding(view: View): WidgetCategoryBlockItemBinding {
        return WidgetCategoryBlockItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.widget_category_block_item

    /**
     * Always takes 6 spans, whatever the position or spanCount.
     */
    override fun getSpanSize(position: Int, spanCount: Int): Int = 6
}
