/*
 * Renders one template image as a Groupie grid row. On each bind, Glide loads the content's image
 * URL into the image view, showing the theme's placeholder colour until the image arrives. The
 * view gets the content's ratio, and taps go to an optional listener. The row takes as many grid
 * spans as the content's columns value.
 */
package com.evvania.android.ui.template.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.template.TemplateItemImage
import com.evvania.android.databinding.WidgetTemplateImageItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class TemplateItemImageWidget(private val item: TemplateItemImage, private val listener: TemplateItemImageWidget.Listener?) : BindableItem<WidgetTemplateImageItemBinding>() {

    init {
        // Only written here; this class never reads the extra back.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetTemplateImageItemBinding, position: Int) {
        Glide.with(viewBinding.imageView.context)
            .load(item.content.image_url)
            .placeholder(ColorDrawable(ColorUtils.themeColor(viewBinding.imageView.context, R.attr.colorPlaceholder)))
            .fitCenter()
            .into(viewBinding.imageView)

        viewBinding.imageView.setRatio(item.content.image_ratio)

        viewBinding.imageView.setOnClickListener {
            // With a null listener a tap does nothing, but the click listener is still attached.
            listener?.onItemClicked()
        }
    }

    override fun getLayout(): Int = R.layout.widget_template_image_item

    override fun initializeViewBinding(view: View): WidgetTemplateImageItemBinding {
        return WidgetTemplateImageItemBinding.bind(view)
    }

    override fun getSpanSize(position: Int, spanCount: Int): Int = item.content.columns

    interface Listener {
        fun onItemClicked()
    }
}
