/*
 * Shows one of four banner layouts on the product page, picked from the type an OfferBanner
 * reports: hidden, a promo bar, a plain offer title, or an offer title with a subtitle and a row
 * of progress segments. configure is the only entry point and hands off to one private method per
 * type. Each of those methods sets the widget's own visibility and that of the promo bar and offer
 * content, so a view configured again with another type does not keep the previous layout showing.
 * Taps go back to the caller through the action lambda as an Action value.
 */
package com.evvania.android.ui.product.details.widget.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.offer.OfferBanner
import com.evvania.android.databinding.WidgetOfferBannerBinding
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellSegmentWidget
import com.evvania.android.widget.textview.withTrailingIcon

class OfferBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = WidgetOfferBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Events passed to the configure callback: a promo bar tap carries nothing, while an offer tap
     * carries the id of the offer shown.
     */
    sealed class Action {
        object TapPromoBar : Action()
        data class TapOffer(val offerId: Int) : Action()
    }

    fun configure(banner: OfferBanner, action: (Action) -> Unit) {
        // banner.type() is evaluated once and smart-cast inside each branch; a type matched by
        // none of these branches leaves the view exactly as it was.
        when (val bannerType = banner.type()) {
            is OfferBanner.BannerType.None -> {
                configureBannerTypeNone()
            }
            is OfferBanner.BannerType.PromoBarBannerType -> {
                configureBannerTypePromoBar(bannerType, action)
            }
            is OfferBanner.BannerType.OfferBannerType -> {
                configureBannerTypeOffer(bannerType, action)
            }
            is OfferBanner.BannerType.UpsellBannerType -> {
                configureBannerTypeUpsell(bannerType, action)
            }
        }
    }

    private fun configureBannerTypePromoBar(
        bannerType: OfferBanner.BannerType.PromoBarBannerType,
        action: (Action) -> Unit
    ) {
        this.visibility = View.VISIBLE
        // Offer content is hidden so that only the promo bar shows, and the promo bar's own tap
        // callback is turned into TapPromoBar.
        binding.offerContentLayout.visibility = View.GONE
        binding.promoBarWidget.visibility = View.VISIBLE
        binding.promoBarWidget.configure(bannerType.promoBar, bannerType.customerRegistrationDate) {
            action.invoke(Action.TapPromoBar)
        }
    }

    private fun configureBannerTypeOffer(bannerType: OfferBanner.BannerType.OfferBannerType, action: (Action) -> Unit) {
        this.visibility = View.VISIBLE
        binding.offerContentLayout.visibility = View.VISIBLE
        binding.promoBarWidget.visibility = View.GONE
        // Subtitle and progress segments belong only to the upsell layout; they are hidden here so
        // they do not linger if the view was last configured as an upsell.
        binding.subtitleTextView.visibility = View.GONE
        binding.progressContainer.visibility = View.GONE
        binding.titleTextView.text = bannerType.offerTitle
        // The trailing info icon is applied after the title text is set, and the whole title view
        // is the tap target for TapOffer.
        binding.titleTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.view_more_icon_size)
        binding.titleTextView.setOnClickListener {
            action.invoke(Action.TapOffer(bannerType.offerId))
        }
    }

    private fun configureBannerTypeUpsell(
        bannerType: OfferBanner.BannerType.UpsellBannerType,
        action: (Action) -> Unit
    ) {
        this.visibility = View.VISIBLE
        binding.offerContentLayout.visibility = View.VISIBLE
        binding.promoBarWidget.visibility = View.GONE
        binding.titleTextView.text = bannerType.offerTitle
        binding.titleTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.view_more_icon_size)
        binding.titleTextView.setOnClickListener {
            // The tap reports the upsell offer's id, not a separate offer id field as in the plain
            // offer case.
            action.invoke(Action.TapOffer(bannerType.upsellOffer.id()))
        }
        binding.subtitleTextView.text = bannerType.upsellOffer.subtitle()
        // An empty subtitle gives GONE, so the line takes no space; any non-empty text shows it.
        binding.subtitleTextView.visibility = if (bannerType.upsellOffer.subtitle().isNotEmpty()) View.VISIBLE else View.GONE
        binding.progressContainer.visibility = View.VISIBLE
        // Old segments are cleared first, because each configure call adds one segment per step
        // and would otherwise stack a second full set.
        binding.progressContainer.removeAllViews()
        bannerType.upsellOffer.steps().forEach { step ->
            val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            val widget = CartOfferUpsellSegmentWidget(context)
            widget.configure(step)
            binding.progressContainer.addView(widget, layoutParams)
        }
    }

    private fun configureBannerTypeNone() {
        this.visibility = View.GONE
    }
}
