/*
 * Renders one exclusive offer as a full-width list item. bind loads the offer thumbnail into the
 * image view with a themed placeholder color, and a tap on the content layout passes the offer
 * permalink, formatted by StringUtils, to the listener.
 */
package com.evvania.android.ui.offer.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.offer.ExclusiveOffer
import com.evvania.android.databinding.WidgetExclusiveOfferItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.StringUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class ExclusiveOfferItemWidget(
    private val offer: ExclusiveOffer,
    private val listener: (url: String) -> Unit
) : BindableItem<WidgetExclusiveOfferItemBinding>() {

    init {
        // Puts an inset tag in the item's extras map, outside the view binding.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetExclusiveOfferItemBinding, position: Int) {
        with(viewBinding) {
            val context = imageView.context

            Glide.with(context)
                .load(offer.thumbnail)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                .centerCrop()
                .into(imageView)

            contentLayout.setOnClickListener {
                listener.invoke(StringUtils.formattedUrl(offer.permalink))
            }
        }
    }

    override fun initializeViewBinding(view: View): WidgetExclusiveOfferItemBinding {
        return WidgetExclusiveOfferItemBinding.bind(view)
    }

    /**
     * The id comes from the binding class's simple name, so every instance of this item reports
     * the same id.
     */
    override fun getId() = WidgetExclusiveOfferItemBinding::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_exclusive_offer_item

    /**
     * Returning the full span count makes the item fill a whole grid row.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}
