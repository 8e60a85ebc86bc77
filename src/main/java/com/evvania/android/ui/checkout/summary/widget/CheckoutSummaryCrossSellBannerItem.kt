/*
 * Binds the checkout cross-sell banner. It sets the title, subtitle and call-to-action text from
 * the bundle collection, and a tap on the banner runs the action. Three thumbnails load through
 * Glide from fixed product codes. One of two content layouts is shown based on the bundle type.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.crosssell.BundleType
import com.evvania.android.data.crosssell.CrossSellBundleCollection
import com.evvania.android.databinding.WidgetCheckoutSummaryCrossSellBannerBinding
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryCrossSellBannerItem(
    private val bundleCollection: CrossSellBundleCollection,
    private val action: () -> Unit
) : BindableItem<WidgetCheckoutSummaryCrossSellBannerBinding>() {

    override fun bind(viewBinding: WidgetCheckoutSummaryCrossSellBannerBinding, position: Int) {
        with (viewBinding) {
            configure(this)
        }
    }

    private fun configure(viewBinding: WidgetCheckoutSummaryCrossSellBannerBinding) {
        // All three Glide requests are made with this view's context.
        val context = viewBinding.contentLayout.context

        viewBinding.titleTextView.text = bundleCollection.title
        viewBinding.subtitleTextView.text = bundleCollection.subtitle
        viewBinding.callToActionTextView.text = bundleCollection.callToAction
        viewBinding.contentLayout.setOnClickListener {
            action.invoke()
        }

        // The banner images are fixed products, not derived from the bundle.
        Glide.with(context)
            .load(ImageUtils.getThumbnailImageUrlBasedOnAmid("PCT173136"))
            .centerCrop()
            .into(viewBinding.bundleImageView1)

        Glide.with(context)
            .load(ImageUtils.getThumbnailImageUrlBasedOnAmid("PCT173133"))
            .centerCrop()
            .into(viewBinding.bundleImageView2)

        Glide.with(context)
            .load(ImageUtils.getThumbnailImageUrlBasedOnAmid("PCT103724"))
            .centerCrop()
            .into(viewBinding.bundleImageView3)

        // Only PANTIES and BEAUTY have a layout. Any other type hides both layouts, leaving just
        // the text and thumbnails.
        val isPanties = bundleCollection.type == BundleType.PANTIES
        viewBinding.bundlePantiesContentLayout.visibility = if (isPanties) View.VISIBLE else View.GONE
        viewBinding.bundleAccessoriesContentLayout.visibility =
            if (bundleCollection.type == BundleType.BEAUTY) View.VISIBLE else View.GONE
    }

    /**
     * The id is a hash of the binding class name, so it is the same for every banner instance.
     */
    override fun getId(): Long {
        return WidgetCheckoutSummaryCrossSellBannerBinding::class.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetCheckoutSummaryCrossSellBannerBinding {
        return WidgetCheckoutSummaryCrossSellBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_checkout_summary_cross_sell_banner
    }

    companion object
}
