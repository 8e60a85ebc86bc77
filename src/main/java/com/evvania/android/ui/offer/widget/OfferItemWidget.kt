/*
 * Binds one offer into a full-width list card. The thumbnail loads through Glide only while the
 * view's context is usable. The name comes from the offer, and the background color comes from the
 * offer's type. A tap on the card or on its button reports the offer id to the listener. The
 * button label rotates through three call-to-action strings by adapter position.
 */
package com.evvania.android.ui.offer.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOfferItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class OfferItemWidget(
    private val item: OfferItemUIState,
    private val listener: (offerId: Int) -> Unit
) : BindableItem<WidgetOfferItemBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetOfferItemBinding, position: Int) {
        with(viewBinding) {
            val context = contentLayout.context
            // The decoration yields a theme attribute, not a color, so it is resolved against this
            // context before it is applied to the background.
            val decoration = OfferCardDecoration(item.offer)
            configureThumbnail(item.thumbnail, this)
            offerTextView.text = item.offer.name()

            contentLayout.setOnClickListener {
                listener.invoke(item.offer.id)
            }

            offerContentBackground.setBackgroundColor(ColorUtils.themeColor(context, decoration.backgroundColor))

            button.setOnClickListener {
                listener.invoke(item.offer.id)
            }

            val buttonsCTA = listOf(
                context.getString(R.string.offer_item_cta1),
                context.getString(R.string.offer_item_cta2),
                context.getString(R.string.offer_item_cta3)
            )

            // Position 4 with three labels gives index 4 % 3 = 1, the second label. The label
            // follows the position, so an offer that moves can show a different label.
            button.text = buttonsCTA[position % buttonsCTA.size]
        }
    }

    private fun configureThumbnail(thumbnail: String, binding: WidgetOfferItemBinding) {
        val context = binding.contentLayout.context

        // Skips the load when the context is null or its Activity is destroyed or finishing,
        // because Glide will not start a load for a destroyed Activity.
        if (!contextIsValid(context)) return

        Glide.with(context)
            .load(thumbnail)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .centerCrop()
            .into(binding.offerImageView)
    }

    private fun contextIsValid(context: Context?): Boolean {
        if (context == null) return false

        // A context that is not an Activity passes without further checks.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }

        return true
    }

    override fun initializeViewBinding(view: View): WidgetOfferItemBinding {
        return WidgetOfferItemBinding.bind(view)
    }

    /**
     * Every card shares one id, taken from the binding class's name.
     */
    override fun getId() = WidgetOfferItemBinding::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_offer_item

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}
